/*
 * Adds view binding and intent-extra loading to AmendPwdActivity. In onCreate it registers with
 * its own OnViewChangedNotifier and copies the "user_phonenum" extra into phone ahead of the
 * superclass onCreate. Setting the layout makes the notifier call onViewChanged, which fills the
 * hint, code input, resend, clear and next fields, attaches the back, clear, resend and next
 * listeners, and then calls initViews. setIntent reloads phone from a replacement intent.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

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

public final class AmendPwdActivity_
    extends AmendPwdActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration targets the current notifier, so the swap surrounds init_; the old notifier
        // returns before the layout is set.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2130968612);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Read before super.onCreate, so the superclass already has phone during its own creation.
        loadPhoneNumFromIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static AmendPwdIntentBuilder createIntentBuilder(Context context) {
        return new AmendPwdIntentBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each cast must fit the layout's widget at that id or a ClassCastException is thrown;
        // absent ids give null fields.
        phoneHint = ((TextView) hasViews.findViewById(R.id.phone_hint));
        codeInput = ((EditText) hasViews.findViewById(R.id.edt_code));
        resendButton = ((TextView) hasViews.findViewById(2131427479));
        clearButton = ((ImageView) hasViews.findViewById(R.id.iv_clear_code));
        nextButton = ((Button) hasViews.findViewById(2131427480));
        final View view_back = hasViews.findViewById(R.id.view_back);
        // Only views that exist get a listener, so a layout without one of these ids still loads.
        if (view_back!= null) {
            view_back.setOnClickListener(new AmendPwdBackClickListener(this));
        }
        if (clearButton!= null) {
            clearButton.setOnClickListener(new AmendPwdClearClickListener(this));
        }
        if (resendButton!= null) {
            resendButton.setOnClickListener(new AmendPwdResendClickListener(this));
        }
        if (nextButton!= null) {
            nextButton.setOnClickListener(new AmendPwdNextClickListener(this));
        }
        // initViews is called last, after the fields and listeners are all in place.
        initViews();
    }

    /**
     * With no extras or no key, phone keeps its earlier value; a key present with a null value
     * clears it.
     */
    private void loadPhoneNumFromIntent() {
        Bundle _extras_ = getIntent().getExtras();
        if (_extras_!= null) {
            if (_extras_.containsKey("user_phonenum")) {
                phone = _extras_.getString("user_phonenum");
            }
        }
    }

    /**
     * Without the reload, phone would stay tied to the intent that created the activity.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadPhoneNumFromIntent();
    }

}
