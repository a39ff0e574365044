/*
 * Shows an account detail screen whose text comes from intent extras. The extras are copied into
 * the parent's fields before the parent's onCreate, so they are in place for anything it does.
 * After the layout is set, onViewChanged binds ten views into fields, attaches the back listener
 * and calls initView. The notifier swap in onCreate makes registration land on this instance's
 * notifier. Each setContentView overload triggers onViewChanged again, so a second setContentView
 * re-binds the fields, adds a fresh back listener and reruns initView.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.widgets.MyListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountDetailsActivity_
        extends AccountDetailsActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept here and restored after super.onCreate, so registrations
        // made by other activities created later do not land on this one.
        OnViewChangedNotifier savedInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(savedInjectionHelper) ;
        setContentView(R.layout.activity_account_details);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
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

    public static AccountDetailsIntentBuilder newIntentBuilder(Context $) {
        return new AccountDetailsIntentBuilder($);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Views are cast without null checks; an id absent from the layout leaves that field null
        // when initView runs.
        titleView = ((TextView) finder.findViewById(R.id.tv_title));
        headerView = ((TextView) finder.findViewById(R.id.tv_statement_info));
        contentView = ((TextView) finder.findViewById(R.id.tv_trans_type));
        emptyView = ((TextView) finder.findViewById(R.id.tv_transcation_empty));
        amountView = ((TextView) finder.findViewById(R.id.tv_trans_money));
        infoView = ((TextView) finder.findViewById(R.id.tv_date));
        iconView = ((ImageView) finder.findViewById(R.id.iv_trans_type));
        footerView = ((TextView) finder.findViewById(R.id.tv_no_record_more));
        listView = ((MyListView) finder.findViewById(R.id.lv_bill));
        refreshLayout = ((PullToRefreshScrollView) finder.findViewById(R.id.account_details_scrollview));
        View layBack = finder.findViewById(R.id.lay_back);
        if (layBack!= null) {
            layBack.setOnClickListener(new AccountDetailsBackListener(this));
        }
        initView();
    }

    private void readExtras() {
        // getExtras returns null when the intent carries no extras, and then every field keeps its
        // current value.
        Bundle args_ = getIntent().getExtras() ;
        if (args_ != null) {
            if (args_.containsKey("mTitle")) {
                title = args_.getString("mTitle") ;
            }
            if (args_.containsKey("mHeader")) {
                header = args_.getString("mHeader") ;
            }
            // Keys do not match field names one to one: mHeader2 fills info, mInfo fills content,
            // mContent fills number and mNumber fills subtitle, so a sender must use these exact
            // keys.
            if (args_.containsKey("mHeader2")) {
                info = args_.getString("mHeader2") ;
            }
            if (args_.containsKey("mInfo")) {
                content = args_.getString("mInfo") ;
            }
            if (args_.containsKey("mContent")) {
                number = args_.getString("mContent") ;
            }
            if (args_.containsKey("mNumber")) {
                subtitle = args_.getString("mNumber") ;
            }
            if (args_.containsKey("mType")) {
                type = args_.getString("mType") ;
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent re-reads the extras into the fields, but nothing here reruns initView, so
        // views that are already filled are not updated by this call.
        super.setIntent(newIntent);
        readExtras();
    }
}
