/*
 * Screen contract adding a login-success callback to BaseView.
 */
package com.cn.evroria.worldgif.ui.Login;

import com.cn.evroria.worldgif.base.BaseView;

public interface LoginView extends BaseView {
    /**
     * 登录成功监听
     */
    public void onLoginSuccess();

}
