/*
 * Dagger module holding the activity it was built with. Its one provider returns that activity,
 * marked ActivityScope and qualified as "Activity" so it differs from the qualifier's default
 * "Application" context.
 */
package com.cn.evroria.worldgif.injection.module;

import android.app.Activity;
import android.content.Context;

import com.cn.evroria.worldgif.qualifier.ActivityScope;
import com.cn.evroria.worldgif.qualifier.ContextQualifier;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity as its context.
 */
@Module
public class ActivityModule {

    Activity activity;
    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    @ContextQualifier("Activity")
    public Context provideContext(){
        return activity;
    }

}
