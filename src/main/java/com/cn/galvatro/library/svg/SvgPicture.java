/*
 * Holds a recorded Picture together with its bounds and an optional viewBox that code in the same
 * package sets after construction.
 */
package com.cn.galvatro.library.svg;

import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;

public class SvgPicture {

    private Picture picture;
    private RectF bounds;
    private RectF viewBox = null;

    /**
     * The constructor and setViewBox are package-private, so only code in this package can create
     * instances or set the viewBox.
     */
    SvgPicture(Picture picture, RectF bounds) {
        this.picture = picture;
        this.bounds = bounds;
    }

    void setViewBox(RectF vb) {
        viewBox = vb;
    }

    /**
     * Each call wraps the same Picture in a new PictureDrawable.
     */
    public PictureDrawable toDrawable() {
        return new PictureDrawable(picture);
    }

    public Picture getPicture() {
        return picture;
    }

    public RectF getBounds() {
        return bounds;
    }

    public RectF getViewBox() { // Null if no viewBox has been set
        return viewBox;
    }
}
