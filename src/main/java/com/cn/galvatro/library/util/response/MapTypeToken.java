package com.cn.galvatro.library.util.response;

import com.google.gson.reflect.TypeToken;

/**
 * parseMap takes its target type from a new instance of this class.
 */
final class MapTypeToken extends TypeToken {
}
