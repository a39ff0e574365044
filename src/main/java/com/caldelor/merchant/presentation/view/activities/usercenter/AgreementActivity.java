/*
 * Provides an empty setupViews and a home(View) handler that closes the screen by calling finish.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

import com.caldelor.merchant.presentation.view.activities.BaseActivity;

public class AgreementActivity
        extends BaseActivity
{
    @Override
    public void setupViews() {
    }

    public void home(View view) {
        finish();
    }
}
