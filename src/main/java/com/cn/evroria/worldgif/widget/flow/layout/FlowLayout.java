/*
 * Measure and layout walk the children with the same rule, so the two must stay in step. A child
 * wraps when the row already holds something and adding its margin-inclusive width would exceed
 * the width inside the padding. onMeasure sums row heights and keeps the widest row, while
 * onLayout places children using the same widths. GONE children take no space, and a child wider
 * than the row still gets a row of its own.
 */
package com.cn.evroria.worldgif.widget.flow.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when one no longer fits. With
 * singleLine set, children that do not fit on the first row are left out.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Read by both onMeasure and onLayout; change it together with a requestLayout so that both
     * passes see the same value.
     */
    boolean singleLine;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxLineWidth = widthSize - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width spec the size carries no limit, so wrapping is turned off and
        // every child goes on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // A used width of 0 gives every child the full width spec, so each child is measured
            // as if it were alone on a row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test keeps an oversized first child on the current row instead of
            // leaving an empty row above it. Example: with a row width of 300, children of 120,
            // 120 and 120 wrap at the third, since 240 + 120 > 300.
            if (!unbounded && lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // In single-line mode the loop ends at the first overflow, so later children add
                // nothing to the measured width or height.
                if (singleLine) break;
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            width = Math.max(width, lineWidth);
        }
        // Adds the last row, which the loop never closes. With no visible children, height stays 0
        // and only padding counts.
        height += lineHeight;
        // resolveSize honours an EXACTLY spec and caps at an AT_MOST one; for example, a wanted
        // 500 under AT_MOST 400 gives 400.
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge is in local coordinates because child.layout takes positions relative to
        // this view.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft(), top = getPaddingTop(), lineHeight = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap test as onMeasure, but against the laid-out width r - l rather than the
            // spec. Once full is set, this test is skipped for the rest of the loop.
            if (!full && left > getPaddingLeft() && left + childWidth > maxRight) {
                // Only singleLine turns an overflow into full; otherwise the step just starts a
                // new row.
                full = singleLine;
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            if (full) {
                // Children past the first row in single-line mode get a zero-size frame instead of
                // being removed, so they stay attached but draw nothing.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Margins offset the child inside its slot, and the slot's full width, margins
            // included, advances left.
            child.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margin params let the XML layout_margin attributes reach the measure and layout math.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Rejecting other params types makes addView convert them through
     * generateLayoutParams(LayoutParams), so the MarginLayoutParams casts in onMeasure and
     * onLayout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
