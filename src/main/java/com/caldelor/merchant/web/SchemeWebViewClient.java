package com.caldelor.merchant.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.caldelor.merchant.presentation.view.activities.html.MemberHtmlActivity_;
import com.caldelor.merchant.presentation.view.activities.html.MemberHtmlBaseActivity;
import com.caldelor.merchant.presentation.view.activities.usercenter.MyQrActivity_;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.PreferenceStore;
import com.hyphenate.easeui.ui.ChatActivity;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class SchemeWebViewClient extends WebViewClient {

  public static final String TAG = LogUtils.getClassName(SchemeWebViewClient.class,true);

  private Context context;
  private Activity activity;
  private DecimalFormat moneyFormat = new DecimalFormat("0.00");

  public SchemeWebViewClient(Context context, Activity activity) {
    this.context = context;
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Known actions return true, so the WebView does not load the link itself. Anything else falls
    // back to the default handling.
    boolean handled = handleUrl(url);
    return handled || super.shouldOverrideUrlLoading(view, url);
  }

  /** Dispatches "znke://action?query" links; returns true when the action is known. */
  public boolean handleUrl(String url) {
    boolean handled = false;
    if (!TextUtils.isEmpty(url) && url.startsWith("znke://")) {
      LogUtils.logDebug(TAG, "url = " + url);
      final String action = getAction(url);
      String query = getQuery(url);
      handled = true;
      if ("toMemberBack".equals(action)) {
        goBack(query);
      }
      else if ("toMemberShortMessage".equals(action)) {
        sendSms(query);
      }
      else if ("toMemberTel".equals(action)) {
        dialPhone(query);
      }
      else if ("toMemberMessage".equals(action)) {
        openChat(query);
      }else if("toMemberDetail".equals(action)){
        openMemberDetail(query);
      }else if("toMemberSearch".equals(action)){
        openMemberSearch(query);
      }else if("toMemberGotoStorng".equals(action)){
        openMyQr(query);
      }
      else {
        handled = false;
      }
    }
    return handled;
  }

  private void openMyQr(final String query) {
    MyQrActivity_.newIntentBuilder(activity).start();
  }

  private void openMemberSearch(final String query) {
    // The search page receives the stored user_id as empID, which is empty text when nothing is
    // saved.
    MemberHtmlActivity_.builder(activity).withDetailUrl("http://members.example/housekeeper/#/memberSearch?empID=" + PreferenceStore.getStringOrDefault(context,"user_id","")).start();
  }

  private void openMemberDetail(final String query) {
    // If the query has no memId key, memId is null, and string concatenation appends the text
    // "null" to the page address.
    String memId = parseQuery(query).get("memId");
    MemberHtmlActivity_.builder(activity).withDetailUrl("http://members.example/housekeeper/#/memberInfor?memberID=" + memId).start();

  }

  private void openChat(final String query) {
    // The peer's id, avatar and nickname come from the link keys im, headUrl and nickName. The
    // signed-in user's avatar and name come from preferences. Missing keys become null extras.
    Map<String, String> data = parseQuery(query);
    String headUrl = PreferenceStore.getString(context, "headurl");
    String name = PreferenceStore.getString(context, "name");
    String sign = data.get("im");
    String chaterheadurl = data.get("headUrl");
    String chatername = data.get("nickName");

    Bundle bundle = new Bundle();
    Intent intent = new Intent();
    bundle.putString("userId", sign);
    bundle.putString("headurl", headUrl);
    bundle.putString("chatername", chatername);
    bundle.putString("chaterheadurl", chaterheadurl);
    bundle.putString("name", name);
    intent.setClass(activity, ChatActivity.class);
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }

  private void dialPhone(final String query) {
    Map<String, String> data = parseQuery(query);
    String phone = data.get("phoneNum");
    try {
      // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
      // If no dialer app exists, a toast is shown instead.
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
      activity.startActivity(intent);
    } catch (ActivityNotFoundException ex) {
      Toast.makeText(activity, "\u672a\u627e\u5230\u62e8\u6253\u7a0b\u5e8f", Toast.LENGTH_SHORT).show();
    }
  }

  private void sendSms(final String query) {
    Map<String, String> data = parseQuery(query);
    String phone = data.get("phoneNum");
    Uri uri = Uri.parse("smsto:" + phone);
    // ACTION_SENDTO with a smsto: address opens a messaging app addressed to phoneNum. If none is
    // installed, a toast is shown.
    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException ex) {
      Toast.makeText(activity, "\u672a\u627e\u5230\u77ed\u4fe1\u7a0b\u5e8f", Toast.LENGTH_SHORT).show();
    }
  }

  private void goBack(final String query) {
    // Only MemberHtmlBaseActivity hosts can go back; for any other activity the action does
    // nothing, though it still counts as handled.
    if (activity instanceof MemberHtmlBaseActivity) {
      ((MemberHtmlBaseActivity) activity).goBackOrFinish();
    }
  }

  /**
   * Splits on "&" and then on "=", URL-decoding each value, and a key with no "=" maps to empty
   * text. For example, "memId=7&name=a%20b" gives memId=7 and name="a b". In "a=b=c" only "b" is
   * kept, and a repeated key keeps its last value. An empty query yields one entry with an empty
   * key and an empty value.
   */
  public Map<String, String> parseQuery(String query) {
    Map<String, String> params = new HashMap<>();
    if(query.contains("&")){
      String[] paramArray = query.split("&");
      for (int i = 0; i < paramArray.length; i++) {
        String[] kv = paramArray[i].split("=");
        if (kv.length == 1) {
          params.put(kv[0], "");
        }
        else {
          params.put(kv[0], URLDecoder.decode(kv[1]));
        }
      }
    }else{
      String[] paramArray = query.split("=");
      if (paramArray.length == 1) {
        params.put(paramArray[0], "");
      }
      else {
        params.put(paramArray[0], URLDecoder.decode(paramArray[1]));
      }
    }
    return params;
  }

  public String getAction(String url) {
    int position = url.indexOf("?");
    if (position == -1) {
      return url.substring("znke://".length());
    }
    else {
      return url.substring("znke://".length(), position);
    }
  }

  /**
   * Returns everything after the first "?", or empty text when there is none, so parseQuery never
   * receives null.
   */
  private String getQuery(String url) {
    int position = url.indexOf("?");
    if (position == -1) {
      return "";
    }
    else {
      return url.substring(position + 1);
    }
  }

}
