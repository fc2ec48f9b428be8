// Stand-in for the Sina Weibo SDK's net.RequestListener (com.sina.weibo.sdk; not served by any
// reachable registry): the outcome of a Weibo API request.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
    /** response is the API's JSON text. */
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
