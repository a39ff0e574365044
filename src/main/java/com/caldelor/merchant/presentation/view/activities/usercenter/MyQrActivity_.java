/*
 * Binds the QR screen's four views into MyQrActivity's fields, wires the cancel and action areas,
 * and then calls bindViews so the views show the stored values. onCreate makes this instance's
 * notifier current while it registers itself and while the parent's onCreate runs, then restores
 * the previous notifier and sets the layout. Each setContentView overload calls notifyViewChanged,
 * which reaches onViewChanged.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.widgets.RoundRectImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyQrActivity_
        extends MyQrActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping before injectDependencies makes the registration land on injectionHelper;
        // restoring afterwards leaves the shared current notifier as it was.
        OnViewChangedNotifier savedInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(savedInjectionHelper) ;
        setContentView(R.layout.activity_my_qr_code);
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

    public static MyQrActivityBuilder newIntentBuilder(Context $) {
        return new MyQrActivityBuilder($);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // These four fields are assigned before bindViews below; an id missing from the layout
        // leaves its field null.
        headImage = ((RoundRectImageView) finder.findViewById(R.id.iv_userpic));
        nameView = ((TextView) finder.findViewById(R.id.tv_name));
        numberView = ((TextView) finder.findViewById(R.id.tv_emp_num));
        qrImage = ((ImageView) finder.findViewById(R.id.iv_qrcode));
        View layCancel = finder.findViewById(R.id.lay_cancel);
        View layAction = finder.findViewById(R.id.action);
        if (layCancel!= null) {
            layCancel.setOnClickListener(new MyQrHomeClickListener(this));
        }
        if (layAction!= null) {
            // Each listener receives this activity, and a missing area is skipped without error.
            layAction.setOnClickListener(new MyQrActionClickListener(this));
        }
        // The preference fields must already be loaded when this runs; otherwise they are null,
        // every emptiness check fails and the views keep their layout defaults.
        bindViews();
    }
}
