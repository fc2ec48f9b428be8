/*
 * Draws the normal ImageView content into an offscreen layer and keeps it only where a
 * subclass-supplied mask bitmap has alpha, using DST_IN compositing. The mask is fetched lazily on
 * the first draw and cached in a field. Overriding invalidate() clears that cache, so the next
 * onDraw asks getBitmap() again.
 */
package com.cn.galvatro.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that keeps its image only where the mask from getBitmap() is opaque. The mask is made
 * again after each invalidate().
 */
public abstract class MaskImageView extends ImageView {
    protected Context context;
    private Bitmap mask;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskImageView(Context context) {
        super(context);
        this.context = context;
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public abstract Bitmap getBitmap();

    public boolean isMaskEnabled() {
        return true;
    }

    @Override
    public void invalidate() {
        mask = null;
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero-sized view has nothing to show, and returning here means getBitmap() is never
        // asked for a mask before the view has a size.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The offscreen layer limits DST_IN to this view's own pixels; drawn straight onto the
        // window canvas, it would also cut into whatever lies behind the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        if (mask == null) {
            mask = getBitmap();
        }
        // DST_IN keeps the already drawn image scaled by the mask's alpha: an opaque mask pixel
        // keeps the image and a transparent one erases it. The mask is drawn unscaled at 0,0, so
        // its size should match the view's.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, maskPaint);
        // Restoring composites the masked layer back onto the view's canvas.
        canvas.restoreToCount(layer);
    }
}
