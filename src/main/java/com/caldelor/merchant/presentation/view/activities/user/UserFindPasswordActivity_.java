/*
 * Concrete find-password screen over UserFindPasswordBaseActivity, wired through the
 * AndroidAnnotations view API. onCreate makes this activity's notifier current, registers itself
 * as the view-change listener, runs the base onCreate, restores the previous notifier and then
 * sets the layout. Each setContentView overload forwards to notifyViewChanged, which calls
 * onViewChanged. That callback looks up the views into the base fields, attaches click listeners
 * to those present and then calls bindListeners, which needs phoneEdit, codeEdit and validateView
 * to exist.
 */
package com.caldelor.merchant.presentation.view.activities.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.widgets.ValidateView;

/**
 * Screen class for activity_user_find. View fields and click handlers come from onViewChanged; the
 * input watchers come from bindListeners in the base class.
 */
public final class UserFindPasswordActivity_ extends UserFindPasswordBaseActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Holds the listener registered during onCreate; notifyViewChanged on it is what reaches
     * onViewChanged.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier lifecycleHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // this activity's notifier stays current while the base class is created
        org.androidannotations.api.view.OnViewChangedNotifier previousContext = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // Registration goes to whichever notifier is current, so this must run before the previous
        // notifier is restored.
        registerHelper(savedInstanceState);
        // The base onCreate fetches the image loader before any view is bound.
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousContext);
        // Set only after the helper is restored. The override below then hands this activity to
        // lifecycleHelper.notifyViewChanged.
        setContentView(R.layout.activity_user_find);
    }

    private void registerHelper(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged with this activity as the view source, so the fields are bound right
        // after the layout is inflated.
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

    /**
     * Used by openFindPassword on the login screen; calling start() on the builder opens this
     * screen.
     */
    public static UserFindPasswordIntentBuilder createIntentBuilder(Context context) {
        return new UserFindPasswordIntentBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews views) {
        // A missing id leaves its field null; the wiring below checks each view, but bindListeners
        // dereferences phoneEdit, codeEdit and validateView directly.
        this.phoneEdit = ((EditText) views.findViewById(R.id.et_enter_number));
        this.clearPhoneIcon = ((ImageView) views.findViewById(R.id.iv_delete_number));
        this.codeEdit = ((EditText) views.findViewById(R.id.et_checkout_code));
        this.clearCodeIcon = ((ImageView) views.findViewById(R.id.iv_checkout_reset));
        this.nextButton = ((Button) views.findViewById(R.id.bt_go));
        this.validateView = ((ValidateView) views.findViewById(R.id.vv_checkout));
        View finishView = views.findViewById(R.id.finish_activity);
        View titleRightView = views.findViewById(R.id.tv_common_title_right);
        if (this.nextButton != null) {
            this.nextButton.setOnClickListener(new FindPasswordSubmitListener(this));
        }
        if (finishView != null) {
            finishView.setOnClickListener(new FindPasswordBackListener(this));
        }
        if (this.clearPhoneIcon != null) {
            this.clearPhoneIcon.setOnClickListener(new FindPasswordClearListener(this));
        }
        if (this.clearCodeIcon != null) {
            this.clearCodeIcon.setOnClickListener(new FindPasswordClearCodeListener(this));
        }
        if (this.validateView != null) {
            this.validateView.setOnClickListener(new FindPasswordRefreshCodeListener(this));
        }
        if (titleRightView != null) {
            titleRightView.setOnClickListener(new FindPasswordHideKeyboardListener(this));
        }
        // Runs last so the watchers attach to the fields assigned above; it also generates the
        // six-character image code.
        bindListeners();
    }
}
