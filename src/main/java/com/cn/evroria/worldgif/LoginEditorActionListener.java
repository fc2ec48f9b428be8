/*
 * Starts a login when the password field reports the login action id or IME_NULL. Returning true
 * consumes the action, while any other id returns false and is left to default handling.
 */
package com.cn.evroria.worldgif;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
	final LoginActivity2 loginActivity;

	LoginEditorActionListener(LoginActivity2 loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
		if(id == R.id.login || id == EditorInfo.IME_NULL) {
			this.loginActivity.attemptLogin();
			return true;
		} else {
			return false;
		}
	}
}
