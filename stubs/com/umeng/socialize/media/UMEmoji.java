// Stand-in for the Umeng social SDK 6.0's media.UMEmoji (com.umeng.socialize; not served by any
// reachable registry): an animated picture (GIF) to share, given by its URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji {
    final String url;

    public UMEmoji(Context context, String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "UMEmoji " + url;
    }
}
