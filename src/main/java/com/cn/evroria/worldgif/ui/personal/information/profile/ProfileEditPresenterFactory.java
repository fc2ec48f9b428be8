package com.cn.evroria.worldgif.ui.personal.information.profile;

import android.content.Context;

import b.a.e_2;
import b.a.j;
import b.d_2;

import javax.inject.Provider;

/**
 * Each get builds a fresh ProfileEditPresenter from contextProvider's context and hands it to j.a
 * with membersInjector.
 */
public final class ProfileEditPresenterFactory implements e_2 {
    private final d_2<ProfileEditPresenter> membersInjector;
    private final Provider<Context> contextProvider;

    public ProfileEditPresenterFactory(d_2<ProfileEditPresenter> membersInjector, Provider<Context> contextProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null argument is
        // stored without a check.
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
        return j.a(
                membersInjector, new ProfileEditPresenter(contextProvider.get()));
    }

    public static e_2<ProfileEditPresenter> create(d_2<ProfileEditPresenter> membersInjector, Provider<Context> contextProvider) {
        return new ProfileEditPresenterFactory(membersInjector, contextProvider);
    }
}
