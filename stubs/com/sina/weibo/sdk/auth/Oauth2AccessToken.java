// Stand-in for the Sina Weibo SDK's auth.Oauth2AccessToken (com.sina.weibo.sdk; not served by any
// reachable registry): the token a Weibo sign-in hands back, read from its result Bundle
// ("access_token", "expires_in" in seconds from now, "phone_num").
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
    private String token;
    private long expiresTime;
    private String phoneNum;

    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        // The uid and refresh_token fields of the Bundle are not read here, while the Weibo SDK's
        // token keeps them as well.
        accessToken.token = values.getString("access_token");
        String expiresIn = values.getString("expires_in");
        if (!TextUtils.isEmpty(expiresIn)) {
            accessToken.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        }
        accessToken.phoneNum = values.getString("phone_num");
        return accessToken;
    }

    public String getToken() {
        return token;
    }

    /** Milliseconds since the epoch; 0 when unknown. */
    public long getExpiresTime() {
        return expiresTime;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    /** A token is present and not yet expired. */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && expiresTime > System.currentTimeMillis();
    }
}
