package com.cn.galvatro.library.util.response;

import com.cn.galvatro.library.util2.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Json parser util.use gson to parser response data into customer model by
 * different parser way.
 * 
 * 
 */
public final class JsonParseHelper {

	/**
	 * Created lazily without locking. Threads racing on first use may each create one, and the
	 * last assignment stays.
	 */
	private static Gson gson;

	/**
	 * Parse data to model.
	 * 
	 * @param data
	 * @param refClass
	 * @return model
	 */
	public static <T> T parseObject(String data, Class<T> refClass) {

		if (gson == null)
			gson = new Gson();
		T model = null;
		try {

			// Failures are logged with the raw input and return null, so null means either JSON
			// null or a parse failure.
			model = gson.fromJson(data, refClass);
		} catch (Exception e) {
			Logger.error("JsonParseHelper", "fromJson" + data);
			e.printStackTrace();
		}
		return model;
	}

	public static <T> T parseType(String data, Type type) {

		if (gson == null)
			gson = new Gson();
		T model = null;
		try {

			model = gson.fromJson(data, type);
		} catch (Exception e) {
			Logger.error("JsonParseHelper", "Type>>fromJson" + data);
			e.printStackTrace();
		}
		return model;
	}

	/**
	 * Convert model to string.
	 * 
	 * @param bean
	 * @return model string data
	 */
	public static String toJson(Object bean) {

		if (gson == null)
			gson = new Gson();

		return gson.toJson(bean);
	}

	/**
	 * Parse data to list.
	 * 
	 * @param data
	 * @return list type model
	 */
	public static <T> List<T> parseList(String data) {
		// Uses a fresh Gson and catches nothing, so malformed input throws instead of returning
		// null.
		Gson gson = new Gson();
		Type type = new ListTypeToken().getType();
		return gson.fromJson(data, type);

	}

	/**
	 * Parse data to array
	 * 
	 * @param data
	 * @return arraylist data
	 */
	public static <T> ArrayList<T> parseArrayList(String data) {

		Gson gson = new Gson();
		Type type = new ArrayListTypeToken().getType();
		return gson.fromJson(data, type);
	}

	public static <K, V> Map<K, V> parseMap(String data) {
		Gson gson = new Gson();
		Type type = new MapTypeToken().getType();
		return gson.fromJson(data, type);

	}

	/**
	 * The raw TypeToken is unchecked, so the result's real type depends only on the token passed.
	 */
	public static <T> T parseToken(String data, TypeToken dataToken) {
		Gson gson = new Gson();
		Type type = dataToken.getType();
		return gson.fromJson(data, type);

	}
}
