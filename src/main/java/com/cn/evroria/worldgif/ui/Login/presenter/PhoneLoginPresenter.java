/*
 * Presenter contract whose login takes the mobile and password input widgets.
 */
package com.cn.evroria.worldgif.ui.Login.presenter;

import com.cn.evroria.worldgif.base.Presenter;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;

public interface PhoneLoginPresenter extends Presenter {
    public void login(ErrorHintEditText mobile, ErrorHintEditText password);


}
