package com.caldelor.merchant.presentation.view.activities.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

/**
 * Builds the intent for UserFindSetPwdActivity_. withPhoneNumber adds the extra that screen reads
 * on creation.
 */
public class UserFindSetPwdActivityBuilder extends org.a.a.a.a_2<UserFindSetPwdActivityBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public UserFindSetPwdActivityBuilder(Context context) {
        super(context, UserFindSetPwdActivity_.class);
    }

    // c is the built intent, a the launch options bundle and b the context
    @Override
    public org.a.a.a.d a(int requestCode) {
        // Tries the support fragment first, then the framework fragment, then an Activity context.
        // Only these routes can deliver a result.
        if (this.supportFragment != null) {
            this.supportFragment.startActivityForResult(c, requestCode);
        } else if (this.fragment != null) {
            // The options bundle needs API 16; older versions start without it.
            if (Build.VERSION.SDK_INT >= 16) {
                this.fragment.startActivityForResult(c, requestCode, a);
            } else {
                this.fragment.startActivityForResult(c, requestCode);
            }
        } else if ((b instanceof Activity)) {
            ActivityCompat.startActivityForResult((Activity) b, c, requestCode, a);
        } else if (Build.VERSION.SDK_INT >= 16) {
            b.startActivity(c, a);
        } else {
            b.startActivity(c);
        }
        return new org.a.a.a.d(b);
    }

    public UserFindSetPwdActivityBuilder withPhoneNumber(String phone) {
        // The key must stay "user_phonenum", the one UserFindSetPwdActivity_.loadPhoneFromIntent
        // reads.
        return super.a("user_phonenum", phone);
    }
}
