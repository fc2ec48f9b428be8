/*
 * On a tap, passes the input field's current text and false to the layout's chat callback if one
 * is set. The text is not cleared here.
 */
package com.cn.galvatro.library.face;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final FaceRelativeLayout owner;

    SendClickListener(FaceRelativeLayout layout) {
        owner = layout;
    }

    @Override
    public void onClick(View v) {
        if (owner.chatListener != null) {
            owner.chatListener.onResult(owner.inputEdit.getText().toString(),false);
        }
    }
}
