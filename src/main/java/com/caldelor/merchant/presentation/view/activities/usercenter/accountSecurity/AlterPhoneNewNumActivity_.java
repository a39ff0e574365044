/*
 * Adds view binding and intent-extra loading to AlterPhoneNewNumActivity. In onCreate it registers
 * with its own OnViewChangedNotifier and reads the "user_phonenum" extra into phoneNumber, both
 * before the superclass onCreate runs. Loading the layout makes the notifier call onViewChanged,
 * which fills the six widget fields, attaches listeners to those found and finally calls
 * bindListeners. setIntent reloads the extra so that a replacement intent updates phoneNumber.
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

public final class AlterPhoneNewNumActivity_
    extends AlterPhoneNewNumActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, the registration in init_ goes to it. The previous
        // notifier is restored before the layout is set.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2130968608);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Reading the extra here, ahead of super.onCreate, means the superclass's onCreate already
        // sees phoneNumber.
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

    public static AlterPhoneNewNumActivityIntentBuilder createIntentBuilder(Context context) {
        return new AlterPhoneNewNumActivityIntentBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each cast assumes the widget type the layout uses for that id; a different type throws
        // ClassCastException here, and a missing id leaves the field null.
        newPhoneInput = ((EditText) hasViews.findViewById(R.id.edt_phone));
        codeInput = ((EditText) hasViews.findViewById(R.id.edt_code));
        clearPhoneIcon = ((ImageView) hasViews.findViewById(R.id.iv_clear_phone));
        clearCodeIcon = ((ImageView) hasViews.findViewById(R.id.iv_clear_code));
        sendCodeText = ((TextView) hasViews.findViewById(R.id.text_send_code));
        submitButton = ((Button) hasViews.findViewById(R.id.btn_submit));
        final View view_back = hasViews.findViewById(R.id.view_back);
        if (clearPhoneIcon!= null) {
            clearPhoneIcon.setOnClickListener(new ClearInputClickListener(this));
        }
        if (clearCodeIcon!= null) {
            clearCodeIcon.setOnClickListener(new NewPhoneClearCodeListener(this));
        }
        if (sendCodeText!= null) {
            sendCodeText.setOnClickListener(new NewPhoneSendCodeListener(this));
        }
        if (submitButton!= null) {
            submitButton.setOnClickListener(new NewPhoneSubmitListener(this));
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new NewPhoneBackListener(this));
        }
        // This runs after every field assignment and listener, so bindListeners sees the current
        // views, although any of them can be null.
        bindListeners();
    }

    /**
     * phoneNumber changes only when the extras contain the key. With no extras or no key it keeps
     * its earlier value, and a key mapped to null sets it to null.
     */
    private void loadPhoneNumFromIntent() {
        Bundle _extras_ = getIntent().getExtras();
        if (_extras_!= null) {
            if (_extras_.containsKey("user_phonenum")) {
                phoneNumber = _extras_.getString("user_phonenum");
            }
        }
    }

    /**
     * Without this reload, phoneNumber would still hold the number from the intent the activity
     * was created with.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadPhoneNumFromIntent();
    }

}
