/*
 * Volley request that turns a flat JSON reply into a ListResponse of beans of the class given to
 * setBeanClass. BaseHttpRequest parses the envelope, and this class copies its status fields
 * across. It then converts the data text into a list and passes the filled ListResponse to the
 * listener.
 */
package com.caldelor.merchant.http;

import android.util.Log;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.caldelor.merchant.util.JsonUtils;
import com.caldelor.merchant.net.response.ApiEnvelope;
import com.caldelor.merchant.net.response.ListResponse;

import java.util.List;

import com.alibaba.fastjson.JSONException;

public class ListRequest<T> extends BaseHttpRequest {
  private Class<T> beanClass;
  private Response.Listener<ListResponse<T>> listener;
  private ListResponse<T> response;

  @Override
  protected void deliverResponse(Object object) {
    deliverList((ListResponse<T>) object);
  }

  public ListRequest(int method, String url, FormRequest dataWrapper,
                     Response.Listener<ListResponse<T>> listener, Response.ErrorListener errorListener) {
    super(method, url, dataWrapper, errorListener);
    this.listener = listener;
    response = new ListResponse<>();
  }

  @Override
  protected Response<ListResponse<T>> parseNetworkResponse(NetworkResponse response) {
    Response<ListResponse<T>> value;
    try {
      ApiEnvelope apiEnvelope = parseHttpResponse(response);
      if (apiEnvelope == null) {
        value = Response.error(new NetworkError());
      } else {
        this.response.setFlag(apiEnvelope.isFlag());
        this.response.setMessage(apiEnvelope.getMessage());
        this.response.setExtra(apiEnvelope.getDetail());
        this.response.setCode(apiEnvelope.getStatus());
        if (apiEnvelope.isFlag() && apiEnvelope.data != null) {
          List<T> beans = JsonUtils.fromJsonArray(beanClass, apiEnvelope.data);
          this.response.setItems(beans);
        }
        value = Response.success(this.response, HttpHeaderParser.parseCacheHeaders(response));
      }
    } catch (JSONException e) {
      return Response.error(new ParseError(e));
    }
    return value;
  }

  /**
   * Must be called before the reply is parsed, because fromJsonArray uses this class as the
   * element type.
   */
  public void setBeanClass(Class<T> clz) {
    this.beanClass = clz;
  }

  /**
   * A null listener only causes a warning, and the result is discarded.
   */
  protected void deliverList(ListResponse<T> result) {
    if (this.listener == null) {
      Log.w("HttpListRequest2", "The listener of UmRequest is null!");
    } else {
      this.listener.onResponse(result);
    }
  }
}
