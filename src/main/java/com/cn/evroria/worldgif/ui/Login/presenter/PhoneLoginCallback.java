/*
 * Handles both HTTP replies of the two-step phone login. A user/loginToken reply passes its token
 * back to the presenter, which then requests user/apiToken. The user/apiToken reply completes the
 * login. Both steps read the presenter's userName, password and encryptedPassword fields, which
 * checkInput sets before the first request, so those fields must not change while the chain runs.
 * Replies for any other URL are ignored.
 */
package com.cn.evroria.worldgif.ui.Login.presenter;

import com.cn.evroria.worldgif.constant.LoginType;
import com.cn.evroria.worldgif.ui.Login.LoginTokenModel;
import com.cn.evroria.worldgif.ui.Login.UserInfoModel;
import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;
import com.cn.galvatro.library.util2.GlobalConfig;

class PhoneLoginCallback implements HttpCallback {

    final PhoneLoginPresenterImpl presenter;

    PhoneLoginCallback(PhoneLoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(HttpModel httpModel, String url, HttpMethod method) {

        // This check runs before the URL checks, so a failure on either step stops the chain,
        // hides the loading indicator and shows the server's reason as it is.
        if (!httpModel.state) {
            presenter.view.hideLoading();
            presenter.view.showToast(httpModel.reason);
        } else if ("user/loginToken".equals(url)) {
            LoginTokenModel login = httpModel.getData(LoginTokenModel.class);
            presenter.requestApiToken(login.getLoginToken());
        } else if ("user/apiToken".equals(url)) {
            UserInfoModel userModel = httpModel.getData(UserInfoModel.class);
            userModel.setCount(httpModel.count);
            userModel.setReason(httpModel.reason);
            userModel.setUserPassword(presenter.encryptedPassword.md5Pwd);
            userModel.setLoginOk(true);
            userModel.setIsautoLogin(false);
            userModel.setLogin_state(LoginType.Account);
            userModel.setAuto_pwd(presenter.password);

            presenter.view.getMyApplication().getUserPrefs().setAccountUserName(presenter.userName);
            presenter.view.getMyApplication().getUserPrefs().setAccountPassword(presenter.password);
            presenter.view.getMyApplication().setLoginInfo(userModel);

            // On success the reply's reason field holds the app key, so the same value is stored
            // on the model and in GlobalConfig, alongside the user id, before the view is told the
            // login succeeded.
            GlobalConfig.setAppKey(httpModel.reason);
            GlobalConfig.setUserId(userModel.userId);
            presenter.view.hideLoading();
            presenter.view.onLoginSuccess();
        }
    }
}
