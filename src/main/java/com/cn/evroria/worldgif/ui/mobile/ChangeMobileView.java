/*
 * Callback the bind response uses to report a successful binding.
 */
package com.cn.evroria.worldgif.ui.mobile;

import com.cn.evroria.worldgif.base.BaseView;

public interface ChangeMobileView extends BaseView {
    void onBindSuccess();
}
