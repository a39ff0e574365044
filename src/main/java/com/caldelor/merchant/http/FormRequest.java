/*
 * Collects key/value parameters for one HTTP call and turns them into a full URL, with the host
 * taken from the merchant.api.host system property and the path from the constructor. For GET,
 * buildUrl first adds loginName (if missing) and imei, then URL-encodes every parameter into the
 * query string. For other methods it returns only host plus path and leaves the map for getParams.
 * All parameters must be added before buildUrl, since later additions are not in the returned
 * string.
 */
package com.caldelor.merchant.http;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.caldelor.merchant.presentation.view.ZnkeApplication;
import com.caldelor.merchant.util.DeviceInfo;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.PreferenceStore;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 封装key/value型的http请求。
 */

public class FormRequest {
	public static final String TAG = LogUtils.getClassName(FormRequest.class, true);

	// ===========================================================
	// Fields
	// ===========================================================

	private String url;
	/**
	 * Created on the first add; LinkedHashMap keeps insertion order, which becomes the query
	 * string order.
	 */
	private Map<String, String> params = null;
	private int method;

	// ===========================================================
	// Constructors
	// ===========================================================

	public FormRequest(int method, String url) {
		this.method = method;
		this.url = url;
	}

	protected void addParam(String key, String value) {
		if (params == null) {
			params = new LinkedHashMap<String, String>();
		}
		params.put(key, value);
	}

	/**
	 * 参数非空时，添加设备imei；未设置登录名时添加已保存的登录名。
	 */
	protected void addDeviceParams(String extra) {

		// The extra value itself is never stored; it only switches the device parameters on.
		if (!TextUtils.isEmpty(extra)) {
			Application app = ZnkeApplication.getInstance();
			if (params == null) {
				params = new LinkedHashMap<String, String>();
			}
			params.put("imei", DeviceInfo.getImei(app));
			if (!params.containsKey("loginName")) {
				String loginName = PreferenceStore.getStringOrDefault(app,"username", "");
				params.put("loginName", loginName);
			}
		}
	}

	public Map<String, String> getParams() {
		return params;
	}

	protected String buildUrl() {
		StringBuilder urlSb = new StringBuilder(System.getProperty("merchant.api.host", "http://api.example"));
		urlSb.append(url);
		switch (method) {
		case Request.Method.GET:
			urlSb.append("?");
			// Runs before appendParams, so params is never null by the time it is encoded here.
			addDefaultParams();
			appendParams(urlSb);
			// 查询参数中含token，只记录路径
			LogUtils.logDebug(TAG, url);
			break;
		}
		return urlSb.toString();
	}

	protected void appendParams(StringBuilder sb) {
		if (params == null) {
			LogUtils.logDebug(TAG, "UmRequestDataWrapper Object is null!");
			return;
		}
		try {
			Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, String> entry = iter.next();
				// Keys and values are encoded as UTF-8 form data, so a space becomes +; a null
				// value gives key= with nothing after it, and no & follows the last pair.
				sb.append(URLEncoder.encode(entry.getKey().toString(),
						"utf-8"))
						.append("=")
						.append(entry.getValue() == null ? "" : URLEncoder
								.encode(entry.getValue().toString(), "utf-8"))
						.append(iter.hasNext() ? "&" : "");
			}
		} catch (UnsupportedEncodingException e) {
			LogUtils.logError(TAG, "transMapToString :", e);
			throw new EncodingException(this, "参数转码失败");
		}
	}

	protected void addDefaultParams() {
		Application app = ZnkeApplication.getInstance();
		if(params == null || !params.containsKey("loginName")) {
			String loginName = PreferenceStore.getStringOrDefault(app, "username", "");
			addParam("loginName", loginName);
		}
		String deviceId = DeviceInfo.getImei(app);
		// imei is always set, replacing any value the caller added while keeping that entry's
		// position.
		addParam("imei", deviceId);
	}
}
