/*
 * Intent builder for PersonalDataActivity_, which the change screen uses after a successful save.
 * startForResult first tries a support fragment, then a platform fragment, then an Activity
 * context, and otherwise falls back to startActivity without a result.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class PersonalDataIntent extends ActivityIntentBuilder<PersonalDataIntent> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public PersonalDataIntent(Context context) {
        super(context, PersonalDataActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                // Fragment.startActivityForResult with options needs API 16, so older platforms
                // use the overload without options.
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else if (context instanceof Activity) {
            // ActivityCompat handles the API difference for the options bundle itself, so no
            // version check is needed here.
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
            if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
        return new PostActivityStarter(context);
    }
}
