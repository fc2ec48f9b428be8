/*
 * Receives the platform profile requested after authorization and copies it into the presenter:
 * openId for QQ and WeChat, picture and nickname for every platform, and a 0 or 1 sex value mapped
 * from each platform's own gender format. It then posts message 2 so the handler sends the openId
 * login. Errors and cancels show a toast and hide loading, which ends the flow.
 */
package com.cn.evroria.worldgif.ui.Login.presenter;

import com.cn.galvatro.library.util2.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ThirdUserInfoListener implements UMAuthListener {

    final ThirdLoginPresenterImpl presenter;

    ThirdUserInfoListener(ThirdLoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        presenter.view.hideLoading();
        // With null data nothing is posted, so the flow stops after loading is hidden.
        if (data != null) {
            Logger.error("ThirdLoginPresenterImpl", "umInfoAuthListener data:" + data.toString());
            //qq微信来获取openId
            if (SHARE_MEDIA.QQ == platform || SHARE_MEDIA.WEIXIN == platform) {
                presenter.openId = data.get("openid");
            }
            presenter.headPicture = data.get("profile_image_url");
            presenter.nickName = data.get("screen_name");
            //新浪
            if (SHARE_MEDIA.SINA == platform) {
                String gender = data.get("gender");
                // Each platform marks female differently, and anything else, including a missing
                // value, maps to 1; for example, WeChat sex "2" gives 0, while "1" or null gives
                // 1.
                presenter.sex = "f".equals(gender) ? 0 : 1;
            }//微信
            else if (SHARE_MEDIA.WEIXIN == platform) {
                String gender = data.get("sex");
                presenter.sex = "2".equals(gender) ? 0 : 1;
            } else if (SHARE_MEDIA.QQ == platform) {
                String gender = data.get("gender");
                presenter.sex = "女".equals(gender) ? 0 : 1;
            }
            presenter.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.showToast("onError"+throwable.getMessage());
        presenter.view.hideLoading();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        presenter.view.showToast("onCancel");
        presenter.view.hideLoading();
    }
}
