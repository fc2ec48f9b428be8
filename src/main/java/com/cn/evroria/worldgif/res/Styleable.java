package com.cn.evroria.worldgif.res;

import com.cn.evroria.worldgif.R;

/**
 * Attribute arrays of the project's custom views, declared in res/values/attrs.xml. The views read
 * the values by index, in the order the attrs are declared there.
 */
public final class Styleable {
    public static final int[] CardButton = R.styleable.CardButton;
    public static final int[] ErrorHintEditText = R.styleable.ErrorHintEditText;
    public static final int[] SearchLayout = R.styleable.SearchLayout;
}
