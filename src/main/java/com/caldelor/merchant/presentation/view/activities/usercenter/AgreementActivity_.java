/*
 * Shows the agreement screen and attaches a close listener to its cancel area. onCreate registers
 * this activity on its own notifier during the parent's onCreate, restores the earlier notifier,
 * and then sets the layout, whose setContentView override fires onViewChanged.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.caldelor.merchant.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AgreementActivity_
        extends AgreementActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping first makes the registration inside injectDependencies go to injectionHelper
        // rather than to whichever notifier was current.
        OnViewChangedNotifier savedInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(savedInjectionHelper) ;
        setContentView(R.layout.activity_agreement);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // notifyViewChanged calls onViewChanged with this activity as the view finder, so every
        // content change repeats the lookup and attaches a new listener.
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    public static AgreementIntentBuilder newIntentBuilder(Context $) {
        return new AgreementIntentBuilder($);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        View layHome = finder.findViewById(R.id.lay_cancel) ;
        // A layout without lay_cancel yields null here, and no listener is attached.
        if (layHome!= null) {
            layHome.setOnClickListener(new AgreementHomeListener(this));
        }
    }
}
