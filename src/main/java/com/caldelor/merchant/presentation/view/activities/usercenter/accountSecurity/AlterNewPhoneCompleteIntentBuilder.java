/*
 * Builds the intent that opens AlterNewPhoneCompleteActivity_ and launches it for a result from
 * whichever launcher is set, then returns a PostActivityStarter bound to the same context.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class AlterNewPhoneCompleteIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AlterNewPhoneCompleteIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public AlterNewPhoneCompleteIntentBuilder(Context context) {
        super(context, AlterNewPhoneCompleteActivity_.class);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        // A support fragment takes priority and gets no launch options; a framework fragment is
        // tried next.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment != null) {
                // The options-taking overloads exist only from API 16, so older devices launch
                // without lastOptions.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // Only an Activity can receive a result, so any other context falls back to a
                // plain startActivity and requestCode goes unused.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    if (Build.VERSION.SDK_INT >= 16) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
        return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

}
