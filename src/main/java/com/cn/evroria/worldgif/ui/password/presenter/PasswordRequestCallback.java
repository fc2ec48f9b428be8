/*
 * Handles every response to the password requests: it hides the loading state, shows the server's
 * reason when the result is unsuccessful, and otherwise reports success to the attached view for
 * either known url.
 */
package com.cn.evroria.worldgif.ui.password.presenter;

import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;

class PasswordRequestCallback implements HttpCallback {

    final PasswordPresenterImpl presenter;

    PasswordRequestCallback(PasswordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(HttpModel model, String url, HttpMethod method) {

        presenter.view.hideLoading();

        if (!model.state) {
            presenter.view.showToast(model.reason);
            return;
        }

        // Any other url is ignored once loading is hidden.
        if ("user/password".equals(url)) {
            presenter.view.onSuccess();
        } else if ("user/forget".equals(url)) {
            presenter.view.onSuccess();
        }

    }

}
