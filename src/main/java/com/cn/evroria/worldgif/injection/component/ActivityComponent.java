/*
 * Declares the Dagger component for activity-scoped injection. It installs ActivityModule and
 * depends on AppComponent for application-wide objects. Each inject overload fills the fields of
 * one activity type, and DaggerActivityComponent implements them.
 */
package com.cn.evroria.worldgif.injection.component;

import com.cn.evroria.worldgif.base.BaseActivity;
import com.cn.evroria.worldgif.injection.module.ActivityModule;
import com.cn.evroria.worldgif.qualifier.ActivityScope;
import com.cn.evroria.worldgif.ui.Login.LoginActivity;
import com.cn.evroria.worldgif.ui.details.GifDetailsActivity;
import com.cn.evroria.worldgif.ui.home.HomeActivity;
import com.cn.evroria.worldgif.ui.mobile.ChangeMobileActivity;
import com.cn.evroria.worldgif.ui.password.ChangePasswordActivity;
import com.cn.evroria.worldgif.ui.password.ResetPasswordActivity;
import com.cn.evroria.worldgif.ui.personal.homepage.PersonalHomepageActivity;
import com.cn.evroria.worldgif.ui.personal.information.ChangeNickNameActivity;
import com.cn.evroria.worldgif.ui.personal.information.UpdateInformationActivity;
import com.cn.evroria.worldgif.ui.register.RegisterActivity;
import com.cn.evroria.worldgif.ui.search.SearchActivity;
import com.cn.evroria.worldgif.ui.setting.FeedbackActivity;
import com.cn.evroria.worldgif.ui.setting.VersionInfoActivity;

/**
 * ActivityScope ties provisions marked with the same scope to one component instance, so those
 * objects are shared within that instance.
 */
@ActivityScope
@dagger.Component(modules = {
        ActivityModule.class
}, dependencies = {
        AppComponent.class
})
public interface ActivityComponent {

    // Overloads resolve on the argument's compile-time type, so callers must pass the concrete
    // activity type. A subclass referenced as BaseActivity gets this base overload.
    void inject(BaseActivity baseActivity);

    void inject(GifDetailsActivity baseActivity);

    void inject(HomeActivity baseActivity);

    void inject(LoginActivity baseActivity);

    void inject(SearchActivity baseActivity);

    void inject(RegisterActivity registerActivity);

    void inject(PersonalHomepageActivity personalHomepageActivity);

    void inject(ChangeMobileActivity baseActivity);

    void inject(ChangePasswordActivity activity);

    void inject(ResetPasswordActivity activity);

    void inject(UpdateInformationActivity baseActivity);

    void inject(ChangeNickNameActivity activity);

    void inject(FeedbackActivity baseActivity);

    void inject(VersionInfoActivity baseActivity);
}
