/*
 * A PopupWindow that shows itself at full width along the bottom of the parent's window while it
 * is being constructed. It closes when its content view or the area outside it is tapped.
 */
package com.cn.galvatro.library.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BottomPopup extends PopupWindow {

    public BottomPopup(final Context context, View view, ViewGroup parent) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable()); // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // Showing happens here, so creating the object is enough to display it.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();

        // A tap on the content view itself also dismisses the popup.
        view.setOnClickListener(new DismissClickListener(this));
    }
}
