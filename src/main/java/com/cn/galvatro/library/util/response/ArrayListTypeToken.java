/*
 * Captures ArrayList<Object> as a runtime type for parseArrayList's Gson call.
 */
package com.cn.galvatro.library.util.response;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ArrayListTypeToken extends TypeToken<ArrayList<Object>> {
}
