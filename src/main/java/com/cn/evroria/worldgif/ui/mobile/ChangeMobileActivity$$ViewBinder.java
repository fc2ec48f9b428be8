/*
 * Wires the change-mobile screen's views into a ChangeMobileActivity for ButterKnife: bind finds
 * the three required views by id and casts them into the target's fields, then hooks clicks on the
 * verify-code view to the activity; unbind clears the same three fields.
 */
package com.cn.evroria.worldgif.ui.mobile;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;

public class ChangeMobileActivity$$ViewBinder<T extends ChangeMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_mobile_tv_verify_code, "field 'tv_verify_code' and method 'click'");
    target.tv_verify_code = finder.castView(view, R.id.change_mobile_tv_verify_code, "field 'tv_verify_code'");
    // Clicks go through MobileClickListener, which forwards each one to the activity's click
    // method.
    view.setOnClickListener(new MobileClickListener(this, target));
    target.editMobile = finder.castView(finder.findRequiredView(source, R.id.change_mobile_edit_mobile, "field 'editMobile'"), R.id.change_mobile_edit_mobile, "field 'editMobile'");
    target.editVerifyCode = finder.castView(finder.findRequiredView(source, R.id.change_mobile_edit_verify_code, "field 'editVerifyCode'"), R.id.change_mobile_edit_verify_code, "field 'editVerifyCode'");
  }

  @Override public void unbind(T target) {
    target.tv_verify_code = null;
    target.editMobile = null;
    target.editVerifyCode = null;
  }
}
