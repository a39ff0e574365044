/*
 * Builds the intent that opens AlterPwdNewPwdActivity_ through AndroidAnnotations'
 * ActivityIntentBuilder. It overrides startForResult to choose, in order, a support fragment, a
 * platform fragment, an Activity context or a plain context as the launcher. withPhone attaches
 * the phone number for the next screen.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class AlterPwdNewPwdIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AlterPwdNewPwdIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public AlterPwdNewPwdIntentBuilder(Context context) {
        super(context, AlterPwdNewPwdActivity_.class);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        // The first non-null launcher wins; the support fragment path passes no lastOptions.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            // The options overload needs API 16 or higher; below that, lastOptions is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
            // No result can come back to a non-Activity context, so requestCode is ignored and a
            // plain start is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
        return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

    /**
     * Stores the value under the "user_phonenum" extra key and returns this builder for chaining;
     * the opened screen receives it under that key.
     */
    public AlterPwdNewPwdIntentBuilder withPhone(String value) {
        return super.extra("user_phonenum", value);
    }
}
