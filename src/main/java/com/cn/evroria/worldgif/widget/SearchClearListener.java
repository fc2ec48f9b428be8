package com.cn.evroria.worldgif.widget;

import com.cn.galvatro.library.view.ClearEditTextView;

/**
 * Reports every typed text change, including clearing, as a search with isBtnSearch false.
 */
class SearchClearListener implements ClearEditTextView.TextChangeCallback {
    final SearchLayout layout;

    SearchClearListener(SearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onTextChange(String text) {
        if (null != layout.callback) {
            layout.callback.onSearch(text, false);
        }
    }
}
