/*
 * Base for security screens in which a back press, finishActivity and finishFlow each simply call
 * finish, leaving setupViews empty for subclasses to fill.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.os.Bundle;

import com.caldelor.merchant.presentation.view.activities.BaseActivity;

public class BaseSecurityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void finishActivity() {
        finish();
    }

    public void finishFlow() {
        finish();
    }

}
