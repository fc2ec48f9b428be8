/*
 * Dagger members injector that fills HomeActivity's two @Inject presenter fields from providers
 * supplied at creation. injectMembers casts its argument to HomeActivity, so another type throws
 * ClassCastException, and a null instance throws NullPointerException. Each injection calls get on
 * the provider, so the provider's scoping decides whether a presenter is shared or new.
 */
package com.cn.evroria.worldgif.ui.home;

import javax.inject.Provider;

import com.cn.evroria.worldgif.ui.home.presenter.CategoryPresenter;
import com.cn.evroria.worldgif.ui.setting.versioninfo.VersionInfoPresenter;

import dagger.MembersInjector;

public final class HomeActivityMembersInjector implements MembersInjector {
  private final Provider<CategoryPresenter> homePresenterProvider;

  private final Provider<VersionInfoPresenter> settingPresenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectHomeActivity((HomeActivity) instance);
  }

  public HomeActivityMembersInjector(
      Provider<CategoryPresenter> homePresenterProvider,
      Provider<VersionInfoPresenter> settingPresenterProvider) {
    // These asserts check the providers only when the JVM runs with assertions enabled; otherwise
    // a null provider fails later, at injection.
    assert homePresenterProvider != null;
    this.homePresenterProvider = homePresenterProvider;
    assert settingPresenterProvider != null;
    this.settingPresenterProvider = settingPresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<CategoryPresenter> homePresenterProvider,
      Provider<VersionInfoPresenter> settingPresenterProvider) {
    return new HomeActivityMembersInjector(homePresenterProvider, settingPresenterProvider);
  }

  public void injectHomeActivity(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homePresenter = homePresenterProvider.get();
    instance.settingPresenter = settingPresenterProvider.get();
  }

  /**
   * Sets a single field, without the null check injectHomeActivity performs.
   */
  public static void injectHomePresenter(
      HomeActivity instance, Provider<CategoryPresenter> homePresenterProvider) {
    instance.homePresenter = homePresenterProvider.get();
  }

  public static void injectSettingPresenter(
      HomeActivity instance, Provider<VersionInfoPresenter> settingPresenterProvider) {
    instance.settingPresenter = settingPresenterProvider.get();
  }
}
