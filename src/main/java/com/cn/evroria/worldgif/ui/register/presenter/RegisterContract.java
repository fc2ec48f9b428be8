/*
 * Registration presenter contract: the implementation reads form fields from the given widgets,
 * while birthDate, isValidDate and sex arrive already resolved by the caller.
 */
package com.cn.evroria.worldgif.ui.register.presenter;

import android.widget.TextView;

import com.cn.evroria.worldgif.base.Presenter;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;

public interface RegisterContract extends Presenter {

    void applyHintStyle(TextView agreementView);

    void setErrorState(TextView birth_input, boolean is_error);

    void submitRegister(ErrorHintEditText et_nickname, ErrorHintEditText et_mobile, ErrorHintEditText et_valid_code,
                        ErrorHintEditText et_password, String birthDate, boolean isValidDate, int sex);
}
