package com.cn.evroria.worldgif.ui.home.presenter;

/**
 * Every get call builds a new CategoryPresenter and passes it, with the provider, to b.a.j.a.
 */
public final class CategoryPresenterFactory implements b.a.e_2 {
    private final b.d_2<CategoryPresenter> provider;

    @Override
    public Object get() {
        return newInstance();
    }

    public CategoryPresenterFactory(b.d_2<CategoryPresenter> provider) {
        // The assert only runs when assertions are enabled. Otherwise a null provider is stored.
        assert provider != null;
        this.provider = provider;
    }

    public CategoryPresenter newInstance() {
        return b.a.j.a(provider, new CategoryPresenter());
    }

    public static b.a.e_2<CategoryPresenter> create(b.d_2<CategoryPresenter> provider) {
        return new CategoryPresenterFactory(provider);
    }

}
