/*
 * Builds the intent that opens AlterPwdCompleteActivity_ through AndroidAnnotations'
 * ActivityIntentBuilder. It overrides startForResult to choose the launcher in fixed order: a
 * support fragment, then a platform fragment, then an Activity context, and finally any other
 * context.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class AlterPwdCompleteIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AlterPwdCompleteIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public AlterPwdCompleteIntentBuilder(Context context) {
        super(context, AlterPwdCompleteActivity_.class);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        // The first non-null launcher wins; the support fragment path passes no lastOptions.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            // Fragment.startActivityForResult with an options bundle exists only from API 16, so
            // older devices drop lastOptions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
            // A context that is not an Activity cannot get a result back, so requestCode is
            // ignored here and a plain start is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
        return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

}
