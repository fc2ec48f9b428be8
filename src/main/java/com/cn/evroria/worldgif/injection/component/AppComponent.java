/*
 * Declares the singleton application component built from AppModule. It exposes the application, a
 * CommonParams instance and an ImageHelper so that dependent components such as ActivityComponent
 * can reach them.
 */
package com.cn.evroria.worldgif.injection.component;

import com.cn.evroria.worldgif.base.MyApplication;
import com.cn.evroria.worldgif.injection.module.AppModule;
import com.cn.evroria.worldgif.share.CommonParams;
import com.cn.galvatro.library.util2.ImageHelper;

import javax.inject.Singleton;

@Singleton
@dagger.Component(modules = {
        AppModule.class
})
public interface AppComponent {

    MyApplication getApplication();

    CommonParams getDataManager();

    ImageHelper getHelper();
}
