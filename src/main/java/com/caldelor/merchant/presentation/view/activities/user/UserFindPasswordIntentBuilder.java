package com.caldelor.merchant.presentation.view.activities.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

/**
 * Builds the launch for UserFindPasswordActivity_; the start logic matches UserLoginIntentBuilder.
 */
public class UserFindPasswordIntentBuilder
    extends org.a.a.a.a_2<UserFindPasswordIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public UserFindPasswordIntentBuilder(Context context) {
        super(context, UserFindPasswordActivity_.class);
    }


    /**
     * Same precedence as UserLoginIntentBuilder: support fragment, platform fragment, Activity,
     * then plain context.
     */
    @Override
    public org.a.a.a.d a(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(c, requestCode);
        } else
        if (fragment != null) {
            // The overloads that take an options argument exist only from API 16.
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(c, requestCode, a);
            } else {
                fragment.startActivityForResult(c, requestCode);
            }
        } else
        if (b instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
        } else {
            // No result can come back on this path, so requestCode is ignored.
            if (Build.VERSION.SDK_INT >= 16) {
                b.startActivity(c, a);
            } else {
                b.startActivity(c);
            }
        }
        return new org.a.a.a.d(b);
    }

}
