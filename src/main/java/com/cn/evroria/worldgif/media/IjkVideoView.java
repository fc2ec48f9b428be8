/*
 * A VideoView subclass that adds no behaviour; its only constructor takes layout attributes, so it
 * is built by inflation.
 */
package com.cn.evroria.worldgif.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video view of the details header, played by the platform's own player.
 */
public class IjkVideoView extends VideoView {

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
