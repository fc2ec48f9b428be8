/*
 * Turns two-finger pinches on the zoom web view into single zoom steps on its owner. When a second
 * finger goes down, both pointer positions are stored as a baseline. On each two-finger move, the
 * gap between the fingers is compared with the baseline gap: if it shrank by at least 25 pixels
 * zoomOut is called, if it grew by at least 25 zoomIn is called, and then the current positions
 * become the new baseline. Lifting the last finger clears the baseline to -1, and events are never
 * consumed.
 */
package com.cn.galvatro.library.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.cn.galvatro.library.util2.Logger;

class PinchZoomTouchListener implements View.OnTouchListener {

    final ZoomWebView owner;
    /**
     * Finger positions from the previous event, used as the baseline; -1 in both x fields means no
     * pinch is being tracked.
     */
    private float lastX0;
    private float lastX1;
    private float lastY0;
    private float lastY1;
    private float currentX0;
    private float currentX1;
    private float currentY0;
    private float currentY1;

    PinchZoomTouchListener(ZoomWebView zoomWebView) {
        this.owner = zoomWebView;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        float disOld;
        float disNew;
        switch (motionEvent.getActionMasked()) {
            // On ACTION_UP, once fewer than two pointers remain, the baseline is cleared so
            // no later move compares against old finger positions.
            case MotionEvent.ACTION_UP:
                if (motionEvent.getPointerCount() < 2) {
                    this.lastX0 = -1.0f;
                    this.lastY0 = -1.0f;
                    this.lastX1 = -1.0f;
                    this.lastY1 = -1.0f;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionEvent.getPointerCount() == 2 && (this.lastX0 != -1.0f || this.lastX1 != -1.0f)) {
                    this.currentX0 = motionEvent.getX(0);
                    this.currentY0 = motionEvent.getY(0);
                    this.currentX1 = motionEvent.getX(1);
                    this.currentY1 = motionEvent.getY(1);
                    // Straight-line distance between the two fingers; e.g. a baseline gap of 200
                    // and a new gap of 230 differ by 30, which reaches 25 and zooms in.
                    disOld = (float) Math.sqrt(Math.pow(this.lastX1 - this.lastX0, 2.0d) + Math.pow(this.lastY1 - this.lastY0, 2.0d));
                    disNew = (float) Math.sqrt(Math.pow(this.currentX1 - this.currentX0, 2.0d) + Math.pow(this.currentY1 - this.currentY0, 2.0d));
                    Logger.debug("onTouch", "disOld=" + disOld + "|disNew=" + disNew);
                    if (disOld - disNew >= 25.0f) {
                        this.owner.zoomOut();
                        Logger.debug("onTouch", "zoomOut");
                    } else if (disNew - disOld >= 25.0f) {
                        this.owner.zoomIn();
                        Logger.debug("onTouch", "zoomIn");
                    }
                    // The baseline moves on every two-finger event, even when no zoom fired, so
                    // each event's change is judged alone and a pinch slower than 25 pixels per
                    // event never zooms.
                    this.lastX0 = this.currentX0;
                    this.lastX1 = this.currentX1;
                    this.lastY0 = this.currentY0;
                    this.lastY1 = this.currentY1;
                }
                break;
            // second pointer down, whichever finger it is: remember the starting positions of both fingers
            case MotionEvent.ACTION_POINTER_DOWN:
                if (motionEvent.getPointerCount() == 2) {
                    this.lastX0 = motionEvent.getX(0);
                    this.lastY0 = motionEvent.getY(0);
                    this.lastX1 = motionEvent.getX(1);
                    this.lastY1 = motionEvent.getY(1);
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the web view still receives and handles
        // it itself.
        return false;
    }
}
