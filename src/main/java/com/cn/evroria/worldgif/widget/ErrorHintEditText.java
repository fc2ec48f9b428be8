/*
 * Compound view that pairs a clearable text field with an error text view. Every constructor runs
 * init. init reads the text and hint colours, hint, input mode and maximum length from attributes
 * or defaults, inflates the layout into this view and configures the field. Callers then read or
 * set the field's text and show or hide the error message.
 */
package com.cn.evroria.worldgif.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.evroria.worldgif.R;
import com.cn.galvatro.library.view.ClearEditTextView;

public class ErrorHintEditText extends LinearLayout {
    private ClearEditTextView editText;
    private TextView errorView;
    Context context;
    private int textColor;
    private int hintColor;
    private String hint;
    private int inputType;
    private int maxLength;


    public ErrorHintEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ErrorHintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ErrorHintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.ErrorHintEditText, 0, 0);
            textColor = typedArray.getColor(R.styleable.ErrorHintEditText_inputTextColor
                    , context.getResources().getColor(R.color.error_edit_text_black));
            hintColor = typedArray.getColor(R.styleable.ErrorHintEditText_hintColor
                    , context.getResources().getColor(R.color.error_edit_hint_gray));
            hint = typedArray.getString(R.styleable.ErrorHintEditText_hintText);
            // -1 marks an absent attribute; for maxLength it means no length filter is added.
            inputType = typedArray.getInt(R.styleable.ErrorHintEditText_inputMode, -1);
            maxLength = typedArray.getInt(R.styleable.ErrorHintEditText_maxInputLength, -1);
            typedArray.recycle();
        } else {
            textColor = context.getResources().getColor(R.color.error_edit_text_black);
            hintColor = context.getResources().getColor(R.color.error_edit_hint_gray);
            // maxLength stays 0 here, which also skips the length filter, and the hint is set to
            // null.
            inputType = -1;
        }


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_error_hint_edit, this);
        editText = (ClearEditTextView) view.findViewById(R.id.error_hint_edit_clear_edit);
        errorView = (TextView) view.findViewById(R.id.error_hint_edit_tv_msg);
        editText.setHintTextColor(hintColor);
        editText.setTextColor(textColor);
        // setFilters replaces the field's existing filters. For example, maxLength 11 lets at most
        // 11 characters in.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // 0 is phone, 1 is masked text and 2 is numeric. Any other value keeps the layout's input
        // type.
        switch (inputType) {
            case 0:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 1:
                // The password variation only takes effect when combined with the text class, so
                // both flags are set.
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
        editText.setHint(hint);
    }

    public String getEditTextContent() {
        // The text is returned as typed, untrimmed; appending "" changes nothing.
        return editText.getText().toString() + "";
    }

    public void setEditTextContent(CharSequence text) {
        editText.setText(text);
        if (text != null){
            // Moves the cursor to the end of the new text. With null text the field is still set,
            // but the selection is left alone.
            editText.setSelection(text.length());
        }
    }

    public void showError(String msg) {
        // Appending "" turns a null msg into the text "null".
        errorView.setText(msg + "");
        errorView.setVisibility(VISIBLE);
    }

    public void hideError() {
        errorView.setText("");
        // GONE removes the error line from the layout, so it takes no space while hidden.
        errorView.setVisibility(GONE);
    }

}
