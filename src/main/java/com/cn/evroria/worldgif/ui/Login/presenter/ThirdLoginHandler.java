/*
 * Moves the third-party flow onto this Handler's thread. Message 1, posted after authorization,
 * requests the platform profile through platformInfoListener. Message 2, posted once the profile
 * arrives, sends the openId login. Other codes are ignored.
 */
package com.cn.evroria.worldgif.ui.Login.presenter;

import android.os.Handler;
import android.os.Message;

class ThirdLoginHandler extends Handler {

    final ThirdLoginPresenterImpl presenter;

    ThirdLoginHandler(ThirdLoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:

                presenter.shareApi.getPlatformInfo(presenter.activity, presenter.platform, presenter.platformInfoListener);
                break;
            case 2:
                presenter.loginWithOpenId();
                break;
            default:
                break;
        }

    }
};
