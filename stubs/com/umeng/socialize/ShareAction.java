// Stand-in for the Umeng social SDK 6.0's ShareAction (com.umeng.socialize; not served by any
// reachable registry): shares media (and text) to one platform. As the platform apps are not
// installed here, share ends in onError, unless a test made the platform answer through
// UMShareAPI.setPlatformAnswer; then it ends in onResult. The listener is called on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private Object media;
    private String text;

    /**
     * The activity is not kept here, while Umeng's ShareAction holds it to open the platform app.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMEmoji emoji) {
        media = emoji;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = this.platform;
        final UMShareListener listener = this.listener;
        final boolean installed = UMShareAPI.answer(platform) != null;
        Log.d("share " + media + " text " + text + " to " + platform + (installed ? "" : ": not installed"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (installed) listener.onResult(platform);
                else listener.onError(platform, UMShareAPI.notInstalled(platform));
            }
        });
    }
}
