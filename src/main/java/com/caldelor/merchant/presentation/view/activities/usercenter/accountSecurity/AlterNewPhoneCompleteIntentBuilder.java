package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class AlterNewPhoneCompleteIntentBuilder extends org.a.a.a.a_2<AlterNewPhoneCompleteIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public AlterNewPhoneCompleteIntentBuilder(Context context) {
        super(context, AlterNewPhoneCompleteActivity_.class);
    }

    @Override
    public org.a.a.a.d a(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(c, requestCode);
        } else {
            if (fragment != null) {
                // The overloads that take an options bundle exist from API 16.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    fragment.startActivityForResult(c, requestCode);
                }
            } else {
                if (b instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) b, c, requestCode, a);
                } else {
                    // A context that is not an activity cannot get a result back, so the request
                    // code is dropped.
                    if (Build.VERSION.SDK_INT >= 16) {
                        b.startActivity(c, a);
                    } else {
                        b.startActivity(c);
                    }
                }
            }
        }
        return new org.a.a.a.d(b);
    }

}
