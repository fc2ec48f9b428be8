/*
 * Forwards a login-button click to LoginActivity.click; the debouncing base class decides whether
 * a click reaches doClick, filtering rapid repeats.
 */
package com.cn.evroria.worldgif.ui.Login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
  private final LoginActivity$$ViewBinder viewBinder;
  private final LoginActivity activity;

  LoginClickListener(LoginActivity$$ViewBinder viewBinder, LoginActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.click(view);
  }
}
