/*
 * Intent builder for PersonalDataChangeActivity_ that adds four string extras to the shared
 * AndroidAnnotations launch logic. startForResult launches from a support fragment, a platform
 * fragment, an Activity, or, as a last resort, a plain context.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class PersonalDataChangeIntent extends ActivityIntentBuilder<PersonalDataChangeIntent> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public PersonalDataChangeIntent(Context context) {
        super(context, PersonalDataChangeActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            // The options bundle overloads exist only from API 16, so older devices take the
            // branch without lastOptions.
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
            // A plain context cannot deliver a result, so requestCode is ignored on this path.
            if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
        return new PostActivityStarter(context);
    }

    /**
     * Each setter stores one string extra under a fixed key and returns this builder for chaining,
     * for example setType("2").setInfo(value).start().
     */
    public PersonalDataChangeIntent setTitle(String title) {
        return super.extra("mTitle", title);
    }

    public PersonalDataChangeIntent setHeader(String header) {
        return super.extra("mHeader", header);
    }

    public PersonalDataChangeIntent setInfo(String info) {
        return super.extra("mInfo", info);
    }

    public PersonalDataChangeIntent setType(String type) {
        return super.extra("type", type);
    }
}
