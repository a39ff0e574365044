package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class AlterPhoneNewNumActivityIntentBuilder extends ActivityIntentBuilder<AlterPhoneNewNumActivityIntentBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public AlterPhoneNewNumActivityIntentBuilder(final Context context) {
        super(context, AlterPhoneNewNumActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(final int n) {
        if (this.supportFragment != null) {
            this.supportFragment.startActivityForResult(this.intent, n);
        } else if (this.fragment != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                this.fragment.startActivityForResult(this.intent, n, this.lastOptions);
            } else {
                this.fragment.startActivityForResult(this.intent, n);
            }
        } else if (this.context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) this.context, this.intent, n, this.lastOptions);
        } else if (Build.VERSION.SDK_INT >= 16) {
            this.context.startActivity(this.intent, this.lastOptions);
        } else {
            this.context.startActivity(this.intent);
        }
        return new PostActivityStarter(this.context);
    }

    public AlterPhoneNewNumActivityIntentBuilder withPhoneNum(final String phoneNum) {
        return super.extra("user_phonenum", phoneNum);
    }
}
