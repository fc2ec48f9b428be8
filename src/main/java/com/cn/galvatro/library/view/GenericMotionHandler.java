/*
 * Generic motion listener for the zoom web view that consumes nothing: returning false passes
 * every generic motion event on to the view's own handling.
 */
package com.cn.galvatro.library.view;

import android.view.MotionEvent;
import android.view.View;

class GenericMotionHandler implements View.OnGenericMotionListener {

    final ZoomWebView owner;

    GenericMotionHandler(ZoomWebView zoomWebView) {
        this.owner = zoomWebView;
    }

    @Override
    public boolean onGenericMotion(View view, MotionEvent motionEvent) {
        return false;
    }
}
