/*
 * Retrofit interface with one method per verb, all aimed at the relative URL
 * "{pathName}/{methodName}" resolved against the client's base URL. Every call sends the two
 * signature headers. GET and DELETE carry the parameters as a single "data" query value holding
 * JSON. POST and PUT send the map as a JSON body through the Gson converter. Each method returns
 * an Observable<HttpModel> that performs the request only once it is subscribed.
 */
package com.cn.galvatro.library.http;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

import java.util.HashMap;

/**
 * Path values are URL-encoded by default, so a slash inside either segment is escaped rather than
 * adding a level.
 */
public interface HttpService {

    /**
     * get method
     */
    @GET("{pathName}/{methodName}")
    Observable<HttpModel> get(@Header("aToken") String aToken,
                         @Header("token") String token,
                         @Path("pathName") String pathName,
                         @Path("methodName") String methodName,
                         @Query("data") String data);

    /**
     * post method
     *
     * @param aToken     token
     * @param token      token
     */
    @POST("{pathName}/{methodName}")
    Observable<HttpModel> post(@Header("aToken") String aToken,
                          @Header("token") String token,
                          @Path("pathName") String pathName,
                          @Path("methodName") String methodName,
                          @Body HashMap<String, Object> params);

    /**
     * delete method
     *
     * @param aToken     token
     * @param token      token
     */
    @DELETE("{pathName}/{methodName}")
    Observable<HttpModel> delete(@Header("aToken") String aToken,
                            @Header("token") String token,
                            @Path("pathName") String pathName,
                            @Path("methodName") String methodName,
                            @Query("data") String data);

    /**
     * put method
     *
     * @param aToken     token
     * @param token      token
     */
    @PUT("{pathName}/{methodName}")
    Observable<HttpModel> put(@Header("aToken") String aToken,
                         @Header("token") String token,
                         @Path("pathName") String pathName,
                         @Path("methodName") String methodName,
                         @Body HashMap<String, Object> params);

}
