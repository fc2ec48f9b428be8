/*
 * Sends JSON requests through Retrofit and RxJava, with subclasses adding common parameters. Each
 * public verb method first checks connectivity. When offline, it hands the callback an HttpModel
 * right away, carrying the no-network text plus the request code and method. When online, it wraps
 * the callback in an HttpSubscriber and calls execute. execute merges the parameters, signs them
 * into two header tokens, splits the request code into two URL segments and picks the matching
 * HttpService call. It runs the call on the io scheduler and delivers results on the Android main
 * thread. All requests share the one Retrofit client and service built in the constructor.
 */
package com.cn.galvatro.library.http;

import android.content.Context;

import com.cn.galvatro.library.R;
import com.cn.galvatro.library.util.NetworkUtils;
import com.cn.galvatro.library.util.UrlBuilder;
import com.cn.galvatro.library.http.callback.HttpCallback;
import com.cn.galvatro.library.http.callback.HttpSubscriber;
import com.cn.galvatro.library.util.response.JsonParseHelper;
import com.cn.galvatro.library.util2.GlobalConfig;
import com.cn.galvatro.library.util2.Logger;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Http request
 * <p>
 * Without a network connection the callback gets a model carrying the no-network message.
 */
public abstract class BaseHttpClient {
    /**
     * Only the connect timeout is set from this constant.
     */
    private static final int TIMEOUT_SECONDS = 10;
    /**
     * Field initializers run before the constructor body, so the interceptor already exists when
     * the builder adds it.
     */
    Interceptor interceptor = new JsonHeaderInterceptor(this);
    Context context;
    private Retrofit retrofit;
    private HttpService service;

    /**
     * The context is kept for the connectivity check, the no-network text and each HttpSubscriber.
     */
    public BaseHttpClient(Context context, String baseUrl) {
        this.context = context;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.addInterceptor(interceptor);
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        service = retrofit.create(HttpService.class);
    }

    /**
     * Get Method Request
     */
    public void get(final HttpCallback callback, String requestCode, HashMap<String, Object> params) {
        // Offline, no request is made and the callback runs synchronously on the calling thread
        // instead of through a subscriber.
        if (!NetworkUtils.isNetworkConnected(context)) {
            HttpModel model = noNetworkModel();
            model.setRequestCode(requestCode);
            model.setHttpType(HttpMethod.GET);
            callback.onResult(model, model.requestCode, model.httpType);
        } else {
            execute(new HttpSubscriber(callback, context, requestCode, HttpMethod.GET), requestCode, params, HttpMethod.GET);
        }
    }

    /**
     * post request
     */
    public void post(final HttpCallback callback, String requestCode, HashMap<String, Object> params) {
        // Delegates with showProgress set to true.
        post(callback, requestCode, params, true);
    }

    public void post(final HttpCallback callback, String requestCode, HashMap<String, Object> params, boolean showProgress) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            HttpModel model = noNetworkModel();
            model.setRequestCode(requestCode);
            model.setHttpType(HttpMethod.POST);
            callback.onResult(model, model.requestCode, model.httpType);
        } else {
            execute(new HttpSubscriber(callback, context, requestCode, HttpMethod.POST), requestCode, params, HttpMethod.POST);
        }
    }

    public void put(final HttpCallback callback, String requestCode, HashMap<String, Object> params) {
        put(callback, requestCode, params, true);
    }

    /**
     * put request
     */
    public void put(final HttpCallback callback, String requestCode, HashMap<String, Object> params, boolean showProgress) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            HttpModel model = noNetworkModel();
            model.setRequestCode(requestCode);
            model.setHttpType(HttpMethod.PUT);
            callback.onResult(model, model.requestCode, model.httpType);
        } else {
            execute(new HttpSubscriber(callback, context, requestCode, HttpMethod.PUT), requestCode, params, HttpMethod.PUT);
        }
    }

    /**
     * delete request
     */
    public void delete(final HttpCallback callback, String requestCode, HashMap<String, Object> params) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            HttpModel model = noNetworkModel();
            model.setRequestCode(requestCode);
            model.setHttpType(HttpMethod.DELETE);
            callback.onResult(model, model.requestCode, model.httpType);
        } else {
            execute(new HttpSubscriber(callback, context, requestCode, HttpMethod.DELETE), requestCode, params, HttpMethod.DELETE);
        }
    }


    /**
     * http request
     */
    private void execute(Subscriber<HttpModel> subscriber,
                         String requestCode,
                         HashMap<String, Object> params,
                         HttpMethod httpType) {
        // A null map is replaced with an empty one, so addCommonParams and the signing never see
        // null.
        if (null == params)
            params = new HashMap<String, Object>();
        // The subclass decides what the merged map holds; both tokens and the request body or
        // query use this result.
        HashMap<String, Object> nParams = addCommonParams(params);
        //get token
        String token = UrlBuilder.buildSignedUrl(false, GlobalConfig.appKey, nParams);
        String aToken = UrlBuilder.buildSignedUrl(true, GlobalConfig.appKey, nParams);

        // requestCode has the form "pathName/methodName"
        String pathName = "";
        String methodName = "";
        // For example "user/login" gives pathName "user" and methodName "login". Without a slash,
        // or with one only at index 0, both segments stay empty. For "a/b/c" only "a" and "b" are
        // used.
        if (requestCode.indexOf("/") > 0) {
            pathName = requestCode.split("/")[0];
            methodName = requestCode.split("/")[1];
        }
        // Logs the request code, method, app key and merged parameters under the "HttpResult" tag.
        Logger.debug("HttpResult", "request方法：" + requestCode + ";httpType = " + httpType + ";apiToken = " + GlobalConfig.appKey + " \n参数：" + nParams.toString());

        Observable<HttpModel> observable = null;
        // GET and DELETE encode the map as one JSON string in the "data" query parameter, while
        // POST and PUT send the map as the request body.
        switch (httpType) {
            case GET:
                observable = service.get(aToken, token, pathName, methodName, JsonParseHelper.toJson(nParams));
                break;
            case DELETE:
                observable = service.delete(aToken, token, pathName, methodName, JsonParseHelper.toJson(nParams));
                break;
            case POST:
                observable = service.post(aToken, token, pathName, methodName, nParams);
                break;
            case PUT:
                observable = service.put(aToken, token, pathName, methodName, nParams);
                break;
        }
        // HttpModelFunc hands each model through unchanged.
        observable = observable.map(new HttpModelFunc());
        //process线程，callback线程
        subscribe(observable, subscriber);
    }

    /**
     * adds the common parameters to the request parameters
     */
    public abstract HashMap<String, Object> addCommonParams(HashMap<String, Object> params);

    private <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // The request and its unsubscription run on the io scheduler, and the subscriber's
        // callbacks run on the Android main thread.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Built through the constructor, so state is false and count is 0, and the reason holds the
     * localized no-network text.
     */
    private HttpModel noNetworkModel() {
        return new HttpModel(context.getString(R.string.toast_no_network));
    }
}
