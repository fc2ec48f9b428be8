/*
 * Switches the face panel between visible and gone on each tap. An invisible panel counts as not
 * visible and is made visible.
 */
package com.cn.galvatro.library.face;

import android.view.View;

class TogglePanelClickListener implements View.OnClickListener {
    final FaceRelativeLayout owner;

    TogglePanelClickListener(FaceRelativeLayout layout) {
        owner = layout;
    }

    @Override
    public void onClick(View v) {
        if (owner.facePanel.getVisibility() == View.VISIBLE) {
            owner.facePanel.setVisibility(View.GONE);
        } else {
            owner.facePanel.setVisibility(View.VISIBLE);
        }
    }
}
