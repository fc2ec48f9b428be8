/*
 * Re-applies the form's visibility when its fade ends: gone while progress is shown, visible
 * otherwise, so the final state holds after the animation.
 */
package com.cn.evroria.worldgif;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class LoginFormAnimatorListener extends AnimatorListenerAdapter {
	final LoginActivity2 loginActivity;
	final boolean show;

	LoginFormAnimatorListener(LoginActivity2 loginActivity, boolean show) {
		this.loginActivity = loginActivity;
		this.show = show;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.loginActivity.mLoginFormView.setVisibility(this.show ? View.GONE : View.VISIBLE);
	}
}
