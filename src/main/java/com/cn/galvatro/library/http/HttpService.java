package com.cn.galvatro.library.http;

import f.c.i;
import f.c.n;
import f.c.o;
import f.c.r;
import f.c.s;

import java.util.HashMap;

/**
 * Every method targets "{pathName}/{methodName}", filled from the two parameters of those names,
 * and also carries aToken and token. GET and DELETE take the parameters as one JSON string named
 * data. POST and PUT take the map itself.
 */
public interface HttpService {

    /**
     * get method
     */
    @f.c.f_2(a = "{pathName}/{methodName}")
    g.b_2<HttpModel> get(@i(a = "aToken") String aToken,
                         @i(a = "token") String token,
                         @r(a = "pathName") String pathName,
                         @r(a = "methodName") String methodName,
                         @s(a = "data") String data);

    /**
     * post method
     *
     * @param aToken     token
     * @param token      token
     */
    @n(a = "{pathName}/{methodName}")
    g.b_2<HttpModel> post(@i(a = "aToken") String aToken,
                          @i(a = "token") String token,
                          @r(a = "pathName") String pathName,
                          @r(a = "methodName") String methodName,
                          @f.c.a_2 HashMap<String, Object> params);

    /**
     * delete method
     *
     * @param aToken     token
     * @param token      token
     */
    @f.c.b_2(a = "{pathName}/{methodName}")
    g.b_2<HttpModel> delete(@i(a = "aToken") String aToken,
                            @i(a = "token") String token,
                            @r(a = "pathName") String pathName,
                            @r(a = "methodName") String methodName,
                            @s(a = "data") String data);

    /**
     * put method
     *
     * @param aToken     token
     * @param token      token
     */
    @o(a = "{pathName}/{methodName}")
    g.b_2<HttpModel> put(@i(a = "aToken") String aToken,
                         @i(a = "token") String token,
                         @r(a = "pathName") String pathName,
                         @r(a = "methodName") String methodName,
                         @f.c.a_2 HashMap<String, Object> params);

}
