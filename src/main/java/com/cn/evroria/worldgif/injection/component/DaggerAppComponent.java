/*
 * Builds the application-level graph. Builder takes an AppModule, build rejects a missing one, and
 * initialize wraps the module's three factories in ScopedProvider. Each getter calls get on its
 * provider, so the application, CommonParams and ImageHelper are created on first request, and the
 * same instance comes back for the component's lifetime.
 */
package com.cn.evroria.worldgif.injection.component;

import com.cn.evroria.worldgif.base.MyApplication;
import com.cn.evroria.worldgif.injection.module.ApplicationFactory;
import com.cn.evroria.worldgif.injection.module.AppModule;
import com.cn.evroria.worldgif.injection.module.ImageHelperFactory;
import com.cn.evroria.worldgif.injection.module.DataManagerFactory;
import com.cn.evroria.worldgif.share.CommonParams;
import com.cn.galvatro.library.util2.ImageHelper;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<MyApplication> applicationProvider;
    private Provider<CommonParams> dataManagerProvider;
    private Provider<ImageHelper> helperProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All three providers read the same appModule captured by the builder; none depends on
     * another, so their order here does not matter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.applicationProvider = dagger.internal.ScopedProvider.create(
                ApplicationFactory.create(builder.appModule));
        this.dataManagerProvider =
                dagger.internal.ScopedProvider.create(
                        DataManagerFactory.create(builder.appModule));
        this.helperProvider =
                dagger.internal.ScopedProvider.create(
                        ImageHelperFactory.create(builder.appModule));
    }

    @Override
    public MyApplication getApplication() {
        return applicationProvider.get();
    }

    @Override
    public CommonParams getDataManager() {
        return dataManagerProvider.get();
    }

    @Override
    public ImageHelper getHelper() {
        return helperProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * checkNotNull rejects a null module up front; calling this twice keeps the last module.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
