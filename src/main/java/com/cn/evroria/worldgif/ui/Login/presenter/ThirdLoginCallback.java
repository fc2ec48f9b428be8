/*
 * Handles the user/openId reply that finishes a third-party login. It fills the returned user
 * model from the presenter's platformType, nickName and openId, saves it as login info, stores the
 * app key and user id in GlobalConfig, and reports success. A failed reply hides loading and shows
 * the reason after a login-failed prefix.
 */
package com.cn.evroria.worldgif.ui.Login.presenter;

import com.cn.evroria.worldgif.ui.Login.UserInfoModel;
import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;
import com.cn.galvatro.library.util2.GlobalConfig;

class ThirdLoginCallback implements HttpCallback {

    final ThirdLoginPresenterImpl presenter;

    ThirdLoginCallback(ThirdLoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(HttpModel httpModel, String url, HttpMethod method) {
        if(!httpModel.state){
            presenter.view.hideLoading();
            presenter.view. showToast("登录失败:"+httpModel.reason);
        }else if ("user/openId".equals(url)){
            UserInfoModel userModel = httpModel.getData(UserInfoModel.class);
            // A successful reply that carries no user data is ignored, so the view gets neither a
            // success nor an error call.
            if(userModel!=null) {
                userModel.setCount(httpModel.count);
                // The stored password is hashText of the returned userName, because this path has
                // no typed password.
                userModel.setUserPassword(presenter.hashText(userModel.userName));
                userModel.setReason(httpModel.reason);
                userModel.setLoginOk(true);
                userModel.setIsautoLogin(false);
                userModel.setLogin_state(presenter.platformType);
                userModel.setThirdLoginName(presenter.nickName);
                userModel.setThirdOpenId(presenter.openId);
                presenter.view.getMyApplication().setLoginInfo(userModel);

                GlobalConfig.setAppKey(httpModel.reason);
                GlobalConfig.setUserId(userModel.userId);
                presenter.view.onLoginSuccess();
            }
        }
    }
}
