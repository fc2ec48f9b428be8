/*
 * Handles a tap on the search button and reports the trimmed text as a button search. When the bar
 * is focusable, empty text shows the invalid-search toast instead. When it is not focusable, empty
 * text is still reported.
 */
package com.cn.evroria.worldgif.widget;

import android.view.View;

import com.cn.evroria.worldgif.R;
import com.cn.galvatro.library.util2.ToastUtil;

class SearchClickListener implements View.OnClickListener {
    final SearchLayout layout;

    SearchClickListener(SearchLayout layout) {
        this.layout = layout;
    }


    @Override
    public void onClick(View v) {
        String text = ""+layout.editText.getText().toString().trim();
        if (text.length() == 0 && layout.focusable) {
            ToastUtil.showToast(layout.getContext(), R.string.error_invalid_search);
            return;
        }
        if (null != layout.callback) {
            layout.callback.onSearch(text, true);
        }

    }
}
