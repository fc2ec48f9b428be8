/*
 * Binds ChangeNickNameActivity's nickname edit field to the change_nick_name view and clears that
 * reference again on unbind.
 */
package com.cn.evroria.worldgif.ui.personal.information;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;

public class ChangeNickNameActivity$$ViewBinder<T extends ChangeNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // The quoted description appears in the error if the layout lacks this view or it has the
    // wrong type.
    target.editNickName = finder.<ErrorHintEditText>castView(finder.findRequiredView(source, R.id.change_nick_name, "field 'editNickName'"), R.id.change_nick_name, "field 'editNickName'");
  }

  @Override public void unbind(T target) {
    target.editNickName = null;
  }
}
