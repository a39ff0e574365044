/*
 * Volley POST request that sends a RawRequest body and reads the shead/sbody reply through
 * WrappedRequest. The sbody object is converted into an instance of the class given to
 * setBeanClass. That instance reaches the listener inside a ValueResponse, together with the head
 * and the success flag. One ValueResponse is created per request, filled during parsing, and then
 * passed to deliverBean.
 */
package com.caldelor.merchant.http;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.caldelor.merchant.util.JsonUtils;
import com.caldelor.merchant.net.response.RequestEnvelope;
import com.caldelor.merchant.net.response.ValueResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class BeanRequest<T> extends WrappedRequest {
  private Class<T> beanClass;
  private Response.Listener<ValueResponse<T>> listener;
  private ValueResponse<T> response;

  @Override
  protected void deliverResponse(Object object) {
    deliverBean((ValueResponse<T>) object);
  }

  public BeanRequest(String url, RawRequest dataWrapper, Response.Listener<ValueResponse<T>> listener, Response.ErrorListener errorListener) {
    super(Request.Method.POST, url, dataWrapper, errorListener);
    this.listener = listener;
    response = new ValueResponse<>();
  }

  /**
   * A reply with no head, or one that cannot be read, becomes a NetworkError. A JSON syntax error
   * inside sbody becomes a ParseError. An empty sbody still succeeds and leaves the value unset.
   */
  @Override
  protected Response<ValueResponse<T>> parseNetworkResponse(NetworkResponse response) {
    Response<ValueResponse<T>> value;
    try {
      RequestEnvelope apiEnvelope = parseResponse(response);
      if (apiEnvelope == null) {
        value = Response.error(new NetworkError());
      } else {
        this.response.setSuccess(apiEnvelope.isFlag());
        this.response.setHeadDto(apiEnvelope.headDto);
        if (!TextUtils.isEmpty(apiEnvelope.body)) {
          // beanClass must be set through setBeanClass before the reply arrives, because it
          // selects the target type.
          T beanIns = JsonUtils.fromJsonObject(beanClass, new JSONObject(apiEnvelope.body));
          this.response.setValue(beanIns);
        }
        value = Response.success(this.response, HttpHeaderParser.parseCacheHeaders(response));
      }
    } catch (JSONException e) {
      return Response.error(new ParseError(e));
    }
    return value;
  }

  public void setBeanClass(Class<T> clz) {
    this.beanClass = clz;
  }

  /**
   * With no listener the result is dropped and a warning is logged; nothing is thrown.
   */
  protected void deliverBean(ValueResponse<T> result) {
    if (this.listener == null) {
      Log.w("HttpBeanRequest", "The listener of UmRequest is null!");
    } else {
      this.listener.onResponse(result);
    }
  }
}
