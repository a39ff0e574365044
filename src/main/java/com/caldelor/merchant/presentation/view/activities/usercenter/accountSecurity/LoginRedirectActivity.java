/*
 * Base for screens whose way out leads to login: a back press, exitToLogin and logoutToLogin each
 * finish this activity and then start UserLoginActivity_.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.os.Bundle;

import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.presentation.view.activities.user.UserLoginActivity_;

public class LoginRedirectActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupViews() {

    }

    public void exitToLogin() {
        // finish only marks the activity as finishing, so this still works as a context for
        // starting the login intent right after.
        finish();
        UserLoginActivity_.createIntentBuilder(this).start();
    }

    public void logoutToLogin() {
        finish();
        UserLoginActivity_.createIntentBuilder(this).start();
    }

    @Override
    public void onBackPressed() {
        finish();
        UserLoginActivity_.createIntentBuilder(this).start();
    }
}
