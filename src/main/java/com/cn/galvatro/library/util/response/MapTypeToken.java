/*
 * Captures Map<Object, Object> as a runtime type for parseMap's Gson call.
 */
package com.cn.galvatro.library.util.response;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class MapTypeToken extends TypeToken<Map<Object, Object>> {
}
