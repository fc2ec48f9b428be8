/*
 * Handles the response to the bind request: it hides the loading indicator first, shows the
 * server's reason on failure, and reports success to the view only for the user/phone URL.
 */
package com.cn.evroria.worldgif.ui.mobile.presenter;

import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;

class BindMobileCallback implements HttpCallback {
    final BindMobilePresenter presenter;

    BindMobileCallback(BindMobilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(HttpModel model, String url, HttpMethod method) {
        presenter.view.hideLoading();
        if (!model.state) {
            presenter.view.showToast(model.reason);
        } else if ("user/phone".equals(url)) {
            presenter.view.onBindSuccess();
        }
    }
}
