/*
 * Connects an Rx subscription to HttpCallback. onNext casts each item to HttpModel, stamps it with
 * the request code and method given at construction, logs it and passes it on. onError builds an
 * HttpModel from a short error text and passes it on the same way. Both paths reach the callback
 * only when it is not null, and onStart and onCompleted do nothing.
 */
package com.cn.galvatro.library.http.callback;

import android.content.Context;

import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.util2.Logger;

import rx.Subscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class HttpSubscriber extends Subscriber {
    HttpCallback callback;
    String requestCode;
    HttpMethod httpType;
    Context context;

    public HttpSubscriber(HttpCallback callback, Context context, String requestCode,
                          HttpMethod httpType) {
        super();
        this.callback = callback;
        this.context = context;
        this.requestCode = requestCode;
        this.httpType = httpType;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

        String errorCodeText;
        // Timeouts and refused connections get fixed texts, and any other error uses its message.
        // A null message gives "error:null", because string concatenation turns null into "null".
        if (e instanceof SocketTimeoutException) {
            errorCodeText = "error:SocketTimeoutException";
        } else if (e instanceof ConnectException) {
            errorCodeText = "error:ConnectException";
        } else {
            errorCodeText = "error:" + e.getMessage();
        }
        if (null != callback) {
            HttpModel result = this.createErrorResult(errorCodeText);
            result.setRequestCode(requestCode);
            result.setHttpType(httpType);
            callback.onResult(result, result.requestCode, result.httpType);
        }

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onNext(Object result) {
        // Each item must be an HttpModel, or the cast throws ClassCastException.
        this.deliverResult((HttpModel) result);
    }

    public void deliverResult(HttpModel result) {
        result.setRequestCode(requestCode);
        result.setHttpType(httpType);
        Logger.debug("HttpResult",
                "result:" + result.toString());
        if (null != callback) {
            callback.onResult(result, result.requestCode, result.httpType);
        }
    }

    private HttpModel createErrorResult(String errorInfo) {
        return new HttpModel(errorInfo);
    }

}
