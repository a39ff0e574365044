/*
 * Base for Volley requests that send a raw body from a RawRequest and receive replies with an
 * shead header object and an sbody payload. parseResponse builds a RequestEnvelope that holds the
 * head as a RequestHeadDto and the body as text. Subclasses then convert that body into their own
 * result type. The success flag comes only from the head's error code.
 */
package com.caldelor.merchant.http;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.caldelor.merchant.presentation.model.RequestHeadDto;
import com.caldelor.merchant.util.JsonUtils;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.net.response.RequestEnvelope;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WrappedRequest<T> extends Request<T> {
  protected RawRequest bodyProvider;

  public WrappedRequest(int method, String url, RawRequest bodyProvider, Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    this.bodyProvider = bodyProvider;
  }

  /** Parses a {"shead": ..., "sbody": ...} reply; null when there is no head. */
  public RequestEnvelope parseResponse(NetworkResponse response) {
    RequestEnvelope requestEnvelope = null;
    if (response == null) {
      return null;
    }
    requestEnvelope = new RequestEnvelope();
    try {
      byte[] data = response.data;
      String str = new String(data, "utf-8");
      LogUtils.logDebug("HttpRequest", "str=" + str);
      JSONObject jsonObject = new JSONObject(str);
      // optString gives empty text when sbody is absent, and subclasses treat empty text as no
      // value.
      requestEnvelope.body = jsonObject.optString("sbody");
      if(jsonObject.has("shead")){
        JSONObject object = jsonObject.getJSONObject("shead");
        RequestHeadDto headDto = JsonUtils.fromJsonObject(RequestHeadDto.class, object);
        // Success is true only when errCode is exactly "9999". Any other code, including null,
        // gives false, but the envelope is still returned with its head.
        requestEnvelope.setFlag("9999".equals(headDto.getErrCode()));
        requestEnvelope.headDto = headDto;
      }else{
        // A reply without shead returns null, which subclasses report as a NetworkError.
        return null;
      }
    } catch (UnsupportedEncodingException e) {
      requestEnvelope = null;
      LogUtils.logError("HttpRequest", "UnsupportedEncodingException :", e);
    } catch (JSONException e) {
      requestEnvelope = null;
      LogUtils.logError("HttpRequest", "\u89e3\u6790shead\u51fa\u9519", e);
    }
    return requestEnvelope;
  }

  @Override
  public byte[] getBody() {
    // Starts as an empty array, so a missing provider or a failing getBody sends an empty body
    // instead of throwing out of Volley.
    byte[] data = new byte[0];
    if (bodyProvider == null) {
      LogUtils.logDebug("HttpRequest", "UmRequestDataWrapper Object is null!");
    } else {
      try {
        data = bodyProvider.getBody();
      } catch (Exception e) {
        LogUtils.logDebug("HttpRequest", "The 'getBody' method of UmRequestDataWrapper:" + e);
      }
    }
    return data;
  }
}
