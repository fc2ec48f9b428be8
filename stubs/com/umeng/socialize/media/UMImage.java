// Stand-in for the Umeng social SDK 6.0's media.UMImage (com.umeng.socialize; not served by any
// reachable registry): a picture to share, given by its URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "UMImage " + url;
    }
}
