package com.soltenix.app.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Tells whether a string parses with fastjson into an object or an array.
 */
public class JsonUtils {

	/**
	 * 是否为合法的 JSON 对象或数组，空串和普通文本都不算
	 */
	public static boolean isGoodJson(String json) {
		if (json == null || json.trim().length() == 0) {
			return false;
		}
		try {
			Object o = JSON.parse(json);
			// Scalars still parse: a bare 42 becomes a Number and is rejected here.
			return o instanceof JSONObject || o instanceof JSONArray;
		} catch (Exception e) {
			// Any parse error counts as not JSON instead of propagating.
			return false;
		}
	}

	public static boolean isBadJson(String json) {
		return !isGoodJson(json);
	}
}
