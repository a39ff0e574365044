package com.caldelor.merchant.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONObject;

/**
 * Json格式与对象进行转换的工具类
 * 
 */
public class JsonUtils {

	/**
	 * Json格式的字符串转对象
	 * 
	 * @param <T>
	 * @param cls
	 * @param jo
	 * @return
	 */
	public static <T> T fromJsonObject(Class<T> cls, JSONObject jo) {
		// Converts the org.json object to text and parses it with fastjson. jo must be non-null.
		return JSON.parseObject(jo.toString(), cls);
	}

	/**
	 * 对象转Json格式的字符串
	 * @param object
	 * @return
	 */
	public static String toJson(Object object) {
		return JSON.toJSONString(object);
	}

	 /**
	 * json的数组 转   list对象
	 * @param <T>
	 * @param cls
	 * @param array
	 * @return
	 */
	public static  <T> List<T> fromJsonArray (Class<T> cls, String array) {

		// Parses a JSON array string into a list of cls using fastjson.
		return JSON.parseArray(array, cls);
    }
	 
}
