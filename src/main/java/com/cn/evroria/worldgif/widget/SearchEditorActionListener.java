/*
 * Handles the keyboard's search action the same way as the search button, then hides the keyboard.
 * It returns true for the search action, even when empty text is refused, so the action counts as
 * handled. Any other action returns false and gets the default handling.
 */
package com.cn.evroria.worldgif.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cn.evroria.worldgif.R;
import com.cn.galvatro.library.util2.ToastUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchLayout layout;

    SearchEditorActionListener(SearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = "" + layout.editText.getText().toString().trim();
            if (text.length() == 0 && layout.focusable) {
                ToastUtil.showToast(layout.getContext(), R.string.error_invalid_search);
                // The keyboard is left open when an empty search is refused.
                return true;
            }
            if (null != layout.callback) {
                layout.callback.onSearch(text, true);
            }
            layout.hideKeyboard();
            return true;
        }
        return false;
    }
}
