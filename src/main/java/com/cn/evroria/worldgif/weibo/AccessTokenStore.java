/*
 * Writes the token string and its expiry time under fixed keys in a private preferences file.
 * apply() writes to disk in the background, so save returns before the data is on disk.
 */
package com.cn.evroria.worldgif.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token of the last authorisation in the app's preferences.
 */
public class AccessTokenStore {
    private static final String PREFS_NAME = "weiboAccessToken";

    public static void save(Context context, Oauth2AccessToken token) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("access_token", token.getToken())
                .putLong("expires_time", token.getExpiresTime())
                .apply();
    }
}
