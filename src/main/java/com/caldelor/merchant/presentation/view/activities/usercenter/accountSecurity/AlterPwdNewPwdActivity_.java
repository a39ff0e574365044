/*
 * Adds view binding and intent-extra loading to AlterPwdActivity. In onCreate it registers with
 * its own OnViewChangedNotifier and copies the "user_phonenum" extra into phone before the
 * superclass onCreate runs. Setting the layout triggers onViewChanged, which fills the two
 * password inputs and the submit button, attaches the submit and back listeners, then calls
 * bindWatchers. setIntent re-reads the extra.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.caldelor.merchant.R;

public final class AlterPwdNewPwdActivity_
    extends AlterPwdActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2130968611);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Loaded before super.onCreate, so phone is set before the superclass's creation code
        // runs.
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

    public static AlterPwdNewPwdIntentBuilder createIntentBuilder(Context context) {
        return new AlterPwdNewPwdIntentBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        oldPwdInput = ((EditText) hasViews.findViewById(R.id.edt_old_pwd));
        newPwdInput = ((EditText) hasViews.findViewById(R.id.edt_new_password));
        // The casts assume an EditText or a Button at each id; a mismatch throws
        // ClassCastException, and a missing view leaves the field null.
        submitButton = ((Button) hasViews.findViewById(2131427477));
        final View view_back = hasViews.findViewById(R.id.view_back);
        if (submitButton!= null) {
            submitButton.setOnClickListener(new AlterPwdNewPwdSubmitListener(this));
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new AlterPwdNewPwdBackListener(this));
        }
        // bindWatchers runs after every field is assigned, so it sees the inputs, which may be
        // null.
        bindWatchers();
    }

    /**
     * phone changes only when the key is present; otherwise its earlier value is kept.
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
     * Keeps phone matched to the newest intent; without this call it would reflect only the
     * launching intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadPhoneNumFromIntent();
    }

}
