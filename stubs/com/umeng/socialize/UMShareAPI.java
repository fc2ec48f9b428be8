// Stand-in for the Umeng social SDK 6.0's UMShareAPI (com.umeng.socialize; not served by any
// reachable registry). It answers as a device on which the QQ, WeChat and Weibo apps are not
// installed: isInstall is false, and sign-in, user info and sharing (ShareAction) end in onError.
// Only a test's own call to setPlatformAnswer makes a platform answer instead; nothing in the app
// calls it. Listeners are called on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** Platforms that answer, with the map their sign-in and user info hand back. */
    private static final Map<SHARE_MEDIA, Map<String, String>> answers = new EnumMap<>(SHARE_MEDIA.class);

    /**
     * Test hook, not called by the app: makes platform answer as if its app were installed, with
     * data as the map that doOauthVerify and getPlatformInfo hand back (and shares to it succeed).
     * A null map makes it not installed again.
     */
    public static synchronized void setPlatformAnswer(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) answers.remove(platform);
        else answers.put(platform, new HashMap<>(data));
    }

    /** The platform's answer, or null when it is not installed. */
    static synchronized Map<String, String> answer(SHARE_MEDIA platform) {
        Map<String, String> data = answers.get(platform);
        return data == null ? null : new HashMap<>(data);
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable(platform + " is not installed");
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return answer(platform) != null;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        reply(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        reply(platform, ACTION_GET_PROFILE, listener);
    }

    /** Results come back from the platform apps; as none is ever started, there is nothing to pass on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void reply(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final Map<String, String> data = answer(platform);
        Log.d("auth " + platform + " action " + action + (data != null ? " -> " + data : ": not installed"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (data != null) listener.onComplete(platform, action, data);
                else listener.onError(platform, action, notInstalled(platform));
            }
        });
    }
}
