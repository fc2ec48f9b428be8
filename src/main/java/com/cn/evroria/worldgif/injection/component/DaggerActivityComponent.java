/*
 * Builds the activity-level object graph by hand. Builder collects an ActivityModule and an
 * AppComponent, build checks that both are set, and the constructor's initialize creates every
 * provider and members injector once, in dependency order. Each inject overload then hands the
 * activity to the injector built for its type, or to a no-op injector where the type needs nothing
 * filled. The activity Context comes from one scoped provider shared by every presenter that takes
 * it, while the presenter providers are not wrapped in ScopedProvider.
 */
package com.cn.evroria.worldgif.injection.component;

import android.content.Context;

import com.cn.evroria.worldgif.base.BaseActivity;
import com.cn.evroria.worldgif.injection.module.ActivityContextFactory;
import com.cn.evroria.worldgif.injection.module.ActivityModule;
import com.cn.evroria.worldgif.ui.Login.LoginActivity;
import com.cn.evroria.worldgif.ui.Login.LoginActivityInjector;
import com.cn.evroria.worldgif.ui.Login.presenter.PhoneLoginPresenterImpl;
import com.cn.evroria.worldgif.ui.Login.presenter.PhoneLoginPresenter_Factory;
import com.cn.evroria.worldgif.ui.Login.presenter.ThirdLoginPresenterImpl;
import com.cn.evroria.worldgif.ui.Login.presenter.ThirdLoginPresenter_Factory;
import com.cn.evroria.worldgif.ui.details.GifDetailsActivity;
import com.cn.evroria.worldgif.ui.home.HomeActivity;
import com.cn.evroria.worldgif.ui.home.HomeActivityMembersInjector;
import com.cn.evroria.worldgif.ui.home.presenter.CategoryPresenter;
import com.cn.evroria.worldgif.ui.home.presenter.CategoryPresenterFactory;
import com.cn.evroria.worldgif.ui.home.presenter.ListWindowHelperFactory;
import com.cn.evroria.worldgif.ui.mobile.ChangeMobileActivity;
import com.cn.evroria.worldgif.ui.mobile.ChangeMobileActivity_MembersInjector;
import com.cn.evroria.worldgif.ui.mobile.presenter.BindMobilePresenter;
import com.cn.evroria.worldgif.ui.mobile.presenter.BindMobilePresenter_Factory;
import com.cn.evroria.worldgif.ui.mobile.presenter.VerifyCodePresenter;
import com.cn.evroria.worldgif.ui.mobile.presenter.VerifyCodePresenter_Factory;
import com.cn.evroria.worldgif.ui.password.ChangePasswordActivity;
import com.cn.evroria.worldgif.ui.password.ChangePasswordActivity_MembersInjector;
import com.cn.evroria.worldgif.ui.password.ResetPasswordActivity;
import com.cn.evroria.worldgif.ui.password.ResetPasswordActivity_MembersInjector;
import com.cn.evroria.worldgif.ui.password.presenter.PasswordPresenterImpl;
import com.cn.evroria.worldgif.ui.password.presenter.PasswordPresenterImpl_Factory;
import com.cn.evroria.worldgif.ui.personal.homepage.PersonalHomepageActivity;
import com.cn.evroria.worldgif.ui.personal.information.ChangeNickNameActivity;
import com.cn.evroria.worldgif.ui.personal.information.ChangeNickNameActivityMembersInjector;
import com.cn.evroria.worldgif.ui.personal.information.UpdateInformationActivity;
import com.cn.evroria.worldgif.ui.personal.information.UpdateInformationActivityMembersInjector;
import com.cn.evroria.worldgif.ui.personal.information.profile.ProfileEditPresenter;
import com.cn.evroria.worldgif.ui.personal.information.profile.ProfileEditPresenterFactory;
import com.cn.evroria.worldgif.ui.register.RegisterActivity;
import com.cn.evroria.worldgif.ui.register.RegisterActivityMembersInjector;
import com.cn.evroria.worldgif.ui.register.presenter.RegisterPresenter;
import com.cn.evroria.worldgif.ui.register.presenter.RegisterPresenterFactory;
import com.cn.evroria.worldgif.ui.search.SearchActivity;
import com.cn.evroria.worldgif.ui.search.SearchActivityMembersInjector;
import com.cn.evroria.worldgif.ui.search.presenter.SearchPresenter;
import com.cn.evroria.worldgif.ui.search.presenter.SearchPresenter_Factory;
import com.cn.evroria.worldgif.ui.setting.FeedbackActivity;
import com.cn.evroria.worldgif.ui.setting.VersionInfoActivity;
import com.cn.evroria.worldgif.ui.setting.versioninfo.VersionInfoPresenter;
import com.cn.evroria.worldgif.ui.setting.versioninfo.VersionInfoPresenter_Factory;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Wrapped in ScopedProvider, so every presenter built by this component receives the same
     * Context from the module.
     */
    private Provider<Context> contextProvider;
    private Provider<PhoneLoginPresenterImpl> phoneLoginPresenterProvider;
    private Provider<ThirdLoginPresenterImpl> thirdLoginPresenterProvider;

    /**
     * Sets LoginActivity's fields from the phone and third-party login presenter providers.
     */
    private dagger.MembersInjector<LoginActivity> loginActivityInjector;

    /**
     * Shared by the register, reset-password and change-mobile injectors, which is why it is built
     * before all three.
     */
    private Provider<VerifyCodePresenter> verifyCodePresenterProvider;
    private Provider<RegisterPresenter> registerPresenterProvider;
    private dagger.MembersInjector<RegisterActivity> registerActivityInjector;

    /**
     * One provider feeds both password screens, so each of their injections draws from the same
     * factory.
     */
    private Provider<PasswordPresenterImpl> passwordPresenterProvider;
    private dagger.MembersInjector<ChangePasswordActivity> changePasswordActivityInjector;
    private dagger.MembersInjector<ResetPasswordActivity> resetPasswordActivityInjector;

    private Provider<BindMobilePresenter> bindMobilePresenterProvider;
    private dagger.MembersInjector<ChangeMobileActivity> changeMobileActivityInjector;

    /**
     * Both of these providers feed HomeActivity's injector.
     */
    private Provider<CategoryPresenter> categoryPresenterProvider;
    private Provider<VersionInfoPresenter> versionInfoPresenterProvider;
    private dagger.MembersInjector<HomeActivity> homeActivityInjector;

    private Provider<SearchPresenter> searchPresenterProvider;
    private dagger.MembersInjector<SearchActivity> searchActivityInjector;

    /**
     * Feeds both the information injector and the nickname injector.
     */
    private Provider<ProfileEditPresenter> informationPresenterProvider;
    private dagger.MembersInjector<UpdateInformationActivity> updateInformationActivityInjector;
    private dagger.MembersInjector<ChangeNickNameActivity> changeNickNameActivityInjector;

    /**
     * Reachable only through Builder.build, which has already rejected missing inputs. The assert
     * is checked only when assertions are enabled.
     */
    private DaggerActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point: chain activityModule(...) and appComponent(...), then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters, because each create call captures the current field value: a provider must
     * exist before any factory or injector that takes it, or null would be captured. For example,
     * contextProvider is built first because the phone login, third-party login, verify code,
     * register, bind mobile and profile edit factories all take it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // ScopedProvider caches the first Context the factory returns and gives that instance back
        // on every later get.
        this.contextProvider = dagger.internal.ScopedProvider.create(
                ActivityContextFactory.create(builder.activityModule));
        // The no-op members injector means nothing is set on the presenter after construction;
        // only the context provider is supplied.
        this.phoneLoginPresenterProvider =
                PhoneLoginPresenter_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), contextProvider);
        this.thirdLoginPresenterProvider =
                ThirdLoginPresenter_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), contextProvider);
        // The injector captures the two presenter providers, and each injectMembers call draws
        // from them.
        this.loginActivityInjector =
                LoginActivityInjector.create(phoneLoginPresenterProvider, thirdLoginPresenterProvider);
        this.verifyCodePresenterProvider =
                VerifyCodePresenter_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), contextProvider);
        this.registerPresenterProvider =
                RegisterPresenterFactory.create(
                        dagger.internal.MembersInjectors.noOp(), contextProvider);
        this.registerActivityInjector =
                RegisterActivityMembersInjector.create(
                        verifyCodePresenterProvider, registerPresenterProvider);
        // The password, category, version info and search presenters take no context, so their
        // factories get only the no-op injector.
        this.passwordPresenterProvider =
                PasswordPresenterImpl_Factory.create(
                        dagger.internal.MembersInjectors.noOp());
        this.changePasswordActivityInjector =
                ChangePasswordActivity_MembersInjector.create(
                        passwordPresenterProvider);
        this.resetPasswordActivityInjector =
                ResetPasswordActivity_MembersInjector.create(
                        passwordPresenterProvider, verifyCodePresenterProvider);
        this.bindMobilePresenterProvider =
                BindMobilePresenter_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), contextProvider);
        this.changeMobileActivityInjector =
                ChangeMobileActivity_MembersInjector.create(
                        bindMobilePresenterProvider, verifyCodePresenterProvider);
        this.categoryPresenterProvider =
                CategoryPresenterFactory.create(
                        dagger.internal.MembersInjectors.noOp());
        this.versionInfoPresenterProvider =
                VersionInfoPresenter_Factory.create(
                        dagger.internal.MembersInjectors.noOp());
        this.homeActivityInjector =
                HomeActivityMembersInjector.create(
                        categoryPresenterProvider, versionInfoPresenterProvider);
        this.searchPresenterProvider =
                SearchPresenter_Factory.create(
                        dagger.internal.MembersInjectors.noOp());
        // The search injector also takes a list window helper factory, which is created here with
        // no inputs.
        this.searchActivityInjector =
                SearchActivityMembersInjector.create(
                        searchPresenterProvider, ListWindowHelperFactory.create());
        this.informationPresenterProvider =
                ProfileEditPresenterFactory.create(
                        dagger.internal.MembersInjectors.noOp(), contextProvider);
        this.updateInformationActivityInjector =
                UpdateInformationActivityMembersInjector.create(
                        informationPresenterProvider);
        this.changeNickNameActivityInjector =
                ChangeNickNameActivityMembersInjector.create(
                        informationPresenterProvider);
    }

    /**
     * BaseActivity has nothing to inject, so a no-op injector runs. Because overloads follow the
     * argument's static type, a subclass passed as BaseActivity also lands here.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        dagger.internal.MembersInjectors.noOp().injectMembers(baseActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        loginActivityInjector.injectMembers(loginActivity);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        registerActivityInjector.injectMembers(registerActivity);
    }

    @Override
    public void inject(ChangePasswordActivity activity) {
        changePasswordActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
        resetPasswordActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChangeMobileActivity activity) {
        changeMobileActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(HomeActivity activity) {
        homeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SearchActivity activity) {
        searchActivityInjector.injectMembers(activity);
    }

    /**
     * The details, personal homepage, feedback and version info screens take the same no-op path.
     */
    @Override
    public void inject(GifDetailsActivity activity) {
        dagger.internal.MembersInjectors.noOp().injectMembers(activity);
    }

    @Override
    public void inject(PersonalHomepageActivity personalHomepageActivity) {
        dagger.internal.MembersInjectors.noOp().injectMembers(personalHomepageActivity);
    }

    @Override
    public void inject(UpdateInformationActivity activity) {
        updateInformationActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChangeNickNameActivity activity) {
        changeNickNameActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FeedbackActivity activity) {
        dagger.internal.MembersInjectors.noOp().injectMembers(activity);
    }

    @Override
    public void inject(VersionInfoActivity activity) {
        dagger.internal.MembersInjectors.noOp().injectMembers(activity);
    }

    /**
     * Both setters reject null via checkNotNull, and build throws IllegalStateException naming
     * whichever of the two was never set.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * activityModule is checked before appComponent, so when both are missing the message
         * names ActivityModule.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
