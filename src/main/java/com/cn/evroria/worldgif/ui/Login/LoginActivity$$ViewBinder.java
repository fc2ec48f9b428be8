/*
 * Connects LoginActivity to its layout: bind looks up the mobile and password inputs and the login
 * button in the given source, stores the two inputs in the activity's fields, and routes button
 * clicks through LoginClickListener to the activity's click method.
 */
package com.cn.evroria.worldgif.ui.Login;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_edit_mobile, "field 'editMobile'");
    target.editMobile = finder.castView(view, R.id.login_edit_mobile, "field 'editMobile'");
    view = finder.findRequiredView(source, R.id.login_edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.login_edit_password, "field 'editPassword'");
    // No field keeps the button, so unbind clears only the two inputs and leaves this listener
    // attached.
    view = finder.findRequiredView(source, R.id.login_card_button_login, "method 'click'");
    view.setOnClickListener(
      new LoginClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.editMobile = null;
    target.editPassword = null;
  }
}
