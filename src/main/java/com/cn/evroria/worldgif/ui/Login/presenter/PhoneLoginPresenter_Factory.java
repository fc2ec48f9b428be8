/*
 * Supplies PhoneLoginPresenterImpl instances to the injector. Each get builds a new presenter with
 * the current value of the Context provider and then runs the members injector on it, so no
 * instance is cached. The asserts reject null dependencies only when assertions are enabled.
 */
package com.cn.evroria.worldgif.ui.Login.presenter;

import android.content.Context;

import javax.inject.Provider;

public final class PhoneLoginPresenter_Factory implements dagger.internal.Factory<PhoneLoginPresenterImpl> {
    private final dagger.MembersInjector<PhoneLoginPresenterImpl> membersInjector;
    private final Provider<Context> contextProvider;

    @Override
    public PhoneLoginPresenterImpl get() {
        return createInstance();
    }

    public PhoneLoginPresenter_Factory(
            dagger.MembersInjector<PhoneLoginPresenterImpl> membersInjector, Provider<Context> contextProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public PhoneLoginPresenterImpl createInstance() {
        // The constructor runs before member injection, so it cannot rely on injected fields.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new PhoneLoginPresenterImpl(contextProvider.get()));
    }

    public static dagger.internal.Factory<PhoneLoginPresenterImpl> create(
            dagger.MembersInjector<PhoneLoginPresenterImpl> membersInjector, Provider<Context> contextProvider) {
        return new PhoneLoginPresenter_Factory(membersInjector, contextProvider);
    }
}
