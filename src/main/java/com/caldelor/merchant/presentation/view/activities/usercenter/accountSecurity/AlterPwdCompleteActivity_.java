/*
 * Wires a screen with back and complete views on top of LoginRedirectActivity, so a back press
 * finishes it and opens the login screen. onCreate installs its own OnViewChangedNotifier,
 * registers this activity, runs the superclass onCreate, restores the previous notifier and then
 * sets the layout. Each setContentView overload fires the notifier, and onViewChanged attaches the
 * back and done listeners.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.merchant.R;

public final class AlterPwdCompleteActivity_
    extends LoginRedirectActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier annotationHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap injectDependencies, because registration targets the current
        // notifier. Restoring it afterwards isolates other registrations.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewInjectionHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(annotationHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjectionHelper);
        // This comes after registration, so this call reaches onViewChanged and binds the clicks.
        setContentView(2130968610);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    /**
     * The notification runs after the view is installed so that lookups find the new views.
     * Calling it again re-attaches fresh listeners.
     */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        annotationHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static AlterPwdCompleteIntentBuilder createIntentBuilder(Context context) {
        return new AlterPwdCompleteIntentBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        final View view_back = hasViews.findViewById(R.id.view_back);
        final View text_complete = hasViews.findViewById(R.id.text_complete);
        // Views absent from the layout come back null and get no listener.
        if (view_back!= null) {
            view_back.setOnClickListener(new AlterPwdCompleteBackListener(this));
        }
        if (text_complete!= null) {
            text_complete.setOnClickListener(new AlterPwdCompleteDoneListener(this));
        }
    }

}
