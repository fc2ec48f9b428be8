/*
 * Attaches the verify-code button and the mobile, verify code, password and confirm inputs of a
 * reset-password layout to the target activity's fields, and clears them on unbind.
 */
package com.cn.evroria.worldgif.ui.password;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method because this one view serves both;
    // the lookup fails with it if the id is missing.
    view = finder.findRequiredView(source, R.id.reset_password_tv_verify_code, "field 'tv_verify_code' and method 'click'");
    target.tv_verify_code = finder.castView(view, R.id.reset_password_tv_verify_code, "field 'tv_verify_code'");
    // The debouncing listener ignores further taps until the main thread re-enables it, so a quick
    // double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.reset_password_edit_mobile, "field 'editMobile'");
    target.editMobile = finder.castView(view, R.id.reset_password_edit_mobile, "field 'editMobile'");
    view = finder.findRequiredView(source, R.id.reset_password_edit_verify_code, "field 'editVerifyCode'");
    target.editVerifyCode = finder.castView(view, R.id.reset_password_edit_verify_code, "field 'editVerifyCode'");
    view = finder.findRequiredView(source, R.id.reset_password_edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.reset_password_edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.reset_password_edit_confirm, "field 'editConfirmPassword'");
    target.editConfirmPassword = finder.castView(view, R.id.reset_password_edit_confirm, "field 'editConfirmPassword'");
  }

  /**
   * Nulls all five fields bind set; the click listener stays registered on the view itself.
   */
  @Override public void unbind(T target) {
    target.tv_verify_code = null;
    target.editMobile = null;
    target.editVerifyCode = null;
    target.editPassword = null;
    target.editConfirmPassword = null;
  }
}
