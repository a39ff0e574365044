/*
 * Base for Volley requests that take their form parameters from a FormRequest and get flat JSON
 * objects back. Subclasses call parseHttpResponse from parseNetworkResponse to get an ApiEnvelope,
 * then copy its fields into their own result type.
 */
package com.caldelor.merchant.http;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.net.response.ApiEnvelope;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseHttpRequest<T> extends Request<T> {
  private String url;
  protected FormRequest paramsProvider;

  public BaseHttpRequest(int method, String url, FormRequest dataWrapper, Response.ErrorListener listener) {
    super(method, url, listener);
    this.url = url;
    this.paramsProvider = dataWrapper;
  }

  /**
   * Returns null for a null response or for a body that is not valid UTF-8 JSON, and subclasses
   * report that null as a NetworkError. The data field is kept as raw text for the subclass to
   * parse.
   */
  public ApiEnvelope parseHttpResponse(NetworkResponse response) {
    ApiEnvelope apiEnv = null;
    if (response == null)
      return null;
    apiEnv = new ApiEnvelope();
    try {
      byte[] data = response.data;
      String str = new String(data, "utf-8");
      LogUtils.logDebug("HttpRequest2", "str=" + str);
      JSONObject jsonObject = new JSONObject(str);
      populateResponse(apiEnv, jsonObject);
      apiEnv.data = jsonObject.optString("data");
    } catch (UnsupportedEncodingException e) {
      apiEnv = null;
      LogUtils.logError("HttpRequest2", "HttpReuqest parseHttpResponseData UnsupportedEncodingException", e);
    } catch (JSONException e) {
      apiEnv = null;
      LogUtils.logError("HttpRequest2", "HttpReuqest parseHttpResponseData JSONException", e);
    }
    return apiEnv;
  }

  @Override
  protected Map<String, String> getParams() {
    // Device parameters are added on every call before the map is read, so paramsProvider must be
    // non-null here.
    paramsProvider.addDeviceParams(url);
    return paramsProvider.getParams();
  }

  /**
   * The JSON keys do not match the setter names: "code" goes to message, "message" to detail, and
   * "secure" to status. Missing keys become empty text or false.
   */
  public void populateResponse(ApiEnvelope apiEnvelope, JSONObject jsonObject) {
    apiEnvelope.setMessage(jsonObject.optString("code"));
    apiEnvelope.setFlag(jsonObject.optBoolean("success"));
    apiEnvelope.setDetail(jsonObject.optString("message"));
    apiEnvelope.setStatus(jsonObject.optString("secure"));
  }
}
