/*
 * Click on the women card in SexLayout's v21 layout; selects sex 0 and notifies its callback if
 * one is set.
 */
package com.cn.evroria.worldgif.widget;

import android.view.View;

class WomenCardListener implements View.OnClickListener {
    final SexLayout layout;

    WomenCardListener(SexLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.selectSex(0);
    }
}
