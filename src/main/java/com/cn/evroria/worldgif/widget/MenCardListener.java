/*
 * Click on the men card in SexLayout's v21 layout; selects sex 1 and notifies its callback if one
 * is set.
 */
package com.cn.evroria.worldgif.widget;

import android.view.View;

class MenCardListener implements View.OnClickListener {
    final SexLayout layout;

    MenCardListener(SexLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.selectSex(1);
    }
}
