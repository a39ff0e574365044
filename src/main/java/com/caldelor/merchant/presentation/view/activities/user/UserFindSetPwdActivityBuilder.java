/*
 * Builds the intent that opens UserFindSetPwdActivity_ and launches it for a result.
 * withPhoneNumber stores the phone under the extra key that activity reads back, and
 * startForResult chooses how to launch.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class UserFindSetPwdActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<UserFindSetPwdActivityBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public UserFindSetPwdActivityBuilder(Context context) {
        super(context, UserFindSetPwdActivity_.class);
    }

        @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        // Order of preference: support fragment, then framework fragment, then an Activity
        // context; a plain Context cannot receive a result, so the request code is dropped and the
        // screen is only started.
        if (this.supportFragment != null) {
            this.supportFragment.startActivityForResult(intent, requestCode);
        } else if (this.fragment != null) {
            // Launch options need API 16; on older versions they are not passed.
            if (Build.VERSION.SDK_INT >= 16) {
                this.fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                this.fragment.startActivityForResult(intent, requestCode);
            }
        } else if ((context instanceof Activity)) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else if (Build.VERSION.SDK_INT >= 16) {
            context.startActivity(intent, lastOptions);
        } else {
            context.startActivity(intent);
        }
        return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

    public UserFindSetPwdActivityBuilder withPhoneNumber(String phone) {
        return super.extra("user_phonenum", phone);
    }
}
