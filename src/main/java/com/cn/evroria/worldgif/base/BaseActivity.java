/*
 * Shared base for the app's activities: onCreate sets the subclass layout, builds a per-activity
 * Dagger component on top of the application component, takes the shared data manager and image
 * helper from it, binds views, then calls initPresenter and initViews in that order. It also
 * implements BaseView, so presenters can show toasts and the loading dialog through it. It reads
 * login state and package version info for subclasses, which supply the layout id and the two init
 * hooks.
 */
package com.cn.evroria.worldgif.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.cn.evroria.worldgif.injection.component.ActivityComponent;
import com.cn.evroria.worldgif.injection.component.DaggerActivityComponent;
import com.cn.evroria.worldgif.injection.module.ActivityModule;
import com.cn.evroria.worldgif.share.CommonParams;
import com.cn.evroria.worldgif.ui.Login.UserInfoModel;
import com.cn.galvatro.library.util2.ImageHelper;

public abstract class BaseActivity extends com.cn.galvatro.library.base.BaseLibActivity implements BaseView {
    public ImageHelper imageHelper;

    protected MyApplication getApp() {
        return (MyApplication) getApplicationContext();
    }

    public ActivityComponent activityComponent;
    public CommonParams dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding so bindButterKnife below can find its views;
        // TitleBarActivity overrides setContentView to wrap this layout in its title bar frame.
        setContentView(getLayoutId());
        activityComponent = DaggerActivityComponent.builder().activityModule(new ActivityModule(this)).appComponent(getApp().getAppComponent()).build();
        dataManager = getApp().getAppComponent().getDataManager();
        imageHelper = getApp().getAppComponent().getHelper();
        bindButterKnife(this);
        // The presenter is created before initViews, so view setup can already use it.
        initPresenter();
        initViews(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    protected abstract void initViews(Bundle bundle);

    public boolean isLogin() {
        UserInfoModel info = getApp().getLoginInfo();
        return info.loginOk;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindButterKnife(this);
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Falls back to 1 when the package manager cannot find this package.
     */
    public int getVersionCode() {
        PackageManager pm = getPackageManager();
        int versionCode = 1;
        try {
            versionCode = pm.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Any exception, or a missing versionName, yields an empty string, never null.
            if (verName == null || verName.length() <= 0)
                verName = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verName;
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null)
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.hide();
    }

    @Override
    public void showToast(String message) {
        showToastText(message);
    }

    @Override
    public void showToast(int message) {
        showToastResId(message);
    }

    @Override
    public CommonParams getDataManager() {
        return dataManager;
    }

    @Override
    public MyApplication getMyApplication() {
        return getApp();
    }
}
