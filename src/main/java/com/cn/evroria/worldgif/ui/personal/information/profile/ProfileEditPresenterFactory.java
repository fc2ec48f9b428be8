/*
 * Builds ProfileEditPresenter instances for dependency injection from a context provider and a
 * member injector. create is the static entry point that wraps both. Nothing is cached, so each
 * request yields a new presenter with its own response callback.
 */
package com.cn.evroria.worldgif.ui.personal.information.profile;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each get builds a fresh ProfileEditPresenter from contextProvider's context and hands it to MembersInjectors.injectMembers
 * with membersInjector.
 */
public final class ProfileEditPresenterFactory implements Factory {
    private final MembersInjector<ProfileEditPresenter> membersInjector;
    private final Provider<Context> contextProvider;

    public ProfileEditPresenterFactory(MembersInjector<ProfileEditPresenter> membersInjector, Provider<Context> contextProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // fails later, at the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public ProfileEditPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new ProfileEditPresenter(contextProvider.get()));
    }

    public static Factory<ProfileEditPresenter> create(MembersInjector<ProfileEditPresenter> membersInjector, Provider<Context> contextProvider) {
        return new ProfileEditPresenterFactory(membersInjector, contextProvider);
    }
}
