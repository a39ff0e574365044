/*
 * Builds the intent that starts MyQrActivity_ and starts it for a result from whichever host is
 * set: a support fragment first, then a platform fragment, then the context itself. Each path
 * returns a PostActivityStarter bound to the same context.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class MyQrActivityBuilder extends ActivityIntentBuilder<MyQrActivityBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public MyQrActivityBuilder(Context context) {
        super(context, MyQrActivity_.class);
    }

    /**
     * Option bundles are passed only on API 16 and above, where the fragment and context methods
     * accept them; ActivityCompat checks the level itself for an Activity context. A context that
     * is not an Activity cannot receive results, so it falls back to a plain startActivity and
     * requestCode is dropped.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
        if(this.supportFragment != null) {
            this.supportFragment.startActivityForResult(this.intent, requestCode);
        } else if(this.fragment != null) {
            if(Build.VERSION.SDK_INT >= 16) {
                this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else {
                this.fragment.startActivityForResult(this.intent, requestCode);
            }
        } else if(this.context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
        } else if(Build.VERSION.SDK_INT >= 16) {
            this.context.startActivity(this.intent, this.lastOptions);
        } else {
            this.context.startActivity(this.intent);
        }

        return new PostActivityStarter(this.context);
    }
}
