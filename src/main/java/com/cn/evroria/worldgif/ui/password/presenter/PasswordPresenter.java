/*
 * Declares the two password actions for the password screens; both take the input widgets
 * themselves, so the presenter reads and validates their text.
 */
package com.cn.evroria.worldgif.ui.password.presenter;

import com.cn.evroria.worldgif.base.Presenter;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;

public interface PasswordPresenter extends Presenter {

    void changePassword(ErrorHintEditText editOldPassword, ErrorHintEditText editNewPassword, ErrorHintEditText editConfirmPassword);

    void resetPassword(ErrorHintEditText editMobile, ErrorHintEditText editVerifyCode, ErrorHintEditText editPassword, ErrorHintEditText editConfirmPassword);

}
