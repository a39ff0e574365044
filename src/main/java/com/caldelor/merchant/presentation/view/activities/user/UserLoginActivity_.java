/*
 * Concrete login screen over UserLoginBaseActivity. onCreate makes its own notifier current,
 * registers itself, reads the start_page and url extras, runs the base onCreate, which creates the
 * loading dialog, restores the old notifier and inflates activity_user_login. Inflation reaches
 * onViewChanged, which fills the base view fields, attaches click listeners to the views found and
 * then calls bindListeners so the input listeners see the bound fields. setIntent re-reads the
 * extras.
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
import android.widget.LinearLayout;

import com.caldelor.merchant.R;

public final class UserLoginActivity_ extends UserLoginBaseActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Holds the registration made in onCreate; each setContentView overload notifies it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier lifecycleHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // this activity's notifier stays current while the base class is created
        org.androidannotations.api.view.OnViewChangedNotifier previousContext = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // Registration goes to the current notifier, so it must happen while lifecycleHelper is
        // current, before the restore below.
        registerHelper(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousContext);
        // super.onCreate has already created loadingDialog, so it exists before any click handler
        // bound from here can show it.
        setContentView(R.layout.activity_user_login);
    }

    private void registerHelper(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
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

    public static UserLoginIntentBuilder createIntentBuilder(Context context) {
        return new UserLoginIntentBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews views) {
        // A missing id leaves its field null; the wiring below checks each view, but bindListeners
        // uses usernameEdit and passwordEdit directly.
        this.usernameLayout = ((LinearLayout) views.findViewById(R.id.ll_input_number));
        this.passwordLayout = ((LinearLayout) views.findViewById(R.id.ll_input_pwd));
        this.usernameEdit = ((EditText) views.findViewById(R.id.et_number));
        this.passwordEdit = ((EditText) views.findViewById(R.id.et_pwd));
        this.loginButton = ((Button) views.findViewById(R.id.bt_login));
        this.passwordIcon = ((ImageView) views.findViewById(R.id.iv_password_delete));
        this.clearUsernameIcon = ((ImageView) views.findViewById(R.id.iv_login_delete_number));
        this.togglePasswordIcon = ((ImageView) views.findViewById(R.id.iv_password_reset));
        View finishView = views.findViewById(R.id.finish_activity);
        View registerView = views.findViewById(R.id.tv_register);
        View setView = views.findViewById(R.id.qv_set);
        if (finishView != null) {
            finishView.setOnClickListener(new UserLoginExitListener(this));
        }
        if (this.clearUsernameIcon != null) {
            this.clearUsernameIcon.setOnClickListener(new ClearUsernameClickListener(this));
        }
        if (this.togglePasswordIcon != null) {
            this.togglePasswordIcon.setOnClickListener(new UserLoginTogglePwdListener(this));
        }
        if (this.loginButton != null) {
            this.loginButton.setOnClickListener(new UserLoginSubmitListener(this));
        }
        if (registerView != null) {
            // The tv_register view is wired to UserLoginFindPasswordListener.
            registerView.setOnClickListener(new UserLoginFindPasswordListener(this));
        }
        if (setView != null) {
            setView.setOnClickListener(new UserLoginHideKeyboardListener(this));
        }
        // Called after all fields are assigned, since the listeners it adds read usernameEdit and
        // clearUsernameIcon.
        bindListeners();
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each extra is copied only when present; a missing key leaves startPage or
            // redirectUrl unchanged, which is null on first creation.
            if (extras.containsKey("start_page")) {
                this.startPage = extras.getString("start_page");
            }
            if (extras.containsKey("url")) {
                this.redirectUrl = extras.getString("url");
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Keeps startPage and redirectUrl in step with the intent that getIntent now returns.
        readExtras();
    }
}
