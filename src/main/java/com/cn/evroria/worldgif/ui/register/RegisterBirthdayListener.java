/*
 * Click listener for the birthday text view. Butter Knife's debouncing base class decides which
 * clicks reach doClick, and each one it lets through is forwarded to
 * RegisterActivity.birthdayClick.
 */
package com.cn.evroria.worldgif.ui.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterBirthdayListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterBirthdayListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.birthdayClick(view);
    }
}
