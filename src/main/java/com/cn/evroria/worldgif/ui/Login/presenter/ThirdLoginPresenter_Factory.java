/*
 * Supplies ThirdLoginPresenterImpl instances to the injector. Each get builds a new presenter with
 * the current value of the Context provider and then runs the members injector on it, so no
 * instance is cached. The asserts reject null dependencies only when assertions are enabled.
 */
package com.cn.evroria.worldgif.ui.Login.presenter;

import android.content.Context;

import javax.inject.Provider;

public final class ThirdLoginPresenter_Factory implements dagger.internal.Factory<ThirdLoginPresenterImpl> {
    private final dagger.MembersInjector<ThirdLoginPresenterImpl> membersInjector;
    private final Provider<Context> contextProvider;

    @Override
    public ThirdLoginPresenterImpl get() {
        return createInstance();
    }

    public ThirdLoginPresenter_Factory(
            dagger.MembersInjector<ThirdLoginPresenterImpl> membersInjector, Provider<Context> contextProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public ThirdLoginPresenterImpl createInstance() {
        // The constructor runs before member injection, so it cannot rely on injected fields.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new ThirdLoginPresenterImpl(contextProvider.get()));
    }

    public static dagger.internal.Factory<ThirdLoginPresenterImpl> create(
            dagger.MembersInjector<ThirdLoginPresenterImpl> membersInjector, Provider<Context> contextProvider) {
        return new ThirdLoginPresenter_Factory(membersInjector, contextProvider);
    }
}
