/*
 * Receives the result of the OAuth step started by ThirdLoginPresenterImpl.authorize. On success
 * it hides loading and posts message 1, so ThirdLoginHandler fetches the user's profile. On error
 * or cancel it only shows a toast and hides loading, which ends the flow.
 */
package com.cn.evroria.worldgif.ui.Login.presenter;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ThirdAuthListener implements UMAuthListener {

    final ThirdLoginPresenterImpl presenter;

    ThirdAuthListener(ThirdLoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
        // Only Sina supplies uid and access_token here; for QQ and WeChat the openId is read later
        // from the profile data.
        if (SHARE_MEDIA.SINA == platform && map != null) {
            presenter.openId = map.get("uid");
            presenter.accessToken = map.get("access_token");
        }
        presenter.view.hideLoading();
        //获取用户信息
        presenter.handler.sendEmptyMessage(1);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
        presenter.view.showToast("Authorize fail");
        presenter.view.hideLoading();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        presenter.view.showToast("Authorize cancel");
        presenter.view.hideLoading();
    }
}
