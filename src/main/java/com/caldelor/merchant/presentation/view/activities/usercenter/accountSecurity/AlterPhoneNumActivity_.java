/*
 * Adds view binding and intent-extra loading to AlterPhoneNumActivity. During onCreate it
 * registers with its own OnViewChangedNotifier and copies the "user_phonenum" extra into
 * phoneNumber before the superclass onCreate runs. Setting the layout triggers onViewChanged,
 * which fills the widget fields, attaches the clear, resend, submit and back listeners, and then
 * calls afterViews. phoneNumber is later read by PhoneCheckResponseListener and passed on to
 * AlterPhoneNewNumActivity_.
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

public final class AlterPhoneNumActivity_
    extends AlterPhoneNumActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration and extra loading happen while this notifier is current and before
        // super.onCreate, so superclass code already has phoneNumber.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2130968609);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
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

    public static AlterPhoneNumActivityBuilder createIntentBuilder(Context context) {
        return new AlterPhoneNumActivityBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // The casts must match the widget types in the layout, or they throw ClassCastException;
        // ids not found leave their fields null.
        phoneHintText = ((TextView) hasViews.findViewById(R.id.hint_text));
        codeInput = ((EditText) hasViews.findViewById(R.id.edt_code));
        resendButton = ((TextView) hasViews.findViewById(R.id.btn_resend));
        clearCodeIcon = ((ImageView) hasViews.findViewById(R.id.iv_clear_code));
        submitButton = ((Button) hasViews.findViewById(R.id.btn_verify));
        final View view_back = hasViews.findViewById(R.id.view_back);
        if (clearCodeIcon!= null) {
            clearCodeIcon.setOnClickListener(new AlterPhoneNumClearCodeListener(this));
        }
        if (resendButton!= null) {
            resendButton.setOnClickListener(new AlterPhoneNumSendCodeListener(this));
        }
        if (submitButton!= null) {
            submitButton.setOnClickListener(new AlterPhoneNumSubmitListener(this));
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new AlterPhoneNumBackListener(this));
        }
        // afterViews runs last, so it sees every field assigned above, nulls included.
        afterViews();
    }

    /**
     * The field is overwritten only when the key is present; without extras or the key, the
     * previous value stays.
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
     * Re-reading here keeps phoneNumber in step with a replacement intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadPhoneNumFromIntent();
    }

}
