/*
 * A click listener that dismisses the BottomPopup it was built with, whichever view it is attached
 * to.
 */
package com.cn.galvatro.library.popup;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final BottomPopup popup;

    DismissClickListener(BottomPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
