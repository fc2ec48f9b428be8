/*
 * Presenter contract: attachView takes a non-null BaseView, and start begins work.
 */
package com.cn.evroria.worldgif.base;

import android.support.annotation.NonNull;

public interface Presenter {
    void start();

    void attachView(@NonNull BaseView view);
}
