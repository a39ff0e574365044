/*
 * Intent builder for UserSettingActivity_ based on ActivityIntentBuilder, whose intent, context
 * and lastOptions it uses. startForResult routes the launch through the most specific starter it
 * has, falling back to plain startActivity when the context is not an Activity.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class UserSettingIntent extends ActivityIntentBuilder<UserSettingIntent> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public UserSettingIntent(Context context) {
        super(context, UserSettingActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            // The fragment overload that takes options exists from API 16 only, hence the version
            // check.
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
            // No result can come back to a non-Activity context, so requestCode is unused here.
            // Options are passed only where the platform supports them.
            if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
        return new PostActivityStarter(context);
    }
}
