// Stand-in for the Umeng social SDK 6.0's UMAuthListener (com.umeng.socialize; not served by any
// reachable registry): the outcome of a sign-in or user-info request, on the main thread.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
