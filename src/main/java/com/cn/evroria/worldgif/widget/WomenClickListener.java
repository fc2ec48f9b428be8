/*
 * Click on the women text in SexLayout's v20 layout; chooses sex 0 and notifies its callback if
 * one is set.
 */
package com.cn.evroria.worldgif.widget;

import android.view.View;

class WomenClickListener implements View.OnClickListener {
    final SexLayout layout;

    WomenClickListener(SexLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.chooseSex(0);
    }
}
