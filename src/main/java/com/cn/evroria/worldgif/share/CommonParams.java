/*
 * An HTTP client that stamps every outgoing parameter map with the platform, language and current
 * timestamp, and with the user id when one is set.
 */
package com.cn.evroria.worldgif.share;

import android.content.Context;

import com.cn.evroria.worldgif.base.MyApplication;
import com.cn.galvatro.library.http.BaseHttpClient;
import com.cn.galvatro.library.util2.GlobalConfig;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

public class CommonParams extends BaseHttpClient {

    Context context;

    @Inject @Singleton public CommonParams(Context context, MyApplication application, String baseUrl) {
        super(context, baseUrl);
        this.context = context;
    }

    @Override
    public HashMap<String, Object> addCommonParams(HashMap<String, Object> map) {
        // Writes into the caller's map in place, overwriting any keys with the same names, and
        // returns that same map.
        map.put("platform", GlobalConfig.platformType.toString());
        map.put("language", GlobalConfig.language.toString());
        map.put("timestamp",System.currentTimeMillis());
        // The user id is added only when it differs from -100.
        if (-100!=getApplication().getLoginInfo().userId)
            map.put("userId", getApplication().getLoginInfo().userId);
        return map;
    }

    public MyApplication getApplication() {
        // The cast fails with ClassCastException if the application context is not a
        // MyApplication.
        return (MyApplication)context.getApplicationContext();
    }
}
