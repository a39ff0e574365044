/*
 * Exposes the signed-in user's stored details to page script through a JavascriptInterface method,
 * reading them from PreferenceStore via the held activity.
 */
package com.caldelor.merchant.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.PreferenceStore;

public class UserInfoBridge {

  public static final String TAG = LogUtils.getClassName(UserInfoBridge.class, true);
  Activity activity;
  public UserInfoBridge(Activity activity) {
    this.activity = activity;
  }

  /** Returns "userId,memberChainId,token,username" for the page's script. */
  @JavascriptInterface
  public String getEmpInfo() {
    // Missing preferences become empty text, so all four fields are always present; the result is
    // ",,," when nothing is stored. The field order is fixed, and script reads the values by
    // position.
    StringBuilder sb = new StringBuilder();
    sb.append(PreferenceStore.getStringOrDefault(activity, "user_id", ""));
    sb.append(",");
    sb.append(PreferenceStore.getStringOrDefault(activity, "member_chain_id", ""));
    sb.append(",");
    sb.append(PreferenceStore.getStringOrDefault(activity, "token", ""));
    sb.append(",");
    sb.append(PreferenceStore.getStringOrDefault(activity, "username", ""));
    return sb.toString();
  }
}
