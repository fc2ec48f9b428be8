/*
 * Captures List<Object> as a runtime type for parseList's Gson call.
 */
package com.cn.galvatro.library.util.response;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ListTypeToken extends TypeToken<List<Object>> {
}
