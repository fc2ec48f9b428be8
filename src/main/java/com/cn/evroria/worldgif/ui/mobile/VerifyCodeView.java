/*
 * Callback telling the screen a verification code was sent.
 */
package com.cn.evroria.worldgif.ui.mobile;

import com.cn.evroria.worldgif.base.BaseView;

public interface VerifyCodeView extends BaseView {
    void onVerifyCodeSent();
}
