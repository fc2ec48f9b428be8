/*
 * Creates RegisterPresenter instances: the constructor receives the Context from contextProvider,
 * and the new object then passes through membersInjector before it is returned. get and
 * createPresenter build a fresh presenter on every call, and create is a static shorthand for the
 * constructor.
 */
package com.cn.evroria.worldgif.ui.register.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {

    private final MembersInjector<RegisterPresenter> membersInjector;


    private final Provider<Context> contextProvider;

    @Override
    public RegisterPresenter get() {
        return createPresenter();
    }

    public RegisterPresenterFactory(MembersInjector<RegisterPresenter> membersInjector, Provider<Context> contextProvider) {
        // These asserts run only when assertions are enabled; otherwise null providers are
        // accepted here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public RegisterPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new RegisterPresenter(contextProvider.get()));
    }

    public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> membersInjector, Provider<Context> contextProvider) {
        return new RegisterPresenterFactory(membersInjector, contextProvider);
    }

}
