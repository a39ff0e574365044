package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class AlterPwdCompleteIntentBuilder extends org.a.a.a.a_2<AlterPwdCompleteIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public AlterPwdCompleteIntentBuilder(Context context) {
        super(context, AlterPwdCompleteActivity_.class);
    }

    @Override
    public org.a.a.a.d a(int requestCode) {
        // The launcher is chosen in this order: support fragment, platform fragment, then the
        // context if it is an Activity. Any other context uses startActivity, so requestCode is
        // dropped and no result comes back.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(c, requestCode);
        } else if (fragment != null) {
            // The three-argument fragment overload exists only from API 16, so older devices drop
            // the extra argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                fragment.startActivityForResult(c, requestCode, a);
            } else {
                fragment.startActivityForResult(c, requestCode);
            }
        } else if (b instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) b, c, requestCode, a);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                b.startActivity(c, a);
            } else {
                b.startActivity(c);
            }
        }
        return new org.a.a.a.d(b);
    }

}
