/*
 * Mirrors the form listener for the spinner: when its fade ends, it leaves the progress view
 * visible if show is true and gone otherwise.
 */
package com.cn.evroria.worldgif;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class LoginProgressAnimatorListener extends AnimatorListenerAdapter {
	final LoginActivity2 loginActivity;
	final boolean show;

	LoginProgressAnimatorListener(LoginActivity2 loginActivity, boolean show) {
		this.loginActivity = loginActivity;
		this.show = show;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.loginActivity.mProgressView.setVisibility(this.show ? View.VISIBLE : View.GONE);
	}
}
