/*
 * Handles the verify-code send response: it hides the loading indicator first, shows the server's
 * reason on failure, and tells the view the code was sent only for a successful verifyCode/mobile
 * reply.
 */
package com.cn.evroria.worldgif.ui.mobile.presenter;

import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;

class VerifyCodeCallback implements HttpCallback {
    final VerifyCodePresenter presenter;

    VerifyCodeCallback(VerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(HttpModel model, String url, HttpMethod method) {
        presenter.view.hideLoading();
        if (!model.state) {
            presenter.view.showToast(model.reason);
        } else if ("verifyCode/mobile".equals(url)) {
            presenter.view.onVerifyCodeSent();
        }
    }
}
