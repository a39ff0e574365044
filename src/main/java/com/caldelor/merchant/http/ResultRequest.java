/*
 * Volley request whose result is a TextResponse. The parent class parses the raw HTTP reply into
 * an ApiEnvelope, which is copied into a TextResponse and handed to the caller's Listener. A reply
 * that does not parse becomes a NetworkError, so Volley calls the ErrorListener instead.
 */
package com.caldelor.merchant.http;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.caldelor.merchant.net.response.ApiEnvelope;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.util.LogUtils;

/**
 * 返回{@link TextResponse}对象的请求。
 * 
 * @see TextResponse
 */

public class ResultRequest extends BaseHttpRequest {
	public static final String TAG = LogUtils.getClassName(ResultRequest.class, true);

	// ===========================================================
	// Fields
	// ===========================================================

	private Listener<TextResponse> listener;
	/**
	 * Created once per request and filled in place during parsing, rather than allocated for each
	 * reply.
	 */
	private TextResponse response;

	// ===========================================================
	// Constructors
	// ===========================================================

	public ResultRequest(int method, String url, FormRequest request,
			Listener<TextResponse> listener, ErrorListener errorListener) {
		super(method, url, request, errorListener);
		this.listener = listener;
		this.response = new TextResponse();
	}

	@Override
	protected Response<TextResponse> parseNetworkResponse(
			NetworkResponse response) {
		ApiEnvelope des = parseHttpResponse(response);
		if (des == null) {
			LogUtils.logDebug(TAG, "des == null");
			return Response.error(new NetworkError());
		} else {
			this.response.setFlag(des.isFlag());
			// The envelope's detail goes into extra and its status into code.
			this.response.setExtra(des.getDetail());
			this.response.setCode(des.getStatus());
			this.response.setMessage(des.getMessage());
			this.response.setData(des.data);
		}
		// The reply's cache headers decide how Volley may cache this result.
		return Response.success(this.response,
				HttpHeaderParser.parseCacheHeaders(response));
	}

	/**
	 * A missing listener is only logged, so the reply is dropped without an exception.
	 */
	protected void notifyListener(TextResponse response) {
		if (listener == null) {
			LogUtils.logWarning(TAG, "The listener of UmRequest is null!");
		} else {
			listener.onResponse(response);
		}
	}

	@Override
	protected void deliverResponse(Object response) {
		// The cast holds because parseNetworkResponse only ever returns TextResponse as a success
		// value.
		notifyListener((TextResponse) response);
	}

}
