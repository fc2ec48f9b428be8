/*
 * Handles every reply to ProfileEditPresenter's requests. It hides the loading indicator, toasts
 * the server's reason on failure, then routes the success flag to the view method that matches the
 * request path. It reads the presenter's package-private view and birthday fields directly.
 */
package com.cn.evroria.worldgif.ui.personal.information.profile;

import com.cn.evroria.worldgif.ui.Login.UserInfoModel;
import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;

class ProfileResponseCallback implements HttpCallback {
    final ProfileEditPresenter presenter;

    ProfileResponseCallback(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(HttpModel model, String methodName, HttpMethod method) {
        presenter.view.hideLoading();
        if (!model.state) {
            presenter.view.showToast(model.reason);
        }

        // Paths not listed here get only the loading and toast handling. For the head picture the
        // data is turned into text by concatenation, so a null payload arrives as the string
        // "null".
        if ("user/headPicture".equals(methodName)) {
            presenter.view.onHeadPictureUpdated(model.state, "" + model.getData());
        } else if ("user/nickName".equals(methodName)) {
            presenter.view.onNickNameUpdated(model.state);
        } else if ("user/sex".equals(methodName)) {
            presenter.view.onSexUpdated(model.state);
        } else if ("user/birthday".equals(methodName)) {
            UserInfoModel loginInfo = presenter.view.getMyApplication().getLoginInfo();
            // The birthday comes from the string the presenter kept when sending. The changed
            // login info is stored back in the application only when the state is true.
            loginInfo.setBirthday(presenter.parseBirthday(presenter.birthday));
            if (model.state) presenter.view.getMyApplication().setLoginInfo(loginInfo);
            presenter.view.onBirthdayUpdated(model.state);
        }
    }
}
