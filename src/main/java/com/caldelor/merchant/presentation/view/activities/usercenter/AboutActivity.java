/*
 * About screen whose click handlers either open the agreement screen or finish this activity.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.view.View;

import com.caldelor.merchant.presentation.view.activities.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    public void setupViews() {


    }

    /**
     * Starts the agreement screen on top, leaving this one open beneath it.
     */
    public void lookAgreement(View view) {
        AgreementActivity_.newIntentBuilder(this).start();
    }


    /**
     * Back navigation only finishes this activity; nothing is saved here.
     */
    public void home(View view) {
        finish();
    }
}
