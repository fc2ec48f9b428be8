package com.cn.evroria.worldgif.ui.Login.presenter;

import com.cn.galvatro.library.util2.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.c.c_2;

import java.util.Map;

class ThirdUserInfoListener implements UMAuthListener {

    final ThirdLoginPresenterImpl presenter;

    ThirdUserInfoListener(ThirdLoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(c_2 platform, int i, Map<String, String> data) {
        presenter.view.hideLoading();
        if (data != null) {
            Logger.error("ThirdLoginPresenterImpl", "umInfoAuthListener data:" + data.toString());
            //qq微信来获取openId
            if (c_2.QQ == platform || c_2.WEIXIN == platform) {
                presenter.openId = data.get("openid");
            }
            presenter.headPicture = data.get("profile_image_url");
            presenter.nickName = data.get("screen_name");
            //新浪
            if (c_2.SINA == platform) {
                String gender = data.get("gender");
                presenter.sex = gender.equals("f") ? 0 : 1;
            }//微信
            else if (c_2.WEIXIN == platform) {
                String gender = data.get("sex");
                presenter.sex = gender.equals("2") ? 0 : 1;
            } else if (c_2.QQ == platform) {
                String gender = data.get("gender");
                presenter.sex = gender.equals("女") ? 0 : 1;
            }
            presenter.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(c_2 platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.showToast("onError"+throwable.getMessage());
        presenter.view.hideLoading();
    }

    @Override
    public void onCancel(c_2 platform, int i) {
        presenter.view.showToast("onCancel");
        presenter.view.hideLoading();
    }
}
