/*
 * Fills RegisterActivity's two presenter fields from their providers. The constructor and create
 * store the providers. injectMembers goes through injectActivity, which asks each provider for a
 * value every time it runs, while the two static methods set one field from a given provider.
 */
package com.cn.evroria.worldgif.ui.register;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.cn.evroria.worldgif.ui.mobile.presenter.VerifyCodePresenter;
import com.cn.evroria.worldgif.ui.register.presenter.RegisterPresenter;

public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
    private final Provider<VerifyCodePresenter> mobilePresenterProvider;
    private final Provider<RegisterPresenter> registerPresenterProvider;

    public RegisterActivityMembersInjector(Provider<VerifyCodePresenter> mobilePresenterProvider, Provider<RegisterPresenter> registerPresenterProvider) {
        // These checks run only when Java assertions are enabled.
        assert mobilePresenterProvider != null;
        this.mobilePresenterProvider = mobilePresenterProvider;
        assert registerPresenterProvider != null;
        this.registerPresenterProvider = registerPresenterProvider;
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        injectActivity(instance);
    }

    public static MembersInjector<RegisterActivity> create(Provider<VerifyCodePresenter> mobilePresenterProvider, Provider<RegisterPresenter> registerPresenterProvider) {
        return new RegisterActivityMembersInjector(mobilePresenterProvider, registerPresenterProvider);
    }

    public void injectActivity(RegisterActivity instance) {
        // A null activity is rejected with an explicit message before either provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mobilePresenter = mobilePresenterProvider.get();
        instance.registerPresenter = registerPresenterProvider.get();
    }

    /**
     * Each static setter sets only its one field; a null instance fails at the field access
     * instead of with the message above.
     */
    public static void injectMobilePresenter(RegisterActivity instance, Provider<VerifyCodePresenter> mobilePresenterProvider) {
        instance.mobilePresenter = mobilePresenterProvider.get();
    }

    public static void injectRegisterPresenter(RegisterActivity instance, Provider<RegisterPresenter> registerPresenterProvider) {
        instance.registerPresenter = registerPresenterProvider.get();
    }
}
