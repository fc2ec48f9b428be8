/*
 * Reads SearchLayout's editText and callback fields directly, trims the text and calls onSearch
 * with true. When no callback is set, the tap is ignored.
 */
package com.cn.evroria.worldgif.widget;

import android.view.View;

/**
 * Overlay tap handler. It passes the current text, even an empty one, with no check.
 */
class OverlayClickListener implements View.OnClickListener {
    final SearchLayout layout;

    OverlayClickListener(SearchLayout layout) {
        this.layout = layout;
    }


    @Override
    public void onClick(View v) {
        String text = "" + layout.editText.getText().toString().trim();
        if (null != layout.callback) {
            layout.callback.onSearch(text, true);
        }
    }
}
