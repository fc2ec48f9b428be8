/*
 * Turns HttpModel replies into view calls: a failure hides loading and toasts the reason, and a
 * success for version/info parses a VersionEntity and passes it to the view.
 */
package com.cn.evroria.worldgif.ui.setting.versioninfo;

import com.cn.evroria.worldgif.model.VersionEntity;
import com.cn.galvatro.library.http.HttpMethod;
import com.cn.galvatro.library.http.HttpModel;
import com.cn.galvatro.library.http.callback.HttpCallback;

class VersionInfoPresenterCallback implements HttpCallback {

    final VersionInfoPresenter presenter;

    VersionInfoPresenterCallback(VersionInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(HttpModel httpModel, String url, HttpMethod method) {
        // Only this failure branch calls hideLoading, and loadVersionInfo never calls showLoading
        // itself.
        if (!httpModel.state) {
            presenter.view.hideLoading();
            presenter.view.showToast(httpModel.reason);
            return;
        }

        VersionEntity entity;
        // A successful reply for any other path does nothing.
        if ("version/info".equals(url)) {
            entity = httpModel.getData(VersionEntity.class);
            presenter.view.showVersionInfo(entity);
        }
    }
}
