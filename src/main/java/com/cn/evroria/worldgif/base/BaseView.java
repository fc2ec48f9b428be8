/*
 * Contract presenters use to reach a screen: toasts, loading indicator, shared data manager,
 * application.
 */
package com.cn.evroria.worldgif.base;

import com.cn.evroria.worldgif.share.CommonParams;

public interface BaseView {

    void showToast(String message);

    void showLoading();

    void showToast(int resId);

    void hideLoading();

    CommonParams getDataManager();

    MyApplication getMyApplication();

}
