/*
 * Compound view that inflates a card holding one text into itself and styles it once, while it is
 * being constructed. Each constructor calls init. init reads the values from XML attributes when
 * they are given and uses defaults otherwise, then applies them to the inner card and text view.
 */
package com.cn.evroria.worldgif.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.evroria.worldgif.R;

/**
 * Card with centered text. Colour, radius and text come from the CardButton attrs.
 */
public class CardButton extends LinearLayout {
    private int cardColor;
    private int textColor;
    private float cardRadius;
    private String content;

    private CardView cardView;
    private TextView contentView;

    public CardButton(Context context) {
        super(context);
        init(context, null);
    }

    public CardButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public CardButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){

        if (attrs != null) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.CardButton, 0, 0);
            // A missing colour falls back to error_edit_text_black for the card and white for the
            // text. A missing radius is 0, and missing content gives null, so the text shows
            // empty.
            cardColor = typedArray.getColor(R.styleable.CardButton_cardButtonColor
                    ,context.getResources().getColor(R.color.error_edit_text_black));
            textColor = typedArray.getColor(R.styleable.CardButton_cardButtonTextColor
                    ,context.getResources().getColor(R.color.white));
            cardRadius = typedArray.getDimension(R.styleable.CardButton_cardButtonRadius
                    ,0);
            content = typedArray.getString(R.styleable.CardButton_cardButtonContent);

            // The typed array must be recycled once its values have been read.
            typedArray.recycle();
        } else {
            // Without attributes, content stays null and cardRadius stays 0, the field defaults.
            cardColor = context.getResources().getColor(R.color.error_edit_text_black);
            textColor = context.getResources().getColor(R.color.white);
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout to this view and returns this view,
        // so the ids are found among its children.
        View view = inflater.inflate(R.layout.layout_card_buttom, this);
        cardView = (CardView) view.findViewById(R.id.card_button_card);
        contentView = (TextView) view.findViewById(R.id.card_button_txt_content);
        // The fields are applied only here, and this class has no setters, so the look is fixed
        // after construction.
        cardView.setCardBackgroundColor(cardColor);
        cardView.setRadius(cardRadius);
        contentView.setText(content);
        contentView.setTextColor(textColor);


    }

}
