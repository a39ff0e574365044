/*
 * Base screen for member web pages, holding the web view, error layout and current address.
 * setupWebView wires a JavaScript bridge and the web clients onto the view. Page start and end are
 * reported to MobclickAgent on resume and pause, and back presses go into web history. Subclasses
 * must bind webView and set currentUrl before calling loadPage.
 */
package com.caldelor.merchant.presentation.view.activities.html;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.presentation.view.widgets.ExWebView;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.web.UserInfoBridge;
import com.umeng.analytics.MobclickAgent;

public class MemberHtmlBaseActivity extends BaseActivity {
    public static final String TAG = LogUtils.getClassName(MemberHtmlBaseActivity.class, true);

    ExWebView webView;
    LinearLayout errorLayout;
    /**
     * Starts as the address from the intent. MemberWebViewClient then overwrites it with each page
     * that starts loading.
     */
    String currentUrl;

    private UserInfoBridge jsInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it already exists when a subclass inflates its layout and that triggers
        // setupWebView.
        jsInterface = new UserInfoBridge(this);
    }

    @Override
    public void setupViews() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MemberHtmlActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MemberHtmlActivity");
        MobclickAgent.onResume(this);
    }

    public void loadPage() {
        setupWebView();
    }

    @SuppressLint({ "AddJavascriptInterface", "SetJavaScriptEnabled" })
    public void setupWebView() {
        // The bridge is exposed to page scripts under the name "WebAppInterface".
        webView.addJavascriptInterface(jsInterface, "WebAppInterface");
        webView.setWebChromeClient(new MemberChromeClient(this));
        webView.setWebViewClient(new MemberWebViewClient(this, this, this));
        webView.loadUrl(currentUrl);
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    /**
     * Steps back in web history while there is any; the screen finishes only once the history is
     * empty.
     */
    public void goBackOrFinish() {
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
