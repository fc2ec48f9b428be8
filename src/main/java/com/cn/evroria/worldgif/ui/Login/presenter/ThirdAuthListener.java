package com.cn.evroria.worldgif.ui.Login.presenter;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.c.c_2;

import java.util.Map;

class ThirdAuthListener implements UMAuthListener {

    final ThirdLoginPresenterImpl presenter;

    ThirdAuthListener(ThirdLoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(c_2 platform, int i, Map<String, String> map) {
        if (c_2.SINA == platform && map != null) {
            presenter.openId = map.get("uid");
            presenter.accessToken = map.get("access_token");
        }
        presenter.view.hideLoading();
        //获取用户信息
        presenter.handler.sendEmptyMessage(1);
    }

    @Override
    public void onError(c_2 platform, int i, Throwable throwable) {
        presenter.view.showToast("Authorize fail");
        presenter.view.hideLoading();
    }

    @Override
    public void onCancel(c_2 platform, int i) {
        presenter.view.showToast("Authorize cancel");
        presenter.view.hideLoading();
    }
}
