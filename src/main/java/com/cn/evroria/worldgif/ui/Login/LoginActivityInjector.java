/*
 * Fills LoginActivity's two presenter fields from Dagger providers. The constructor, or create,
 * captures the providers once, and each injectMembers call asks both providers for a value and
 * assigns it. The static inject methods set a single field from a provider the caller supplies,
 * without the null check on the activity.
 */
package com.cn.evroria.worldgif.ui.Login;

import com.cn.evroria.worldgif.ui.Login.presenter.PhoneLoginPresenterImpl;
import com.cn.evroria.worldgif.ui.Login.presenter.ThirdLoginPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityInjector implements MembersInjector<LoginActivity> {
    private final Provider<PhoneLoginPresenterImpl> loginPresenterProvider;
    private final Provider<ThirdLoginPresenterImpl> thirdLoginPresenterProvider;

    public LoginActivityInjector(Provider<PhoneLoginPresenterImpl> loginPresenterProvider, Provider<ThirdLoginPresenterImpl> thirdLoginPresenterProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and throws at its first get call.
        assert loginPresenterProvider != null;
        this.loginPresenterProvider = loginPresenterProvider;
        assert thirdLoginPresenterProvider != null;
        this.thirdLoginPresenterProvider = thirdLoginPresenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<PhoneLoginPresenterImpl> loginPresenterProvider, Provider<ThirdLoginPresenterImpl> thirdLoginPresenterProvider) {
        return new LoginActivityInjector(loginPresenterProvider, thirdLoginPresenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // A null activity throws at once, before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.loginPresenter = this.loginPresenterProvider.get();
            instance.thirdLoginPresenter = this.thirdLoginPresenterProvider.get();
        }
    }

    public static void injectLoginPresenter(LoginActivity instance, Provider<PhoneLoginPresenterImpl> loginPresenterProvider) {
        instance.loginPresenter = loginPresenterProvider.get();
    }

    public static void injectThirdLoginPresenter(LoginActivity instance, Provider<ThirdLoginPresenterImpl> thirdLoginPresenterProvider) {
        instance.thirdLoginPresenter = thirdLoginPresenterProvider.get();
    }
}
