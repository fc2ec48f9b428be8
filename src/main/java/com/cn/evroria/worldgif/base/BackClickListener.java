/*
 * Back-arrow click handler for a title bar: it hides the soft keyboard, then finishes the owning
 * activity.
 */
package com.cn.evroria.worldgif.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final TitleBarActivity activity;

    BackClickListener(TitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.finish();
    }
}
