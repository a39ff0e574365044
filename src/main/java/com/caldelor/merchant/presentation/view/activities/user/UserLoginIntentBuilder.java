/*
 * Builds and launches the intent for UserLoginActivity_ on the AndroidAnnotations activity builder
 * and adds a typed setter for the start_page string extra. Launching uses the first available
 * starter among support fragment, platform fragment, Activity and plain context.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class UserLoginIntentBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<UserLoginIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public UserLoginIntentBuilder(Context context) {
        super(context, UserLoginActivity_.class);
    }


    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else
        if (fragment != null) {
            // The overloads that take an options bundle exist only from API 16, so older devices
            // launch without lastOptions.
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

    /**
     * Returns the builder itself, which the reset-password success path relies on to chain start
     * after setting "UserFindSetPwd".
     */
    public UserLoginIntentBuilder setStartPage(String startPage) {
        return super.extra("start_page", startPage);
    }
}
