/*
 * Creates app-wide objects once, in its constructor. These are the application itself, a
 * CommonParams built from the application context, the application and ApiEndpoints.apiBaseUrl,
 * and an ImageHelper on the application context. Each Singleton provider returns the stored
 * object, so repeated calls give the same instance. A null application fails in the constructor
 * with a NullPointerException.
 */
package com.cn.evroria.worldgif.injection.module;

import com.cn.evroria.worldgif.base.MyApplication;
import com.cn.evroria.worldgif.share.ApiEndpoints;
import com.cn.evroria.worldgif.share.CommonParams;
import com.cn.galvatro.library.util2.ImageHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    MyApplication application;
    CommonParams dataManager;
    ImageHelper imageHelper;

    public AppModule(MyApplication application) {
        this.application = application;
        this.dataManager = new CommonParams(this.application.getApplicationContext(), this.application, ApiEndpoints.apiBaseUrl);
        this.imageHelper = new ImageHelper(this.application.getApplicationContext());
    }

    @Provides
    @Singleton
    public MyApplication provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    public CommonParams provideDataManager() {
        return dataManager;
    }

    @Provides
    @Singleton
    public ImageHelper provideImageHelper() {
        return imageHelper;
    }
}
