/*
 * Gives every instance of this WebView subclass the same settings: all three constructors call
 * configureSettings after the superclass constructor. It turns on scripts, file access,
 * geolocation, DOM storage and database storage, and turns off caching. It also installs a
 * CustomWebChromeClient, and it turns on content debugging only when the app is built as
 * debuggable.
 */
package com.caldelor.merchant.presentation.view.widgets;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
        configureSettings(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSettings(context);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureSettings(context);
    }

    private void configureSettings(Context context) {
        getSettings().setJavaScriptEnabled(true); //支持javascript脚本

        getSettings().setAllowFileAccess(true); //允许访问文件
        getSettings().setGeolocationEnabled(true);
        getSettings().setBuiltInZoomControls(false);

        this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条风格，滚动条不占用空间，直接覆盖在网页上

        getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        // The database path is a private directory taken from the application context, so it does
        // not depend on which Activity created the view.
        String appCacheDir = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        getSettings().setDatabasePath(appCacheDir);
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);

        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //缓存模式

        this.setWebChromeClient(new CustomWebChromeClient());
        // setWebContentsDebuggingEnabled exists from KitKat on and is static, so it affects every
        // WebView in the process; the debuggable-flag check limits it to debug builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            //开启webview debug调试
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
