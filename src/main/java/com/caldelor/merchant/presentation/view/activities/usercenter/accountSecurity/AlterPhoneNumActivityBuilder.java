/*
 * Builds the intent for AlterPhoneNumActivity_ and starts it for a result, carrying the current
 * phone number as an extra. startForResult tries the available launchers in order: a support
 * fragment, a platform fragment, and then the context.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class AlterPhoneNumActivityBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<AlterPhoneNumActivityBuilder> {

    private android.support.v4.app.Fragment supportFragment;
    private Fragment fragment;

    public AlterPhoneNumActivityBuilder(Context context) {
        super(context, AlterPhoneNumActivity_.class);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // Launch options need the overload added in JELLY_BEAN; below that level,
                // lastOptions is dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // Only an Activity context can deliver the result back; for any other context the
                // activity just starts and requestCode is lost.
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
        return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

    /**
     * Stores the value under "user_phonenum", the key that AlterPhoneNumActivity_ reads in
     * loadPhoneNumFromIntent, so renaming it on one side breaks the hand-off. Returns the builder
     * for chaining.
     */
    public AlterPhoneNumActivityBuilder withPhoneNum(String value) {
        return super.extra("user_phonenum", value);
    }

}
