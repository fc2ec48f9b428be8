/*
 * Snackbar action that asks for READ_CONTACTS again. Request code 0 matches the value
 * LoginActivity2.onRequestPermissionsResult checks before loading suggestions.
 */
package com.cn.evroria.worldgif;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

class RequestContactsPermissionListener implements View.OnClickListener {
	final LoginActivity2 loginActivity;

	RequestContactsPermissionListener(LoginActivity2 loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onClick(View view) {
		this.loginActivity.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 0);
	}
}
