package com.cn.evroria.worldgif.ui.Login.presenter;

import android.content.Context;

import javax.inject.Provider;

public final class ThirdLoginPresenter_Factory implements b.a.e_2<ThirdLoginPresenterImpl> {
    private final b.d_2<ThirdLoginPresenterImpl> membersInjector;
    private final Provider<Context> contextProvider;

    @Override
    public ThirdLoginPresenterImpl get() {
        return createInstance();
    }

    public ThirdLoginPresenter_Factory(
            b.d_2<ThirdLoginPresenterImpl> membersInjector, Provider<Context> contextProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public ThirdLoginPresenterImpl createInstance() {
        return b.a.j.a(membersInjector, new ThirdLoginPresenterImpl(contextProvider.get()));
    }

    public static b.a.e_2<ThirdLoginPresenterImpl> create(
            b.d_2<ThirdLoginPresenterImpl> membersInjector, Provider<Context> contextProvider) {
        return new ThirdLoginPresenter_Factory(membersInjector, contextProvider);
    }
}
