/*
 * Wires UpdateInformationActivity's views from its layout. Six fields are looked up and cast. The
 * birthday label and three update views get debounced listeners, and all four call the activity's
 * click method. A missing view or a wrong type makes bind fail, naming the field or method in the
 * quoted description. unbind nulls only the six fields.
 */
package com.cn.evroria.worldgif.ui.personal.information;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.widget.SexLayout;
import com.cn.galvatro.library.view.ShapeImageView;

public class UpdateInformationActivity$$ViewBinder<T extends UpdateInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // The birthday view is kept here so it can be cast into a field and given a click listener
    // without a second lookup.
    View view;
    target.iv_heard = finder.<ShapeImageView>castView(finder.findRequiredView(source, R.id.update_information_iv_heard, "field 'iv_heard'"), R.id.update_information_iv_heard, "field 'iv_heard'");
    target.tv_nick_name = finder.<TextView>castView(finder.findRequiredView(source, R.id.update_information_tv_nick_name, "field 'tv_nick_name'"), R.id.update_information_tv_nick_name, "field 'tv_nick_name'");
    target.tv_mobile = finder.<TextView>castView(finder.findRequiredView(source, R.id.update_information_tv_mobile, "field 'tv_mobile'"), R.id.update_information_tv_mobile, "field 'tv_mobile'");
    target.tv_password = finder.<TextView>castView(finder.findRequiredView(source, R.id.update_information_tv_password, "field 'tv_password'"), R.id.update_information_tv_password, "field 'tv_password'");
    view = finder.findRequiredView(source, R.id.update_information_tv_birthday, "field 'tv_birthday' and method 'click'");
    target.tv_birthday = finder.<TextView>castView(view, R.id.update_information_tv_birthday, "field 'tv_birthday'");
    view.setOnClickListener(new BirthdayClickListener(this, target));
    target.sex = finder.<SexLayout>castView(finder.findRequiredView(source, R.id.update_information_sex, "field 'sex'"), R.id.update_information_sex, "field 'sex'");
    ((View) finder.findRequiredView(source, R.id.update_information_tv_nick_name_update, "method 'click'")).setOnClickListener(new NickNameUpdateClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.update_information_tv_mobile_update, "method 'click'")).setOnClickListener(new MobileUpdateClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.update_information_tv_password_update, "method 'click'")).setOnClickListener(new PasswordUpdateClickListener(this, target));
  }

  /**
   * Only the bound view references are dropped; presenter, calendarDialog and the listeners set on
   * the views are left as they are.
   */
  @Override public void unbind(T target) {
    target.iv_heard = null;
    target.tv_nick_name = null;
    target.tv_mobile = null;
    target.tv_password = null;
    target.tv_birthday = null;
    target.sex = null;
  }
}
