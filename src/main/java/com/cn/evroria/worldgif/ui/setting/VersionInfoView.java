/*
 * Contract for receiving the parsed VersionEntity from VersionInfoPresenterCallback.
 */
package com.cn.evroria.worldgif.ui.setting;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.model.VersionEntity;

public interface VersionInfoView extends BaseView {

    void showVersionInfo(VersionEntity entity);
}
