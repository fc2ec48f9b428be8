/*
 * Attaches the old, new and confirm password inputs of a layout to the matching fields of the
 * target activity, and detaches them again.
 */
package com.cn.evroria.worldgif.ui.password;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // a layout lacking any of these inputs stops binding here.
    view = finder.findRequiredView(source, R.id.change_password_edit_old, "field 'editOldPassword'");
    target.editOldPassword = finder.castView(view, R.id.change_password_edit_old, "field 'editOldPassword'");
    view = finder.findRequiredView(source, R.id.change_password_edit_new, "field 'editNewPassword'");
    target.editNewPassword = finder.castView(view, R.id.change_password_edit_new, "field 'editNewPassword'");
    view = finder.findRequiredView(source, R.id.change_password_edit_confirm, "field 'editConfirmPassword'");
    target.editConfirmPassword = finder.castView(view, R.id.change_password_edit_confirm, "field 'editConfirmPassword'");
  }

  /**
   * Nulls the same three fields bind set, so the target stops referencing these views.
   */
  @Override public void unbind(T target) {
    target.editOldPassword = null;
    target.editNewPassword = null;
    target.editConfirmPassword = null;
  }
}
