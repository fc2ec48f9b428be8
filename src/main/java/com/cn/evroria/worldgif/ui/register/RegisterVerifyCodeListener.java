/*
 * Click listener for the verify-code text view. It forwards each click let through by the
 * debouncing base class to RegisterActivity.click, which asks for a code to be sent.
 */
package com.cn.evroria.worldgif.ui.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterVerifyCodeListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterVerifyCodeListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
