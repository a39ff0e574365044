/*
 * Builds a form-style body of two fields, sHead and sBody. The head is a RequestHeadDto carrying
 * the operation code and a send time; the body is JSON of the values added with putParam. The opt
 * code is stored in the head once at construction, while the send time is refreshed each time
 * getBody runs.
 */
package com.caldelor.merchant.http;

import android.text.TextUtils;

import com.caldelor.merchant.presentation.model.RequestHeadDto;
import com.caldelor.merchant.util.JsonUtils;
import com.caldelor.merchant.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * 封装sHead/sBody格式的http请求。
 */

public class RawRequest {
	public static final String TAG = LogUtils.getClassName(RawRequest.class, true);

	// ===========================================================
	// Fields
	// ===========================================================

	private LinkedHashMap<String, Object> params = null;
	private String body;
	private String opt;
	private RequestHeadDto head;

	// ===========================================================
	// Constructors
	// ===========================================================

	public RawRequest(String opt) {
		this.opt = opt;
		head = new RequestHeadDto();
		head.setOpt(this.opt);
	}

	protected void putParam(String key, Object value) {
		if (params == null) {
			params = new LinkedHashMap<String, Object>();
		}
		params.put(key, value);
	}

	protected byte[] getBody() throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		sb.append("sHead").append("=").append(buildHead()).append("&");
		sb.append("sBody").append("=");
		// An empty body string falls back to serializing params as JSON, in insertion order.
		sb.append(TextUtils.isEmpty(body) ? JsonUtils.toJson(params) : body);
		LogUtils.logDebug(TAG, "request = " + sb.toString());
		// The whole string, including the head JSON, is returned as UTF-8 bytes.
		return sb.toString().getBytes("UTF-8");
	}

	protected String buildHead() {
		// 获取当前时间格式化
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		// Formats with the device's default locale and time zone, to whole seconds.
		Date curDate = new Date(System.currentTimeMillis());
		String sDate = formatter.format(curDate);
		head.setSendTime(sDate);
		return JsonUtils.toJson(head);
	}
}
