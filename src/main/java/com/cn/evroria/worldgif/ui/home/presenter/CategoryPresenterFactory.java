/*
 * Produces dependency-injected CategoryPresenter instances; the static create wraps a members
 * injector in a new factory.
 */
package com.cn.evroria.worldgif.ui.home.presenter;

/**
 * Every get call builds a new CategoryPresenter and passes it, with the provider, to MembersInjectors.injectMembers.
 */
public final class CategoryPresenterFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<CategoryPresenter> provider;

    @Override
    public Object get() {
        return newInstance();
    }

    public CategoryPresenterFactory(dagger.MembersInjector<CategoryPresenter> provider) {
        // Checked only when assertions are enabled; otherwise a null injector is stored as given.
        assert provider != null;
        this.provider = provider;
    }

    public CategoryPresenter newInstance() {
        return dagger.internal.MembersInjectors.injectMembers(provider, new CategoryPresenter());
    }

    public static dagger.internal.Factory<CategoryPresenter> create(dagger.MembersInjector<CategoryPresenter> provider) {
        return new CategoryPresenterFactory(provider);
    }

}
