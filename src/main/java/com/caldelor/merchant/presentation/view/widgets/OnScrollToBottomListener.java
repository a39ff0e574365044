/*
 * ExWebView calls this at the bottom; returning false stops all later calls.
 */
package com.caldelor.merchant.presentation.view.widgets;

public interface OnScrollToBottomListener {
    boolean onScrollToBottom(); //返回是否允许再次触发事件
}
