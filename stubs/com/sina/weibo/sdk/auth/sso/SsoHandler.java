// Stand-in for the Sina Weibo SDK's auth.sso.SsoHandler (com.sina.weibo.sdk; not served by any
// reachable registry): single sign-on through the Weibo app, which is not installed here. No
// sign-in is ever started through this stand-in, so authorizeCallBack has no result to pass on.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;

public class SsoHandler {
    final Activity activity;
    final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
