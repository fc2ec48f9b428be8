/*
 * Requests version info with appName set to android through the attached view's data manager.
 * VersionInfoPresenterCallback parses the reply and calls back into the view field, so attachView
 * must come first.
 */
package com.cn.evroria.worldgif.ui.setting.versioninfo;

import android.support.annotation.NonNull;

import com.cn.evroria.worldgif.base.BaseView;
import com.cn.evroria.worldgif.base.EntryFactory;
import com.cn.evroria.worldgif.base.Presenter;
import com.cn.evroria.worldgif.ui.setting.VersionInfoView;
import com.cn.galvatro.library.http.callback.HttpCallback;

import java.util.HashMap;

import javax.inject.Inject;

public class VersionInfoPresenter extends EntryFactory implements Presenter {

    /**
     * Set by attachView; loadVersionInfo and the callback both dereference it.
     */
    VersionInfoView view;

    HttpCallback callback= new VersionInfoPresenterCallback(this);

    @Inject
    public VersionInfoPresenter()  {
    }

    public void loadVersionInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appName","android");
        // The path must match the string the callback compares against; otherwise a successful
        // reply reaches no view method.
        view.getDataManager().get(callback, "version/info", params);
    }

    @Override public void attachView(@NonNull BaseView baseView) {
        view = (VersionInfoView) baseView;
    }

    @Override
    public void start() {
    }
}
