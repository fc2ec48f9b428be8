/*
 * Callbacks the registration screen adds to BaseView: successful sign-up and whether back presses
 * are intercepted.
 */
package com.cn.evroria.worldgif.ui.register;

import com.cn.evroria.worldgif.base.BaseView;

public interface RegisterView extends BaseView {
    void onRegisterSuccess();

    boolean shouldInterceptBack();
}
