/*
 * Image view whose mask bitmap is either an ellipse filling the view or an SVG shape from a raw
 * resource. By default it uses the ellipse. After setCircle(false), getBitmap draws the SVG set
 * through the svg_raw_resource attribute, or a full black rectangle when no SVG is set. Both
 * static builders return a new ARGB_8888 bitmap of the requested size, drawn in opaque black.
 */
package com.cn.galvatro.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.cn.galvatro.library.R;
import com.cn.galvatro.library.svg.SvgParser;

public class ShapeImageView extends MaskImageView {
    /**
     * True selects the ellipse mask, and isMaskEnabled reports this flag.
     */
    private boolean circle = true;
    /**
     * Stays 0 when the attribute is absent or the view was built from code alone, which selects
     * the rectangle.
     */
    private int svgRawResource;

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomShapeImageView);
        this.svgRawResource = typedArray.getResourceId(R.styleable.CustomShapeImageView_svg_raw_resource, 0);
        typedArray.recycle();
    }

    public static Bitmap createSvgBitmap(Context context, int width, int height, int svgResId) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Anti-aliased, with an opaque black fill.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // The SVG is parsed again on each call and scaled to the given width and height.
        if (svgResId > 0) {
            canvas.drawPicture(SvgParser.parse(context.getResources().openRawResource(svgResId), width, height).getPicture());
        } else {
            canvas.drawRect(new RectF(0.0f, 0.0f, width, height), paint);
        }
        return bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        // Sizes come from the current layout, so this needs a laid-out view, since createBitmap
        // rejects a zero width or height.
        return isMaskEnabled() ? createCircleBitmap(getWidth(), getHeight()) : createSvgBitmap(this.context, getWidth(), getHeight(), this.svgRawResource);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        // Requests a redraw so the new shape takes effect.
        invalidate();
    }

    @Override
    public boolean isMaskEnabled() {
        return this.circle;
    }

    public static Bitmap createCircleBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        canvas.drawOval(new RectF(0.0f, 0.0f, width, height), paint);
        return bitmap;
    }
}
