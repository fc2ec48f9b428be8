/*
 * Handles the reply to the registration request posted by RegisterPresenter. It always hides
 * loading and shows the server reason on failure. A successful "user/info" reply fills a
 * UserInfoModel, stores the credentials and login info on the application, sets GlobalConfig, and
 * then tells the view that registration succeeded.
 */
package com.cn.evroria.worldgif.ui.register.presenter;

import com.cn.evroria.worldgif.constant.LoginType;
import com.cn.evroria.worldgif.ui.Login.UserInfoModel;
import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;
import com.cn.galvatro.library.util2.Crypto;
import com.cn.galvatro.library.util2.GlobalConfig;

class RegisterResponseCallback implements HttpCallback {

    final RegisterPresenter presenter;

    RegisterResponseCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(HttpModel model, String action, HttpMethod method) {
        presenter.view.hideLoading();
        // Failure is checked before the action, so any failed reply only shows its reason; a
        // successful reply for another action only hides the loading indicator.
        if (!model.state) {
            presenter.view.showToast(model.reason);
        } else if ("user/info".equals(action)) {
            // User registration succeed
            UserInfoModel userInfoModel = model.getData(UserInfoModel.class);
            userInfoModel.setCount(model.count);
            userInfoModel.setReason(model.reason);
            userInfoModel.setUserPassword(Crypto.encrypt(presenter.password));
            userInfoModel.setLoginOk(true);
            userInfoModel.setIsautoLogin(false);
            userInfoModel.setLogin_state(LoginType.Account);
            userInfoModel.setAuto_pwd(presenter.password);

            presenter.view.getMyApplication().getUserPrefs().setAccountUserName(presenter.phone);
            presenter.view.getMyApplication().getUserPrefs().setAccountPassword(presenter.password);
            presenter.view.getMyApplication().setLoginInfo(userInfoModel);

            GlobalConfig.setAppKey(model.reason);
            GlobalConfig.setUserId(userInfoModel.userId);

            // Called last, after the login info and the GlobalConfig values are stored.
            presenter.view.onRegisterSuccess();
        }
    }
}
