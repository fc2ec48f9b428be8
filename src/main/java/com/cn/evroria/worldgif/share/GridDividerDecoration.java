/*
 * Sets item spacing for RecyclerView grids and, in a staggered grid, adjusts each child's side
 * margins to match the column it sits in. getItemOffsets gives each item a bottom gap of three
 * times spacing. Under GridLayoutManager it also adds a right gap, then removes the bottom gap for
 * the last row and the right gap for the last column using isLastRow and isLastColumn. In a
 * staggered grid, onDraw sorts the children into left, center or right by their right edge against
 * screenWidth. It sets their margins and caches the result in view tags keyed by span index.
 */
package com.cn.evroria.worldgif.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.cn.evroria.worldgif.R;

/**
 * Adds bottom and right offsets between grid items. In a staggered grid it also sorts each child
 * into a left, center or right column and sets its side margins once per column it lands in.
 */
public class GridDividerDecoration  extends RecyclerView.ItemDecoration {

    /**
     * Theme drawable for android.R.attr.listDivider; its intrinsic width and height size the
     * painted dividers, and its width also enters applyAlignment's arithmetic.
     */
    private Drawable divider;
    /**
     * Base unit in pixels: bottom and right offsets are three times it, and side margins are zero,
     * one or two times it.
     */
    private int spacing=3;
    /**
     * Replaced in the constructor by the display width in pixels; applyAlignment divides it by the
     * span count to estimate a column width.
     */
    private int screenWidth=3;

    public GridDividerDecoration(Context mContext) {
        // Defaults to spacing 1, which gives offsets of 3 pixels.
        this(mContext, 1);
    }

    public GridDividerDecoration(Context mContext, int spacing) {
        this(mContext, spacing, false);
    }

    public GridDividerDecoration(Context mContext, int spacing, boolean includeEdge) {
        this.includeEdge = includeEdge;
        this.spacing=spacing;
        // The display width is used, not the RecyclerView's own width, so the column estimates
        // match the list only when it spans the whole screen.
        screenWidth=mContext.getResources().getDisplayMetrics().widthPixels;
        int[] attrs = new int[]{android.R.attr.listDivider};
        // Index 0 of the returned TypedArray reads listDivider from the context's theme, and
        // recycle hands the array back afterwards.
        TypedArray a = mContext.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        a.recycle();

    }

    /**
     * Tag key for the cached Alignment. View.setTag(int, Object) rejects keys whose top byte is
     * below 2; both keys here are negative, so their top byte is 0xFF and they are accepted.
     */
    final int tagKey=-10000;
    /** Key for the column (span index) the cached Alignment was set for. */
    final int columnTagKey=-10001;

    /**
     * When true, adapter position 0 gets no bottom offset in a staggered grid and is left out of
     * applyAlignment.
     */
    boolean includeEdge;

    /**
     * Needs an attached adapter, since its item count is read first. Example with spacing 1 under
     * GridLayoutManager with 3 spans and 10 items: position 4 gets right 3 and bottom 3. Position
     * 8 gets right 0 because (8+1)%3 is 0. Position 9 gets bottom 0 as the only item past 10 -
     * 10%3 = 9, and keeps right 3.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int count = getSpanCount(parent);
        int itemCount=parent.getAdapter().getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {

            // In a staggered grid with includeEdge, position 0 keeps whatever bottom value outRect
            // already held.
            if (includeEdge) {
                if (itemPosition != 0) {
                    outRect.bottom = spacing * 3; // item bottom
                }
            } else {
                outRect.bottom = spacing * 3; // item bottom
            }
        } else {
            outRect.bottom = spacing * 3; // item bottom
        }
        // An item in both the last row and the last column loses both offsets.
        if (layoutManager instanceof GridLayoutManager) {

            outRect.right = spacing * 3;
            if (isLastRow(parent, itemPosition, count, itemCount)) {
                outRect.bottom = 0;
            }
            if (isLastColumn(parent, itemPosition, count, itemCount)) {
                outRect.right = 0;
            }

        }



    }


    /**
     * Paints no divider; in a staggered grid it uses each draw pass to set child margins.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            applyAlignment(c, parent);
        }
    }

    /*
   * 水平轴线
   * */
    public void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        // Paints the divider in a strip under each attached child. The strip runs from the left
        // margin edge to past the right margin by the divider's width, so it reaches into a
        // right-side divider.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin
                    + divider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * 垂直轴線
     */
    public void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        // Paints the divider as a column just right of each attached child, spanning its height
        // including top and bottom margins.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * 對組別軸線：按所在列调整左右边距
     */
    private void applyAlignment(Canvas canvas, RecyclerView parent)
    {
        int childCount=parent.getChildCount();
        int columnCount=getSpanCount(parent);
        // Example: a 1080-pixel screen with 3 columns gives columnWidth 360.
        int columnWidth=screenWidth/columnCount;
        for (int i = 0; i < childCount; i++)
        {

            // Adapter position 0 is skipped, whichever child holds it.
            if (includeEdge) {
                if (parent.getChildAdapterPosition(parent.getChildAt(i)) == 0) {
                    continue;
                }

            }
            final View child = parent.getChildAt(i);
            Alignment alignment;
            // The tags stay on the view, so its margins are set once per column; a view recycled
            // into another column is sorted again.
            final int column = ((StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams()).getSpanIndex();
            // Integer.valueOf(column).equals returns false when the column tag is missing, so a
            // view carrying only an alignment tag is sorted again.
            if(child.getTag(tagKey)!=null && Integer.valueOf(column).equals(child.getTag(columnTagKey)))
            {
                alignment=(Alignment)child.getTag(tagKey);
            }

            else
            {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // rightEdge includes any right margin set on an earlier pass.
                final int rightEdge = child.getRight() + params.rightMargin;
                final int bottom = rightEdge + divider.getIntrinsicWidth();
                float away=1.5f;
                // With columnWidth 360, a right edge below 540 means left, above 1080 - 180 = 900
                // means right, and anything from 540 to 900 means center. Each branch gives the
                // child side margins that total spacing*2.
                if(away*columnWidth>rightEdge)
                {
                    alignment=Alignment.left;
                    params.leftMargin=0;
                    params.rightMargin=spacing*2;
                    child.setTag(tagKey,alignment);

                    //left
                }
                else if(screenWidth-columnWidth*0.5<rightEdge)
                {
                    alignment=Alignment.right;
                    child.setTag(tagKey,alignment);
                    params.leftMargin=spacing*2;
                    params.rightMargin=0;

                    //right
                }
                else
                {
                    alignment=Alignment.center;
                    child.setTag(tagKey,alignment);
                    params.leftMargin=spacing*1;
                    params.rightMargin=spacing*1;
                }
                // setLayoutParams requests a new layout, so the margins show on the next pass; the
                // tag check stops the margins from being set again on every frame.
                child.setLayoutParams(params);
                // Records the span index so that a rebind into another column is detected.
                child.setTag(columnTagKey, column);

            }


            }


    }
    /*
    * 一行的格子数
    * */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        // Returns -1 for any other layout manager. getItemOffsets uses the count only in its
        // GridLayoutManager branch, and applyAlignment runs only for staggered grids, so the -1 is
        // never divided by.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        return spanCount;
    }
    /**
     * 判断是否为最后一行
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            // With 10 items in 3 spans, 10 - 10 % 3 = 9, so only position 9 counts as the last
            // row; with 9 items a full last row starts at 9 - 3 = 6.
            childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
            if (pos >= childCount)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Uses the same cut-off as GridLayoutManager, treating each row as spanCount
                // consecutive positions.
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    return true;
            } else
            // StaggeredGridLayoutManager 且横向滚动
            {
                // 如果是最后一行，则不需要绘制底部
                if ((pos + 1) % spanCount == 0) {
                    // With 3 spans, positions 2, 5, 8 and so on sit in the last span, which is the
                    // bottom row when scrolling sideways.
                    return true;
                }
            }
        }

        return false;
    }

    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            // Counts positions only, taking each item as one span: with 3 spans, positions 2, 5
            // and 8 end a row.
            if ((pos + 1) % spanCount == 0)
            {// 如果是最后一列，则不需要绘制右边
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0)
                {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                // When scrolling horizontally, the last spanCount positions, or those past the last
                // full multiple of spanCount, form the last column.
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        return false;
    }
    enum Alignment
    {
        /**
         * The column band a staggered child fell into, cached in its tagKey tag.
         */
        left,center,right
    }
}
