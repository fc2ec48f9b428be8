/*
 * Callback surface a password screen gives its presenter; onSuccess reports a completed request.
 */
package com.cn.evroria.worldgif.ui.password;

import com.cn.evroria.worldgif.base.BaseView;

public interface PasswordView extends BaseView {

    void onSuccess();

}
