/*
 * Hides the face panel when the input field is tapped, and does nothing if the panel is already
 * hidden or gone.
 */
package com.cn.galvatro.library.face;

import android.view.View;

class HidePanelClickListener implements View.OnClickListener {
    final FaceRelativeLayout owner;

    HidePanelClickListener(FaceRelativeLayout layout) {
        owner = layout;
    }

    @Override
    public void onClick(View v) {
        if (owner.facePanel.getVisibility() == View.VISIBLE) {
            owner.facePanel.setVisibility(View.GONE);
        }
    }
}
