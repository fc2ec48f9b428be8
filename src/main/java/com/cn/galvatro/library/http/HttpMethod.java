/*
 * The four request kinds; BaseHttpClient picks one HttpService call for each.
 */
package com.cn.galvatro.library.http;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE;
}
