package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class AlterPhoneNumActivityBuilder
    extends org.a.a.a.a_2<AlterPhoneNumActivityBuilder> {

    private android.support.v4.app.Fragment supportFragment;
    private Fragment fragment;

    public AlterPhoneNumActivityBuilder(Context context) {
        super(context, AlterPhoneNumActivity_.class);
    }

    /**
     * Starts the target screen from the first host that is set: the support fragment, then the
     * platform fragment, then the context b.
     */
    @Override
    public org.a.a.a.d a(int requestCode) {
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(c, requestCode);
        } else {
            if (fragment!= null) {
                // The three-argument overload exists only from API 16, so older releases drop the
                // extra argument a.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    fragment.startActivityForResult(c, requestCode);
                }
            } else {
                if (b instanceof Activity) {
                    Activity activity = ((Activity) b);
                    ActivityCompat.startActivityForResult(activity, c, requestCode, a);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        b.startActivity(c, a);
                    } else {
                        b.startActivity(c);
                    }
                }
            }
        }
        return new org.a.a.a.d(b);
    }

    /**
     * The key must match "user_phonenum", which the target activity reads in
     * loadPhoneNumFromIntent.
     */
    public AlterPhoneNumActivityBuilder withPhoneNum(String value) {
        return super.a("user_phonenum", value);
    }

}
