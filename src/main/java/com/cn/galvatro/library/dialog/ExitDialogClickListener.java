/*
 * Routes ExitDialog button clicks: confirm reports true and cancel reports false, both with
 * messageText, which is null for a literal-body dialog. Every click then dismisses the dialog.
 */
package com.cn.galvatro.library.dialog;

import android.view.View;

import com.cn.galvatro.library.R;

class ExitDialogClickListener implements View.OnClickListener {
	final ExitDialog dialog;

	ExitDialogClickListener(ExitDialog myDialog) {
		this.dialog = myDialog;
	}

	@Override
	public void onClick(View view) {
		if (R.id.btn_exit_ok == view.getId()) {
			if (dialog.callback != null) {
				dialog.callback.onConfirm(true, dialog.messageText);
			}
		}else if(R.id.btn_exit_cancel == view.getId()){ //取消按钮
			if (dialog.callback != null) {
				dialog.callback.onConfirm(false, dialog.messageText);
			}
		}
		dialog.dismiss();
	}
}
