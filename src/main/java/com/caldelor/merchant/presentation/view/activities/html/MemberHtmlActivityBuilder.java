/*
 * Builds the Intent for MemberHtmlActivity_. The start address goes in the "detailUrl" extra,
 * which the activity copies into currentUrl. startForResult picks a launcher according to what the
 * builder holds.
 */
package com.caldelor.merchant.presentation.view.activities.html;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class MemberHtmlActivityBuilder extends ActivityIntentBuilder<MemberHtmlActivityBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public MemberHtmlActivityBuilder(Context context) {
        super(context, MemberHtmlActivity_.class);
    }

    /**
     * Launchers are tried in a fixed order. A support fragment comes first, then a framework
     * fragment, which gets lastOptions from API 16. Next is an Activity context through
     * ActivityCompat. Last is a plain startActivity on a non-Activity context, where requestCode
     * is ignored and no result is delivered.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else if (context instanceof Activity) {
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

    /**
     * The key must match the one loadDetailUrlFromIntent reads.
     */
    public MemberHtmlActivityBuilder withDetailUrl(String detailUrl) {
        return super.extra("detailUrl", detailUrl);
    }
}
