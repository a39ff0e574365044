/*
 * Wires a screen with a back view and a complete text on top of BaseSecurityActivity. onCreate
 * installs this activity's OnViewChangedNotifier, registers the activity as its listener, runs the
 * superclass onCreate, restores the previous notifier and then loads the layout. Each
 * setContentView overload calls notifyViewChanged, which runs onViewChanged to find the two views
 * and attach their click listeners.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter.accountSecurity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.merchant.R;

public final class AlterNewPhoneCompleteActivity_
    extends BaseSecurityActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier annotationHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in injectDependencies goes to whichever notifier is current, so the
        // swap has to come first. Restoring the previous one afterwards keeps later registrations
        // off this activity's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewInjectionHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(annotationHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjectionHelper);
        // The layout is set only after the listener is registered, so this call reaches
        // onViewChanged and binds the clicks.
        setContentView(2130968607);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    /**
     * The notification follows super.setContentView so that findViewById in onViewChanged searches
     * the new hierarchy. Calling any overload again re-runs the lookup and replaces the listeners.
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

    public static AlterNewPhoneCompleteIntentBuilder createIntentBuilder(Context context) {
        return new AlterNewPhoneCompleteIntentBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // findViewById returns null for an id absent from the current layout, so each listener is
        // attached only when its view exists.
        final View view_back = hasViews.findViewById(R.id.view_back);
        final View text_complete = hasViews.findViewById(R.id.text_complete);
        if (view_back!= null) {
            view_back.setOnClickListener(new AlterNewPhoneCompleteClickListener(this));
        }
        if (text_complete!= null) {
            text_complete.setOnClickListener(new CompleteClickListener(this));
        }
    }

}
