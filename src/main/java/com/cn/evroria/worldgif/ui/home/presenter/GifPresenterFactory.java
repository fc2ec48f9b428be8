/*
 * Produces dependency-injected GifPresenter instances; the static create wraps a members injector
 * in a new factory.
 */
package com.cn.evroria.worldgif.ui.home.presenter;

/**
 * Every get call builds a new GifPresenter and passes it, with the provider, to MembersInjectors.injectMembers.
 */
public final class GifPresenterFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<GifPresenter> provider;

    @Override
    public Object get() {
        return newInstance();
    }

    public GifPresenterFactory(dagger.MembersInjector<GifPresenter> provider) {
        // Checked only when assertions are enabled; otherwise a null injector is accepted.
        assert provider != null;
        this.provider = provider;
    }

    public GifPresenter newInstance() {
        return dagger.internal.MembersInjectors.injectMembers(provider, new GifPresenter());
    }

    public static dagger.internal.Factory<GifPresenter> create(dagger.MembersInjector<GifPresenter> provider) {
        return new GifPresenterFactory(provider);
    }

}
