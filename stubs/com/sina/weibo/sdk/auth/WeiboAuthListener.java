// Stand-in for the Sina Weibo SDK's auth.WeiboAuthListener (com.sina.weibo.sdk; not served by any
// reachable registry): the outcome of a Weibo sign-in.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    /** values holds the token fields read by Oauth2AccessToken.parseAccessToken. */
    void onComplete(Bundle values);

    void onCancel();

    void onWeiboException(WeiboException e);
}
