package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class AlterPwdNewPwdIntentBuilder extends org.a.a.a.a_2<AlterPwdNewPwdIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public AlterPwdNewPwdIntentBuilder(Context context) {
        super(context, AlterPwdNewPwdActivity_.class);
    }

    @Override
    public org.a.a.a.d a(int requestCode) {
        // The launcher is chosen in this order: support fragment, platform fragment, Activity
        // context. Otherwise a plain startActivity is used and requestCode has no effect.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(c, requestCode);
        } else if (fragment != null) {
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

    /**
     * Passes the phone under key "user_phonenum". The receiving screen must read the same key.
     */
    public AlterPwdNewPwdIntentBuilder withPhone(String value) {
        return super.a("user_phonenum", value);
    }
}
