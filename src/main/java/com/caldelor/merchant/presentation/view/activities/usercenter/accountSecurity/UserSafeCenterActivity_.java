/*
 * Adds view binding to UserSafeCenterActivity. onCreate registers this activity with its own
 * OnViewChangedNotifier, runs the superclass onCreate, restores the previous notifier and then
 * sets the layout. That setContentView call makes onViewChanged fill the dialog container, root
 * layout and phone texts, and attach three click listeners. The root layout opens the phone
 * change, the status text opens password amendment, and the finish view closes the screen;
 * initViews then runs last.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelor.merchant.R;

public final class UserSafeCenterActivity_
    extends UserSafeCenterActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to wrap init_, because registration goes to whichever notifier is current
        // at that moment.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the listener is registered is what makes this call reach
        // onViewChanged.
        setContentView(2130968629);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    /**
     * The notification follows the super call so that lookups see the new layout; repeated calls
     * rebind everything.
     */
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

    public static UserSafeCenterIntentBuilder createIntentBuilder(Context context) {
        return new UserSafeCenterIntentBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // The casts assume these widget types at each id; a mismatch throws ClassCastException,
        // and a missing id leaves a null field.
        dialogContainer = ((LinearLayout) hasViews.findViewById(R.id.dialog_root));
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.root_layout));
        phoneText = ((TextView) hasViews.findViewById(R.id.phone_number));
        phoneStatusText = ((TextView) hasViews.findViewById(R.id.text_verify));
        final View view_finish = hasViews.findViewById(R.id.view_finish);
        // The listener sits on the root layout itself, so clicks that no child consumes reach
        // AlterPhoneClickListener.
        if (rootLayout!= null) {
            rootLayout.setOnClickListener(new AlterPhoneClickListener(this));
        }
        if (phoneStatusText!= null) {
            phoneStatusText.setOnClickListener(new AmendPwdClickListener(this));
        }
        if (view_finish!= null) {
            view_finish.setOnClickListener(new FinishClickListener(this));
        }
        // initViews runs after the fields and listeners are set, and it may see null fields if ids
        // are missing.
        initViews();
    }

}
