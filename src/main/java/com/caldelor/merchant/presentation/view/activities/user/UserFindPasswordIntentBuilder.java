/*
 * Builds and launches the intent for UserFindPasswordActivity_ on the AndroidAnnotations activity
 * builder, which holds the intent and the launch options. The launch override picks a starter in a
 * fixed order and returns a PostActivityStarter for the same context.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class UserFindPasswordIntentBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<UserFindPasswordIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public UserFindPasswordIntentBuilder(Context context) {
        super(context, UserFindPasswordActivity_.class);
    }


    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        // Priority goes to the support fragment, then the platform fragment, then an Activity
        // context, then any other context. The support fragment path drops lastOptions, and a
        // plain context cannot return a result, so requestCode is ignored there.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else
        if (fragment != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else
        if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
            if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
        return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

}
