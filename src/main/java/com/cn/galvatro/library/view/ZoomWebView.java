/*
 * Sets up a WebView for pinch zoom: it enables zoom support in the settings, then attaches a touch
 * listener, a generic-motion handler and a chrome client, each constructed with this view.
 */
package com.cn.galvatro.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that zooms in or out by one step on each two-finger pinch (PinchZoomTouchListener).
 */
public class ZoomWebView extends WebView {

    public ZoomWebView(Context context) {
        this(context, null);
    }

    public ZoomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Zoom stays off in a WebView unless the settings enable it.
        getSettings().setSupportZoom(true);
        setOnTouchListener(new PinchZoomTouchListener(this));
        setOnGenericMotionListener(new GenericMotionHandler(this));
        setWebChromeClient(new ProgressWebChromeClient(this));
    }
}
