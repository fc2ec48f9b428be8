package com.cn.evroria.worldgif.injection.module;

import android.widget.PopupWindow;

import dagger.Module;

/**
 * Module bound to a popup window; it provides no dependencies.
 */
@Module
public class PopupWindowModule {

    /**
     * Only stored; no provide method reads it.
     */
    PopupWindow popupWindow;

    public PopupWindowModule(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
}
