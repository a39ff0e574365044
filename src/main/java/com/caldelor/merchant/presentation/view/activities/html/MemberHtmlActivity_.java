/*
 * Sets up the member web page screen on top of MemberHtmlBaseActivity. On create it copies the
 * "detailUrl" extra into currentUrl and runs the base onCreate, which creates the JavaScript
 * bridge. It then inflates fragment_member_html_base. That inflation fires onViewChanged, which
 * binds the web view and error layout and calls loadPage.
 */
package com.caldelor.merchant.presentation.view.activities.html;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caldelor.merchant.R;
import com.caldelor.merchant.presentation.view.widgets.ExWebView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemberHtmlActivity_ extends MemberHtmlBaseActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current during super.onCreate and restores the previous
        // one afterwards. Notifier registrations made in that span therefore go to this activity.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.fragment_member_html_base);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadDetailUrlFromIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads behave the same way: replacing the content view rebinds the views
        // and loads currentUrl again.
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

    public static MemberHtmlActivityBuilder builder(Context context) {
        return new MemberHtmlActivityBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        webView = (ExWebView) finder.findViewById(R.id.htmlBaseWebView);
        errorLayout = (LinearLayout) finder.findViewById(R.id.error_retry_layout);
        // loadPage goes through setupWebView. That needs the webView bound just above and the
        // bridge created in the base onCreate.
        loadPage();
    }

    private void loadDetailUrlFromIntent() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            if(args.containsKey("detailUrl")) {
                this.currentUrl = args.getString("detailUrl");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only currentUrl changes; the page already shown is not reloaded.
        super.setIntent(newIntent);
        loadDetailUrlFromIntent();
    }
}
