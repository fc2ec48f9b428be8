/*
 * Shows a ZoomWebView at full size and animates its scale with a Rebound spring. retry(url)
 * records the url, loads it and restarts the spring. A ValueChangeListener feeds each spring value
 * back to applySpringValue. A RetryClickListener, given this container, handles clicks using the
 * stored target.
 */
package com.cn.galvatro.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

/**
 * Holds a ZoomWebView. retry(url) loads the page and springs the view up from a smaller size; a
 * click on the container loads the last url again.
 */
public class ZoomContainer extends FrameLayout {

    String retryTarget;
    final ZoomWebView webView;
    /**
     * Each container creates its own SpringSystem, so its spring runs independently of any other
     * container's, with Rebound's default spring settings.
     */
    private final Spring spring = SpringSystem.create().createSpring();

    public ZoomContainer(Context context) {
        this(context, null);
    }

    public ZoomContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new ZoomWebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        spring.addListener(new ValueChangeListener(this));
        setOnClickListener(new RetryClickListener(this));
    }

    public void retry(String url) {
        retryTarget = url;
        webView.loadUrl(url);
        // setCurrentValue jumps the spring to 0.8 and setEndValue animates it toward 1, so each
        // retry shows the page growing from 80% to full size.
        spring.setCurrentValue(0.8).setEndValue(1);
    }

    /**
     * Scales both axes equally about the view's pivot, so a value of 0.9 draws the page at 90% of
     * its width and height.
     */
    void applySpringValue(double value) {
        webView.setScaleX((float) value);
        webView.setScaleY((float) value);
    }
}
