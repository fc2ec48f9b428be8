package com.cn.evroria.worldgif.ui.home.presenter;

/**
 * Every get call builds a new GifPresenter and passes it, with the provider, to b.a.j.a.
 */
public final class GifPresenterFactory implements b.a.e_2 {
    private final b.d_2<GifPresenter> provider;

    @Override
    public Object get() {
        return newInstance();
    }

    public GifPresenterFactory(b.d_2<GifPresenter> provider) {
        // The assert only runs when assertions are enabled. Otherwise a null provider is stored.
        assert provider != null;
        this.provider = provider;
    }

    public GifPresenter newInstance() {
        return b.a.j.a(provider, new GifPresenter());
    }

    public static b.a.e_2<GifPresenter> create(b.d_2<GifPresenter> provider) {
        return new GifPresenterFactory(provider);
    }

}
