/*
 * Validates password form input and submits it for the change and forgotten-password flows. A
 * screen attaches itself as the view; each action trims the fields, stops at the first invalid one
 * with a toast, and otherwise shows loading and posts the encrypted password through the view's
 * data manager. One shared callback receives every response and reports through the same view.
 */
package com.cn.evroria.worldgif.ui.password.presenter;

import android.support.annotation.NonNull;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.base.EntryFactory;
import com.cn.evroria.worldgif.ui.password.PasswordView;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;
import com.cn.galvatro.library.http.callback.HttpCallback;
import com.cn.galvatro.library.util2.CommonUtil;
import com.cn.galvatro.library.util2.Crypto;

import java.util.HashMap;

import javax.inject.Inject;

public class PasswordPresenterImpl extends EntryFactory implements PasswordPresenter {

    /**
     * Set by attachView and read by the callback; the actions use it without a null check, so
     * attachView must run first.
     */
    PasswordView view;
    /**
     * One callback instance serves both endpoints and tells them apart by url.
     */
    HttpCallback callback = new PasswordRequestCallback(this);

    /**
     * Kept as fields between calls; resetPassword overwrites newPassword and confirmPassword but
     * leaves oldPassword from any earlier change.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    @Inject
    public PasswordPresenterImpl() {
    }


    @Override
    public void start() {

    }

    @Override
    public void attachView(@NonNull BaseView view) {
        // The cast throws ClassCastException for a BaseView that is not a PasswordView.
        this.view = (PasswordView) view;
    }

    @Override
    public void changePassword(ErrorHintEditText editOldPassword, ErrorHintEditText editNewPassword, ErrorHintEditText editConfirmPassword) {
        oldPassword = editOldPassword.getEditTextContent().trim();
        newPassword = editNewPassword.getEditTextContent().trim();
        confirmPassword = editConfirmPassword.getEditTextContent().trim();

        // Checks run in order and return at the first failure, so only one message shows; for
        // example, if the old password fails the format check, the new ones are never examined.
        if (!CommonUtil.isAlphanumeric(oldPassword)) {
            view.showToast(R.string.error_invalid_password);
            return;
        } else if (!CommonUtil.isAlphanumeric(newPassword)) {
            view.showToast(R.string.error_invalid_password);
            return;
        } else if (!CommonUtil.isAlphanumeric(confirmPassword)) {
            view.showToast(R.string.error_invalid_password);
            return;
        } else if (!newPassword.equals(confirmPassword)) {
            view.showToast(R.string.error_invalid_confirm_password);
            return;
        }

        view.showLoading();

        HashMap<String, Object> params = new HashMap<>();
        // Only the new password is sent, as password; the confirmation serves the local check
        // alone.
        params.put("oldPassword", Crypto.encrypt(oldPassword));
        params.put("password", Crypto.encrypt(newPassword));

        view.getDataManager().post(callback, "user/password", params);

    }

    @Override
    public void resetPassword(ErrorHintEditText editMobile, ErrorHintEditText editVerifyCode, ErrorHintEditText editPassword, ErrorHintEditText editConfirmPassword) {
        String mobile = editMobile.getEditTextContent().trim();
        String verifyCode = editVerifyCode.getEditTextContent().trim();
        newPassword = editPassword.getEditTextContent().trim();
        confirmPassword = editConfirmPassword.getEditTextContent().trim();

        // Same first-failure order as changePassword: mobile number, then a non-empty verify code,
        // then both passwords and their match.
        if (!CommonUtil.isMobileNumber(mobile)) {
            view.showToast(R.string.error_invalid_mobile);
            return;
        } else if (isEmpty(verifyCode)) {
            view.showToast(R.string.error_invalid_verify_code);
            return;
        } else if (!CommonUtil.isAlphanumeric(newPassword)) {
            view.showToast(R.string.error_invalid_password);
            return;
        } else if (!CommonUtil.isAlphanumeric(confirmPassword)) {
            view.showToast(R.string.error_invalid_password);
            return;
        } else if (!newPassword.equals(confirmPassword)) {
            view.showToast(R.string.error_invalid_confirm_password);
            return;
        }

        view.showLoading();

        HashMap<String, Object> params = new HashMap<>();
        // Mobile and verify code go as plain text; only the password is encrypted.
        params.put("bindPhone", mobile);
        params.put("verifyCode", verifyCode);
        params.put("password", Crypto.encrypt(newPassword));

        view.getDataManager().post(callback, "user/forget", params);
    }

}
