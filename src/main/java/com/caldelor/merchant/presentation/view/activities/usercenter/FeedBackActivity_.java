/*
 * Shows a feedback form. After the layout is set, onViewChanged binds the input field, attaches
 * close and submit listeners that hold this activity, and calls initFields. The notifier is
 * swapped in onCreate so that the registration in injectDependencies goes to this instance's
 * notifier, and the previous one is restored once the parent's onCreate returns. Every
 * setContentView overload then drives onViewChanged.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.caldelor.merchant.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedBackActivity_
        extends FeedBackActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Returns the notifier that was current so it can be restored after super.onCreate, once
        // registration is done.
        OnViewChangedNotifier savedInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(savedInjectionHelper) ;
        setContentView(R.layout.activity_feed_back);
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

    public static FeedBackActivityBuilder newIntentBuilder(Context $) {
        return new FeedBackActivityBuilder($);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // feedbackInput is assigned before initFields runs, so initFields can use it whenever the
        // layout contains et_feedback; otherwise the field is null.
        feedbackInput = ((EditText) finder.findViewById(R.id.et_feedback));
        View layClose = finder.findViewById(R.id.lay_close) ;
        View laySubmit = finder.findViewById(R.id.lay_submit) ;
        if (layClose!= null) {
            layClose.setOnClickListener(new FeedBackCloseListener(this));
        }
        if (laySubmit!= null) {
            laySubmit.setOnClickListener(new FeedBackSubmitListener(this));
        }
        // This runs on every content change, so a later setContentView calls initFields again.
        initFields();
    }
}
