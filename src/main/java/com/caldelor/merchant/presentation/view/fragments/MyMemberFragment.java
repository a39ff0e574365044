/*
 * Shows a member web page in an ExWebView inside a swipe-to-refresh layout. onCreate builds the
 * page address from the stored "user_id" and creates the JavaScript bridge. setup runs once the
 * views are bound: it exposes the bridge, attaches the clients and loads the page. A swipe or the
 * subclass's retry button calls refreshPage, and every onResume reloads the page.
 */
package com.caldelor.merchant.presentation.view.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.caldelor.merchant.web.UserInfoBridge;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.presentation.view.widgets.ExWebView;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.NetworkUtils;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.ToastUtils;

public class MyMemberFragment extends Fragment {

    protected static final String TAG = LogUtils.getClassName(MyMemberFragment.class, true);

    String url;

    private UserInfoBridge jsInterface;

    ExWebView webView;

    LinearLayout errorLayout;

    SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored id is appended as it is; with no saved "user_id" the empID parameter is
        // empty.
        url = "https://h5.merchant.example/housekeeper/#/myMember?empID=" + PreferenceStore.getStringOrDefault(getActivity(), "user_id", "");

        jsInterface = new UserInfoBridge(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes; webView must already be bound by then.
        webView.reload();
    }

    public void setup(){
        initWebView();
        initSwipeRefresh();
    }

    public void initSwipeRefresh(){
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPage();
            }
        });
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public void initWebView(){
        // Exposes jsInterface to page scripts under the name "WebAppInterface"; it is added before
        // loadUrl, so the first page load already sees it.
        webView.addJavascriptInterface(jsInterface, "WebAppInterface");

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Stops the spinner when a load reaches 100, whether the load came from a swipe,
                // the retry button or onResume.
                if (progress == 100) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });

        webView.setWebViewClient(new MemberWebViewClient(this, getActivity(), getActivity()));
        webView.loadUrl(url);
    }

    public void refreshPage(){
        // When offline, a toast is shown and the spinner stops. The error panel and the page are
        // left as they are.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showText(ZnkeApplication.getInstance(), "请检查网络");
            refreshLayout.setRefreshing(false);
        }else{
            // When online, the error panel is hidden and the refresh layout shown before the
            // reload.
            errorLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            webView.reload();
        }
    }
}
