/*
 * Sets up the ad web page screen on top of WebHtmlActivity. It reads the "url" extra and then
 * inflates activity_html_base. Each content-view change fires onViewChanged, which binds the web
 * view, error layout, title and buttons and then starts loading. The url must be read before
 * setContentView because loading starts inside that call.
 */
package com.caldelor.merchant.presentation.view.activities.html;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.widgets.ExWebView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdsHtmlActivity_ extends WebHtmlActivity implements HasViews, OnViewChangedListener {
    /**
     * A notifier owned by this instance. Every setContentView overload calls it, so onViewChanged
     * and loadPage run again whenever the content view is replaced.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one while super.onCreate runs, then puts the
        // previous one back. Registrations made in that window therefore reach this instance.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.activity_html_base);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadUrlFromIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static AdsHtmlActivityBuilder builder(Context context) {
        return new AdsHtmlActivityBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        webView = (ExWebView) finder.findViewById(R.id.babyException);
        errorLayout = (LinearLayout) finder.findViewById(R.id.error_retry_layout);
        titleView = (TextView) finder.findViewById(R.id.goods_item_name_tv);
        View mRetry = finder.findViewById(R.id.retry_btn);
        View mBackView = finder.findViewById(R.id.webcat_back_ll);
        // The retry and back views are optional in the layout, so listeners are attached only when
        // the views are found.
        if (mRetry != null) {
            mRetry.setOnClickListener(new RetryClickListener(this));
        }
        if (mBackView != null) {
            mBackView.setOnClickListener(new BackClickListener(this));
        }
        // Must come after webView is bound, since setupWebView calls into it.
        loadPage();
    }

    private void loadUrlFromIntent() {
        Bundle args = getIntent().getExtras();
        if ((args != null) && (args.containsKey("url"))) {
            this.url = args.getString("url");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only the url field changes here; the page already shown is not reloaded until loadPage
        // runs again.
        super.setIntent(newIntent);
        loadUrlFromIntent();
    }
}
