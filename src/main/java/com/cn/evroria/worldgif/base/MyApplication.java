/*
 * Application object that builds the app-wide Dagger component and sets up sharing platforms, the
 * image loader and FileDownloader at startup. It also fronts the PreferenceManager that keeps the
 * device token, login info and the still-image setting. Activities, fragments and popups reach
 * shared services through getAppComponent and login state through getLoginInfo. The getters fetch
 * the preference store again if it is still null, so they work even before onCreate has set it.
 */
package com.cn.evroria.worldgif.base;

import com.cn.evroria.worldgif.injection.component.AppComponent;
import com.cn.evroria.worldgif.injection.component.DaggerAppComponent;
import com.cn.evroria.worldgif.injection.module.AppModule;
import com.cn.evroria.worldgif.share.GifStorageConfig;
import com.cn.evroria.worldgif.share.PreferenceManager;
import com.cn.evroria.worldgif.ui.Login.UserInfoModel;
import com.cn.galvatro.library.base.BaseApplication;
import com.cn.galvatro.library.util2.CacheDirectory;
import com.cn.galvatro.library.util2.GlobalConfig;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

public class MyApplication extends BaseApplication {

    private AppComponent appComponent;
    /**
     * Cache folder path ending in a slash, filled in onCreate; empty until then.
     */
    public static String cacheDir = "";

    private String userId;
    boolean stillMode;
    // 保存用户状态
    private PreferenceManager userPrefs;

    @Override
    public CacheDirectory getConfig() {
        return new GifStorageConfig();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        userPrefs = PreferenceManager.getInstance(getApplicationContext());
        // Built before the loaders below so the rest of startup and every screen can use it.
        initComponent();
        // Without mounted external storage the app's own cache folder is used.
        cacheDir = (getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir()) + "/";
        // 分享
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
        Config.REDIRECT_URL = "http://sns.whalecloud.com/sina2/callback";
        initImageLoader();
        initFileDownloader();
    }

    private void initFileDownloader() {
        // 日志开关
        FileDownloadLog.NEED_LOG = GlobalConfig.logEnabled;

        // OkHttpClientFactory supplies the HTTP client used for every download.
        FileDownloader.init(getApplicationContext(), new OkHttpClientFactory(this));
    }

    private void initComponent() {
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public String getUserIdOrToken() {
        // Prefers the in-memory user id; when it is null or empty, falls back to the device token
        // in preferences, which setUserId also writes.
        return userId != null && !"".equals(userId) ? userId : getUserPrefs().getDeviceToken();
    }

    // 设备号
    public void setUserId(String result) {
        userId = result;
        // Persisted as the device token so getUserIdOrToken still has a value after a restart,
        // when userId is null again.
        getUserPrefs().setDeviceToken(result);
    }

    // 账号
    public void setLoginInfo(UserInfoModel loginInfo) {
        getUserPrefs().setUserInfo(loginInfo);
    }

    public PreferenceManager getUserPrefs() {
        if (userPrefs == null) {
            userPrefs = PreferenceManager.getInstance(getApplicationContext());
        }
        return userPrefs;
    }

    public UserInfoModel getLoginInfo() {
        if (userPrefs == null) {
            userPrefs = PreferenceManager.getInstance(getApplicationContext());
        }

        return userPrefs.getUserInfo();
    }

    public void logout() {

        if (userPrefs != null) {
            userPrefs.clearAll();
        }
        // After preferences are cleared, a fresh UserInfoModel is saved, so getLoginInfo returns
        // an empty login instead of the previous one.
        setLoginInfo(new UserInfoModel());
    }

    public boolean isStillMode() {
        // Reads the persisted flag, so the setting survives restarts.
        return getUserPrefs().isStopGif();
    }

    public void setStillMode(boolean enabled) {
        stillMode = enabled;
        getUserPrefs().setStopGif(enabled);
    }

    private void initImageLoader() {
        new ImageLoaderConfiguration.Builder(getApplicationContext()).imageDownloader(new BaseImageDownloader(getApplicationContext())).writeDebugLogs().build();
        // This will initialize the universal image loader with
        // the default configuration.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
    }

}
