/*
 * Search bar made of a clearable text field, a square search button and an overlay that is shown
 * when the field is not focusable. init, run by both constructors, reads the height and
 * focusability from attributes, inflates the layout into this view and wires the listeners. Typed
 * changes go through SearchClearListener, while the button and the keyboard search action go
 * through the two search listeners. All of them report to the callback set by
 * setSearchContentCallBack, and they read editText, callback and focusable directly from this
 * view.
 */
package com.cn.evroria.worldgif.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cn.evroria.worldgif.R;
import com.cn.galvatro.library.view.ClearEditTextView;

public class SearchLayout extends LinearLayout {
    ClearEditTextView editText;
    private RelativeLayout searchButtonLayout;
    private RelativeLayout noSearchLayout;
    /**
     * Null until set; the text and search listeners check it for null before calling it.
     */
    SearchCallback callback;
    private ClearEditTextView.TextChangeCallback  editCallback = new SearchClearListener(this);
    boolean focusable;
    private float layoutHeight;

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attributes, layoutHeight stays 0 and focusable stays false.
        if (attrs != null) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.SearchLayout, 0, 0);
            // getDimension returns pixels. For example, a 48dp search_layout_height on a density
            // of 2 gives 96.
            layoutHeight = typedArray.getDimension(R.styleable.SearchLayout_searchHeight
                    , context.getResources().getDimension(R.dimen.search_layout_height));
            focusable = typedArray.getBoolean(R.styleable.SearchLayout_searchFocusable, false);

            typedArray.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_search, this);
        editText = (ClearEditTextView) view.findViewById(R.id.layout_search_clear_edit);
        searchButtonLayout = (RelativeLayout) view.findViewById(R.id.layout_search_rl_search);
        noSearchLayout = (RelativeLayout) view.findViewById(R.id.layout_search_no_search);
        editText.setIClearEditCallBack(editCallback);

        searchButtonLayout.setOnClickListener(new SearchClickListener(this));
        // A non-focusable bar shows the overlay and keeps the field unfocusable; taps on the
        // overlay go to OverlayClickListener.
        noSearchLayout.setVisibility(focusable ? GONE : VISIBLE);
        editText.setFocusable(focusable);
        editText.setOnEditorActionListener(new SearchEditorActionListener(this));
        noSearchLayout.setOnClickListener(new OverlayClickListener(this));

        ViewGroup.LayoutParams editParams = editText.getLayoutParams();
        // The float height is cut down to whole pixels, e.g. 96.6 becomes 96.
        editParams.height = (int) layoutHeight;
        editText.setLayoutParams(editParams);

        ViewGroup.LayoutParams layoutParams = searchButtonLayout.getLayoutParams();
        // The button uses the height for both sides, so it is a square as tall as the field.
        layoutParams.width = (int) layoutHeight;
        layoutParams.height = (int) layoutHeight;
        searchButtonLayout.setLayoutParams(layoutParams);


    }

    public void setEditTextContent(CharSequence text) {
        // Text set here is not typed, so it reports no change (a callback that clears the box
        // would otherwise call itself again).
        editText.setIClearEditCallBack(null);
        editText.setText(text);
        editText.setIClearEditCallBack(editCallback);
        if (text != null){
            // Puts the cursor after the new text; with null text the selection is left alone.
            editText.setSelection(text.length());
        }
    }

    public void setSearchContentCallBack(SearchCallback callback) {
        this.callback = callback;
    }

    /**
     * Applies to the inner field and its overlay only. It also takes focus and opens the keyboard.
     */
    @Override
    public void setFocusable(boolean focusable) {
        // Stored so the search listeners refuse empty text only while the field is focusable.
        this.focusable = focusable;
        noSearchLayout.setVisibility(focusable ? GONE : VISIBLE);
        editText.setFocusable(focusable);
        // Focus is requested and the keyboard toggled even when focusable is false.
        editText.requestFocus();
        showKeyboard();
    }


    public void hideKeyboard() {

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Nothing happens while the field has no window token, for example before it is attached.
        if (imm != null && null != editText && null != editText.getWindowToken()) {

            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        }

    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so calling this while the keyboard is
        // showing hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * isBtnSearch is true for the button and for the keyboard search action, and false for typed
     * changes.
     */
    public interface SearchCallback {
        public void onSearch(String keyword, boolean isBtnSearch);
    }
}
