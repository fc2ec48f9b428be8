/*
 * Click on the men text in SexLayout's v20 layout; chooses sex 1 and notifies its callback if one
 * is set.
 */
package com.cn.evroria.worldgif.widget;

import android.view.View;

class MenClickListener implements View.OnClickListener {
    final SexLayout layout;

    MenClickListener(SexLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.chooseSex(1);
    }
}
