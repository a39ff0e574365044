/*
 * Shows a details screen whose header amount arrives as an intent extra, and binds its list,
 * empty, footer and load-more views into parent fields. readExtras runs before the parent's
 * onCreate and again on setIntent. After the layout is set, onViewChanged binds nine views,
 * attaches listeners to the divided, not-divided and back areas, and then calls initView, which
 * therefore sees every field already assigned. The notifier swap in onCreate makes the
 * registration in injectDependencies land on this instance's notifier.
 */
package com.caldelor.merchant.presentation.view.activities.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.widgets.MyListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DivideDetailsActivity_
        extends DivideDetailsActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier savedInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(savedInjectionHelper) ;
        // Setting the layout after the notifier is restored still notifies, because the
        // setContentView overrides use the injectionHelper field directly.
        setContentView(R.layout.activity_divide_details);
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

    public static DivideDetailsIntentBuilder newIntentBuilder(Context $) {
        return new DivideDetailsIntentBuilder($);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Field names and ids differ: titleView is bound to tv_trans_money, loadMoreView to
        // tv_no_record_more and footerView to tv_divide_footer.
        titleView = ((TextView) finder.findViewById(R.id.tv_trans_money));
        headerView = ((TextView) finder.findViewById(R.id.tv_divide));
        infoView = ((TextView) finder.findViewById(R.id.tv_applay_num));
        contentView = ((TextView) finder.findViewById(R.id.tv_divide_date));
        footerView = ((TextView) finder.findViewById(R.id.tv_divide_footer));
        listView = ((MyListView) finder.findViewById(R.id.lv_bill));
        loadMoreView = (TextView) finder.findViewById(R.id.tv_no_record_more);
        emptyView = ((TextView) finder.findViewById(R.id.tv_transcation_empty));
        refreshLayout = (PullToRefreshScrollView) finder.findViewById(R.id.account_details_scrollview);
        View layDivided = finder.findViewById(R.id.lay_divided);
        View layNotDivide = finder.findViewById(R.id.lay_not_Divide);
        View layBack = finder.findViewById(R.id.lay_back);
        // The divided and not-divided areas each get their own listener holding this activity;
        // either one missing from the layout is skipped.
        if (layDivided!= null) {
            layDivided.setOnClickListener(new DivideShownListener(this));
        }
        if (layNotDivide!= null) {
            layNotDivide.setOnClickListener(new DivideNotShownListener(this));
        }
        if (layBack!= null) {
            layBack.setOnClickListener(new DivideBackListener(this));
        }
        initView();
    }

    private void readExtras() {
        // Only the key mDivedeMeoney is read, spelled exactly as shown; an intent using any other
        // key leaves title unchanged.
        Bundle args_ = getIntent().getExtras() ;
        if (args_ != null) {
            if (args_.containsKey("mDivedeMeoney")) {
                title = args_.getString("mDivedeMeoney") ;
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The new intent's amount replaces title, but initView is not rerun here, so the bound
        // views keep what they already show.
        super.setIntent(newIntent);
        readExtras();
    }
}
