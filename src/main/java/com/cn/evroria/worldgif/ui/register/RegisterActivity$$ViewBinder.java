/*
 * Connects RegisterActivity's bound fields to views in its layout, and wires the verify-code and
 * birthday clicks to the activity's click and birthdayClick through debouncing listeners. bind
 * looks up each view by id and casts it to the field's type. unbind clears the same eight fields
 * so the activity stops referring to the views.
 */
package com.cn.evroria.worldgif.ui.register;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;

public class RegisterActivity$$ViewBinder<T extends com.cn.evroria.worldgif.ui.register.RegisterActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each description string goes into the error Butter Knife reports when a required view is
        // absent or has the wrong type, so it should keep naming the field and method it serves.
        view = finder.findRequiredView(source, R.id.register_tv_verify_code, "field 'tv_verify_code' and method 'click'");
        target.tv_verify_code = finder.castView(view, R.id.register_tv_verify_code, "field 'tv_verify_code'");
        // The view local still holds the verify-code view here, so the listener lands on that
        // view. It is reassigned before the birthday listener is set.
        view.setOnClickListener(new RegisterVerifyCodeListener(this, target));
        // The fields without click handlers are looked up and cast in a single expression, with no
        // local kept.
        target.editNickName = finder.castView(finder.findRequiredView(source, R.id.register_edit_nick_name, "field 'editNickName'"), R.id.register_edit_nick_name, "field 'editNickName'");
        target.editMobile = finder.castView(finder.findRequiredView(source, R.id.register_edit_mobile, "field 'editMobile'"), R.id.register_edit_mobile, "field 'editMobile'");
        target.editVerifyCode = finder.castView(finder.findRequiredView(source, R.id.register_edit_verify_code, "field 'editVerifyCode'"), R.id.register_edit_verify_code, "field 'editVerifyCode'");
        target.editPassword = finder.castView(finder.findRequiredView(source, R.id.register_edit_password, "field 'editPassword'"), R.id.register_edit_password, "field 'editPassword'");
        view = finder.findRequiredView(source, R.id.register_tv_birthday, "field 'tv_birthday' and method 'birthdayClick'");
        target.tv_birthday = finder.castView(view, R.id.register_tv_birthday, "field 'tv_birthday'");
        view.setOnClickListener(new RegisterBirthdayListener(this, target));
        target.sex = finder.castView(finder.findRequiredView(source, R.id.register_sex, "field 'sex'"), R.id.register_sex, "field 'sex'");
        target.tv_agreement = finder.castView(finder.findRequiredView(source, R.id.register_tv_agreement, "field 'tv_agreement'"), R.id.register_tv_agreement, "field 'tv_agreement'");
    }

    @Override
    public void unbind(T target) {
        target.tv_verify_code = null;
        target.editNickName = null;
        target.editMobile = null;
        target.editVerifyCode = null;
        target.editPassword = null;
        target.tv_birthday = null;
        target.sex = null;
        target.tv_agreement = null;
    }
}
