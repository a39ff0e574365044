/*
 * Volley request that turns a flat JSON reply into a DataResponse holding one bean of the class
 * given to setBeanClass. BaseHttpRequest parses the envelope, and this class copies its status
 * fields into the DataResponse. When the call succeeded it parses the data text as a JSON object
 * and converts it, then hands the result to the listener.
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
import com.caldelor.merchant.net.response.DataResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectRequest<T> extends BaseHttpRequest {
  private Class<T> beanClass;
  private Response.Listener<DataResponse<T>> listener;
  private DataResponse<T> response;

  @Override
  protected void deliverResponse(Object object) {
    deliverObject((DataResponse<T>) object);
  }

  public ObjectRequest(int method, String url, FormRequest dataWrapper,
                       Response.Listener<DataResponse<T>> listener, Response.ErrorListener errorListener) {
    super(method, url, dataWrapper, errorListener);
    this.listener = listener;
    response = new DataResponse<>();
  }

  @Override
  protected Response<DataResponse<T>> parseNetworkResponse(NetworkResponse response) {
    Response<DataResponse<T>> value;
    try {
      ApiEnvelope apiEnvelope = parseHttpResponse(response);
      if (apiEnvelope == null) {
        value = Response.error(new NetworkError());
      } else {
        this.response.setFlag(apiEnvelope.isFlag());
        this.response.setExtra(apiEnvelope.getDetail());
        this.response.setMessage(apiEnvelope.getMessage());
        this.response.setCode(apiEnvelope.getStatus());
        // The literal text "null" is excluded so that a data field carried as that text is never
        // passed to new JSONObject. Without this check, a successful reply with no object would
        // turn into a ParseError instead of a success with no value.
        if (apiEnvelope.isFlag() && apiEnvelope.data != null && !"null".equals(apiEnvelope.data)) {
          T beanIns = JsonUtils.fromJsonObject(beanClass, new JSONObject(apiEnvelope.data));
          this.response.setValue(beanIns);
        }
        value = Response.success(this.response, HttpHeaderParser.parseCacheHeaders(response));
      }
    } catch (JSONException e) {
      return Response.error(new ParseError(e));
    }
    return value;
  }

  /**
   * Must be called before the reply is parsed, because it selects the type that fromJsonObject
   * builds.
   */
  public void setBeanClass(Class<T> clz) {
    this.beanClass = clz;
  }

  /**
   * A missing listener is only logged as a warning, and the result is dropped.
   */
  protected void deliverObject(DataResponse<T> result) {
    if (this.listener == null) {
      Log.w("HttpBeanRequest2", "The listener of UmRequest is null!");
    } else {
      this.listener.onResponse(result);
    }
  }
}
