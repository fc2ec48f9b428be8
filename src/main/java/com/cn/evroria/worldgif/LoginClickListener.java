/*
 * Calls attemptLogin on the given activity whenever the attached view, the sign-in button, is
 * clicked.
 */
package com.cn.evroria.worldgif;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
	final LoginActivity2 loginActivity;

	LoginClickListener(LoginActivity2 loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onClick(View view) {
		this.loginActivity.attemptLogin();
	}
}
