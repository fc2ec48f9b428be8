/*
 * Turns an EditText into a source of whole-text change notices: the view registers itself as its
 * own TextWatcher, and after each edit passes the full current text to the single callback set
 * through setIClearEditCallBack.
 */
package com.cn.galvatro.library.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that reports every text change to its TextChangeCallback.
 */
public class ClearEditTextView extends EditText implements TextWatcher {

    private TextChangeCallback callback;

    public interface TextChangeCallback {
        void onTextChange(String text);
    }

    public ClearEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added only after super has applied the XML attributes, so any initial text from the
        // layout never reaches the callback; only later edits do.
        addTextChangedListener(this);
    }

    public void setIClearEditCallBack(TextChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits made before a callback is set, or after it is set to null, are dropped rather than
        // queued.
        if (callback != null) {
            callback.onTextChange(s.toString());
        }
    }
}
