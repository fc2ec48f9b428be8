package com.cn.evroria.worldgif.ui.Login.presenter;

import android.content.Context;

import javax.inject.Provider;

public final class PhoneLoginPresenter_Factory implements b.a.e_2<PhoneLoginPresenterImpl> {
    private final b.d_2<PhoneLoginPresenterImpl> membersInjector;
    private final Provider<Context> contextProvider;

    @Override
    public PhoneLoginPresenterImpl get() {
        return createInstance();
    }

    public PhoneLoginPresenter_Factory(
            b.d_2<PhoneLoginPresenterImpl> membersInjector, Provider<Context> contextProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public PhoneLoginPresenterImpl createInstance() {
        return b.a.j.a(membersInjector, new PhoneLoginPresenterImpl(contextProvider.get()));
    }

    public static b.a.e_2<PhoneLoginPresenterImpl> create(
            b.d_2<PhoneLoginPresenterImpl> membersInjector, Provider<Context> contextProvider) {
        return new PhoneLoginPresenter_Factory(membersInjector, contextProvider);
    }
}
