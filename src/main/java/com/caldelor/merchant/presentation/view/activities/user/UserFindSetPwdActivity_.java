/*
 * Concrete set-new-password screen over UserFindSetPwdBaseActivity, wired like the other screens
 * here. onCreate registers this activity with its own notifier, reads the phone extra, runs the
 * base onCreate, restores the previous notifier and sets activity_user_set_password, whose
 * inflation triggers onViewChanged. That callback binds the base view fields, attaches click
 * listeners to the views it finds, then calls bindListeners. setIntent reloads the phone so a new
 * intent can replace the stored value.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.merchant.R;

public final class UserFindSetPwdActivity_ extends UserFindSetPwdBaseActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Receives this activity's registration during onCreate; every setContentView overload
     * notifies it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier lifecycleHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // this activity's notifier stays current while the base class is created
        org.androidannotations.api.view.OnViewChangedNotifier previousContext = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        registerHelper(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousContext);
        // Runs after the notifier is restored; the overridden setContentView notifies
        // lifecycleHelper directly, so binding still reaches onViewChanged.
        setContentView(R.layout.activity_user_set_password);
    }

    private void registerHelper(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Runs before the base onCreate, so phone is set before any base setup or view binding.
        loadPhoneFromIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.lifecycleHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    /**
     * Callers add the phone with withPhoneNumber before launching.
     */
    public static UserFindSetPwdActivityBuilder createIntentBuilder(Context context) {
        return new UserFindSetPwdActivityBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews views) {
        // A missing id leaves its field null; only the click wiring below checks for that.
        this.maskedPhoneText = ((TextView) views.findViewById(R.id.tv_show_new_phone));
        this.sendCodeButton = ((TextView) views.findViewById(R.id.tv_send_again));
        this.codeInput = ((EditText) views.findViewById(R.id.et_checkout_code));
        this.passwordInput = ((EditText) views.findViewById(R.id.et_enter_pwd));
        this.clearCodeButton = ((ImageView) views.findViewById(R.id.iv_checkout_reset));
        this.submitButton = ((Button) views.findViewById(R.id.bt_submit_pwd));
        this.passwordToggleIcon = ((ImageView) views.findViewById(R.id.iv_new_password_reset));
        View finishView = views.findViewById(R.id.finish_activity);
        if (finishView != null) {
            finishView.setOnClickListener(new SetPwdBackListener(this));
        }
        if (this.clearCodeButton != null) {
            this.clearCodeButton.setOnClickListener(new SetPwdClearListener(this));
        }
        if (this.passwordToggleIcon != null) {
            this.passwordToggleIcon.setOnClickListener(new SetPwdToggleListener(this));
        }
        if (this.sendCodeButton != null) {
            this.sendCodeButton.setOnClickListener(new SetPwdSendCodeListener(this));
        }
        if (this.submitButton != null) {
            this.submitButton.setOnClickListener(new SetPwdSubmitListener(this));
        }
        bindListeners();
    }

    private void loadPhoneFromIntent() {
        Bundle extras = getIntent().getExtras();
        // phone is overwritten only when the key is present, so an intent without it keeps the
        // earlier value.
        if ((extras != null) && (extras.containsKey("user_phonenum"))) {
            this.phone = extras.getString("user_phonenum");
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Keeps phone in step with the intent that getIntent now returns.
        loadPhoneFromIntent();
    }
}
