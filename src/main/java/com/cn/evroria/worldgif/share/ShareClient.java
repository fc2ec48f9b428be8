/*
 * Thin wrapper over CommonParams bound to ApiEndpoints.apiBaseUrl. share() hands the callback,
 * request code and params straight to post() in the order post expects.
 */
package com.cn.evroria.worldgif.share;

import android.app.Activity;

import com.cn.evroria.worldgif.base.MyApplication;
import com.cn.galvatro.library.http.callback.HttpCallback;

import java.util.HashMap;

/**
 * Sends share requests to the app's server; the request code names the server method.
 */
public class ShareClient extends CommonParams {

    public ShareClient(Activity activity) {
        // The cast requires the activity's application context to be MyApplication; any other
        // Application throws ClassCastException here.
        super(activity, (MyApplication) activity.getApplicationContext(), ApiEndpoints.apiBaseUrl);
    }

    public void share(HttpCallback callback, HashMap<String, Object> params, String requestCode) {
        post(callback, requestCode, params);
    }
}
