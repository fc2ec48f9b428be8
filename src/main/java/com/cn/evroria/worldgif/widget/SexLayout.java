/*
 * Two-option sex selector. It inflates a layout with two variants, v20 with plain texts and v21
 * with cards, and wires only the visible one. Taps reach chooseSex for v20 or selectSex for v21.
 * Each of these stores the value, notifies the callback and restyles the two texts. setSexSelect
 * restyles without notifying. 0 selects women and every other value selects men.
 */
package com.cn.evroria.worldgif.widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.evroria.worldgif.R;

public class SexLayout extends LinearLayout {
    /**
     * Package-visible; together with v21Layout, its visibility decides which style method
     * setSexSelect runs.
     */
    LinearLayout v20Layout;
    private CardView v21Layout;
    private TextView womenText;
    private TextView menText;
    private CardView womenCard;
    private CardView menCard;
    SexCallback callback;
    /**
     * Starts at 1, so getSex returns the men value before any tap, while init applies no styling;
     * the look comes from the layout until a selection is made.
     */
    private int sex = 1;

    public SexLayout(Context context) {
        super(context);
        init(context);
    }

    public SexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SexLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_sex, this);
        v20Layout = (LinearLayout) view.findViewById(R.id.sex_layout_v20);
        v21Layout = (CardView) view.findViewById(R.id.sex_layout_v21);

        // The inflated layout decides which variant is visible. If both are visible, the card
        // variant's text views replace the plain ones.
        if (v20Layout.getVisibility() == VISIBLE){
            menText = (TextView) view.findViewById(R.id.sex_tv_men_v20);
            womenText = (TextView) view.findViewById(R.id.sex_tv_women_v20);
            menText.setOnClickListener(new MenClickListener(this));
            womenText.setOnClickListener(new WomenClickListener(this));
        }

        if (v21Layout.getVisibility() == VISIBLE){
            menCard = (CardView) view.findViewById(R.id.sex_men);
            womenCard = (CardView) view.findViewById(R.id.sex_women);
            menText = (TextView) view.findViewById(R.id.sex_tv_men);
            womenText = (TextView) view.findViewById(R.id.sex_tv_women);
            menCard.setOnClickListener(new MenCardListener(this));
            womenCard.setOnClickListener(new WomenCardListener(this));
        }

    }

    public void setSexCallBack(SexCallback callback) {
        this.callback = callback;
    }

    public int getSex(){
        return sex;
    }

    /**
     * For values set from code; isSet true keeps the callback silent. If both variants are
     * visible, both styles run, the colour one last, and if neither is visible nothing changes.
     */
    public void setSexSelect(int sex) {
        if (v20Layout.getVisibility() == VISIBLE){
            applySexBackgrounds(sex, true);
        }

        if (v21Layout.getVisibility() == VISIBLE){
            applySexColors(sex, true);
        }

    }

    /**
     * Runs on a card tap; isSet false makes it notify the callback.
     */
    void selectSex(int sex) {
        applySexColors(sex, false);
    }

    /**
     * Stores sex, notifies the callback, then recolours both texts with flat colours: the selected
     * text gets white on blue and the other gets grey on grey.
     */
    private void applySexColors(int sex, boolean isSet) {
        this.sex = sex;
        if (this.callback != null && !isSet) {
            this.callback.onSexChanged(sex);
        }
        // Only 0 selects women; any other value, e.g. 2, is styled as men.
        if (0 == sex) {
            menText.setTextColor(getContext().getResources().getColor(R.color.sex_txt_gray));
            menText.setBackgroundColor(getContext().getResources().getColor(R.color.sex_bg_gray));
            womenText.setTextColor(getContext().getResources().getColor(R.color.white));
            womenText.setBackgroundColor(getContext().getResources().getColor(R.color.sex_bg_blue));
        } else {
            menText.setTextColor(getContext().getResources().getColor(R.color.white));
            menText.setBackgroundColor(getContext().getResources().getColor(R.color.sex_bg_blue));
            womenText.setTextColor(getContext().getResources().getColor(R.color.sex_txt_gray));
            womenText.setBackgroundColor(getContext().getResources().getColor(R.color.sex_bg_gray));
        }
    }

    /**
     * Runs on a text tap in the v20 layout; isSet false makes it notify the callback.
     */
    final void chooseSex(int sex) {
        applySexBackgrounds(sex, false);
    }

    /**
     * Same order as applySexColors, but the selected text gets its side's drawable background and
     * the other one turns transparent.
     */
    private void applySexBackgrounds(int sex, boolean isSet) {
        this.sex = sex;
        if (this.callback != null && !isSet) {
            this.callback.onSexChanged(sex);
        }
        if (0 == sex) {
            menText.setTextColor(getContext().getResources().getColor(R.color.sex_txt_gray));
            menText.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            womenText.setTextColor(getContext().getResources().getColor(R.color.white));
            womenText.setBackgroundResource(R.drawable.sex_layout_bg_right);
        } else {
            menText.setTextColor(getContext().getResources().getColor(R.color.white));
            menText.setBackgroundResource(R.drawable.sex_layout_bg_left);
            womenText.setTextColor(getContext().getResources().getColor(R.color.sex_txt_gray));
            womenText.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        }
    }

    /**
     * Taps pass only 0 or 1 here; setSexSelect never calls it.
     */
    public interface SexCallback {
        public void onSexChanged(int sex);
    }
}
