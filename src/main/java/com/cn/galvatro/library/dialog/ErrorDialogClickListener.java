/*
 * Routes ErrorDialog button clicks: confirm reports true and cancel reports false, each with the
 * dialog's message. Any click dismisses the dialog, with or without a callback.
 */
package com.cn.galvatro.library.dialog;

import android.view.View;

import com.cn.galvatro.library.R;

class ErrorDialogClickListener implements View.OnClickListener {
	final ErrorDialog dialog;

	ErrorDialogClickListener(ErrorDialog myDialog) {
		this.dialog = myDialog;
	}

	@Override
	public void onClick(View view) {
		if (R.id.error_sure == view.getId()) {
			if (dialog.callback != null) {
				dialog.callback.onConfirm(true, dialog.message);
			}
		}else if(R.id.error_cancel == view.getId()){ //取消按钮
			if (dialog.callback != null) {
				dialog.callback.onConfirm(false, dialog.message);
			}
		}
		
		dialog.dismiss();
	}
}
