/*
 * Base screen that shows a web page in webView with a title bar. setupWebView attaches the
 * JavaScript bridge and the title and error clients, then loads url. The clients feed titles back
 * through updateTitle and swap to errorLayout on failure; retryLoad swaps back. Back navigation
 * walks web history first and, when this is the only activity in its task, opens MainActivity_
 * before finishing.
 */
package com.caldelor.merchant.presentation.view.activities.html;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.presentation.view.activities.BaseActivity;
import com.caldelor.merchant.presentation.view.activities.MainActivity_;
import com.caldelor.merchant.presentation.view.widgets.ExWebView;
import com.caldelor.merchant.util.NetworkUtils;
import com.caldelor.merchant.util.ToastUtils;
import com.caldelor.merchant.web.UserInfoBridge;

public class WebHtmlActivity extends BaseActivity {
    ExWebView webView;
    LinearLayout errorLayout;
    TextView titleView;
    String url;

    private UserInfoBridge jsInterface;

    @Override
    public void setupViews() {
        jsInterface = new UserInfoBridge(this);
    }

    public void loadPage() {
        setupWebView();
    }

    public void updateTitle(String title) {
        // Skip empty titles and ones that look like raw data or contain "mb2c"
        if(!TextUtils.isEmpty(title) && !title.contains("{") && !title.contains("mb2c")) {
            // Called from both HtmlChromeClient and HtmlWebViewClient.onPageFinished, so one page
            // can set the title twice. A filtered title leaves the previous text in place.
            titleView.setText(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint({ "AddJavascriptInterface", "SetJavaScriptEnabled" })
    public void setupWebView() {
        webView.addJavascriptInterface(jsInterface, "WebAppInterface");
        webView.setWebChromeClient(new HtmlChromeClient(this));
        webView.setWebViewClient(new HtmlWebViewClient(this, this, this));
        webView.loadUrl(url);
    }

    public void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    public void retryLoad() {
        // With no network, only a toast is shown and the error layout stays up. Otherwise reload
        // repeats the page the web view currently holds, which may differ from url after
        // navigation.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "请检查网络");
        } else {
            errorLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.reload();
        }
    }

    public void goBackOrFinish() {
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            if(isLastTask()) {
                // Starting MainActivity_ first means the task does not close when the last web
                // history entry is left.
                MainActivity_.intentBuilder(this).start();
                finish();
            } else {
                finish();
            }
        }
    }

    // True when this activity is the only one in its task
    public boolean isLastTask() {
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningTaskInfo> task = ((ActivityManager)getSystemService(ACTIVITY_SERVICE)).getRunningTasks(1);
        return task.get(0).numActivities == 1;
    }

    public void goBackOrExit() {
        goBackOrFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
