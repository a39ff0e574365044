package com.caldelor.merchant.presentation.view.activities.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

/**
 * Builds the launch for UserLoginActivity_; the target class is fixed in the constructor.
 */
public class UserLoginIntentBuilder
    extends org.a.a.a.a_2<UserLoginIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public UserLoginIntentBuilder(Context context) {
        super(context, UserLoginActivity_.class);
    }


    /**
     * Start source precedence is support fragment, then platform fragment, then an Activity, then
     * any other context.
     */
    @Override
    public org.a.a.a.d a(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(c, requestCode);
        } else
        if (fragment != null) {
            // The fragment and context overloads that take an options argument exist only from API
            // 16.
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(c, requestCode, a);
            } else {
                fragment.startActivityForResult(c, requestCode);
            }
        } else
        if (b instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
        } else {
            // A plain context cannot receive a result, so requestCode is dropped on this path.
            if (Build.VERSION.SDK_INT >= 16) {
                b.startActivity(c, a);
            } else {
                b.startActivity(c);
            }
        }
        return new org.a.a.a.d(b);
    }

    /**
     * Stored under the "start_page" key; ResetPasswordResponseListener passes "UserFindSetPwd"
     * here.
     */
    public UserLoginIntentBuilder setStartPage(String startPage) {
        return super.a("start_page", startPage);
    }
}
