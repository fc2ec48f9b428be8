package com.cn.galvatro.library.util;

import com.cn.galvatro.library.util2.Crypto;
import com.cn.galvatro.library.util2.GlobalConfig;

import java.util.Map;
import java.util.TreeMap;

/**
 * Api url utils
 * 
 */
public class UrlBuilder {

	/**
	 * Sign the sorted params, optionally together with the path.
	 * 
	 * @param includePath
	 *            Whether the path is part of the signed string.
	 * @param path
	 *            The API path.
	 * @param params
	 *            The query params.
	 * @return Signed string.
	 */
	public static String buildSignedUrl(boolean includePath, String path, Map<String, Object> params) {
		// Sorting by key makes the signed string independent of the map's iteration order, so the
		// same params always sign the same way.
		Map<String, Object> sortParams = sortParams(params);

		StringBuffer param = new StringBuffer("");

		if (sortParams != null) {
			for (String key : sortParams.keySet()) {
				// Null and empty-string values are dropped, so a key with an empty value signs the
				// same as an absent key.
				if (sortParams.get(key) == null || sortParams.get(key).equals(""))
					continue;
				param.append("&" + key + "=" + sortParams.get(key));
			}
		}
		if (param.length() > 0) {
			// Strips the "&" added before the first pair; {b=2, a=1} becomes "a=1&b=2".
			param.deleteCharAt(0);
		}

		// With includePath the signed string is appKeyType + path + params, with no separator between
		// the parts.
		return includePath ? sign(GlobalConfig.appKeyType.toString() + path + param) : sign(GlobalConfig.appKeyType.toString() + param);
	}

	/**
	 * Sign the query params.
	 * 
	 * @param params
	 *            The URL query params.
	 * @return Signed string.
	 */
	public static String buildQueryUrl(Map<String, Object> params) {

		Map<String, Object> sortParams = sortParams(params);
		StringBuffer param = new StringBuffer("");

		if (sortParams != null) {
			for (String key : sortParams.keySet()) {
				if (sortParams.get(key) == null || sortParams.get(key).equals(""))
					continue;
				param.append("&" + key + "=" + sortParams.get(key));
			}
		}
		if (param.length() > 0) {
			param.deleteCharAt(0);
		}

		return sign(GlobalConfig.appKeyType.toString() + param.toString());
	}

	/**
	 * Sign the path built from the params.
	 * 
	 * @param pathParams
	 *            The URL path params.
	 * @return Signed string.
	 */
	public static String buildPathUrl(Object... pathParams) {

		StringBuffer param = new StringBuffer("");
		for (Object key : pathParams) {
			// Each argument becomes a "/"-prefixed segment; ("a", 5) gives "/a/5".
			param.append("/" + key);
		}
		return sign(param.toString());
	}

	/**
	 * Build the API path by the params.
	 * 
	 * @param pathParams
	 *            The path params map.
	 * @return API path.
	 */
	public static String buildPath(Map<String, Object> pathParams) {
		Map<String, Object> sortParams = sortParams(pathParams);
		StringBuffer param = new StringBuffer("");
		if (sortParams != null) {
			for (String key : sortParams.keySet()) {
				// Only values are written, in key order; keys never appear in the path, and a null
				// value becomes "/null".
				param.append("/" + sortParams.get(key));
			}
		}
		return param.toString();
	}

	/**
	 * Sort the params map by key.
	 * 
	 * @param params
	 *            The map of Params.
	 * @return Map of sorted params, or null if there are none.
	 */
	public static Map<String, Object> sortParams(Map<String, Object> params) {

		// Returns null rather than an empty map, so every caller checks for null.
		if (params == null || params.isEmpty())
			return null;
		// A null key in the input throws NullPointerException here, because the comparator
		// dereferences it.
		Map<String, Object> sortedParams = new TreeMap<String, Object>(new KeyComparator());
		sortedParams.putAll(params);
		return sortedParams;
	}

	/**
	 * Signs the given string.
	 * 
	 * @param param
	 *            the string to sign.
	 * @return signed string.
	 */
	public static String sign(String param) {
		return Crypto.sign(param);
	}

}
