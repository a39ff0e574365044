/*
 * Shows the about screen and wires its two click areas once the layout is set. onCreate makes this
 * instance's notifier the current one while it registers itself and while the parent's onCreate
 * runs, then restores the previous notifier and sets the layout. Every setContentView overload
 * asks the notifier to call onViewChanged, which finds the agreement and cancel areas and attaches
 * a listener holding this activity to each one present.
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

public final class AboutActivity_
        extends AboutActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back after
        // super.onCreate; registration goes to whichever notifier is current, so this swap must
        // come first.
        OnViewChangedNotifier savedInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(savedInjectionHelper) ;
        setContentView(R.layout.activity_about);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static AboutIntent newIntentBuilder(Context $) {
        return new AboutIntent($);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        View layMerhantAgreement = finder.findViewById(R.id.lay_merchant_agreement);
        View layHome = finder.findViewById(R.id.lay_cancel);
        // An area missing from the layout comes back null and is skipped rather than failing.
        if (layMerhantAgreement!= null) {
            layMerhantAgreement.setOnClickListener(new AgreementClickListener(this));
        }
        if (layHome!= null) {
            layHome.setOnClickListener(new AboutHomeClickListener(this));
        }
    }
}
