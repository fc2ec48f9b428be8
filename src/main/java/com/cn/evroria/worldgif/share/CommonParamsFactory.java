/*
 * Builds a new CommonParams on each get() call, with no caching. It takes the context, application
 * and base URL string from providers, calls the constructor, and then runs the members injector on
 * the result.
 */
package com.cn.evroria.worldgif.share;

import android.content.Context;

import com.cn.evroria.worldgif.base.MyApplication;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommonParamsFactory implements Factory<CommonParams> {
    private final MembersInjector<CommonParams> parentInjector;
    private final Provider<Context> contextProvider;
    private final Provider<MyApplication> applicationProvider;
    /**
     * Supplies the base URL passed as the third constructor argument.
     */
    private final Provider<String> stringProvider;

    public CommonParamsFactory(MembersInjector<CommonParams> parentInjector,
            Provider<Context> contextProvider,
            Provider<MyApplication> applicationProvider,
            Provider<String> stringProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored and only fails later, with a NullPointerException in provideInstance.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
    }

    @Override public CommonParams get() {
        return provideInstance();
  }

    public CommonParams provideInstance() {
        // Members are injected after construction, so injected fields are not yet set while the
        // constructor runs.
        return MembersInjectors.injectMembers(
        parentInjector, new CommonParams(contextProvider.get(), applicationProvider.get(), stringProvider.get()));
    }

  /**
   * A static entry point that does the same as the constructor, returned as the Factory interface.
   */
  public static Factory<CommonParams> create(MembersInjector<CommonParams> parentInjector,
            Provider<Context> contextProvider,
            Provider<MyApplication> applicationProvider,
            Provider<String> stringProvider) {    
        return new CommonParamsFactory(parentInjector, contextProvider, applicationProvider, stringProvider);
    }  
}
