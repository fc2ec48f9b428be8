/*
 * Dagger members injector that sets ChangeNickNameActivity.presenter from a ProfileEditPresenter
 * provider. create wraps the provider in an injector. injectMembers and the static injectPresenter
 * both assign provider.get(), so the provider's scope decides whether screens share one presenter.
 */
package com.cn.evroria.worldgif.ui.personal.information;

import com.cn.evroria.worldgif.ui.personal.information.profile.ProfileEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNickNameActivityMembersInjector implements MembersInjector<ChangeNickNameActivity> {
  private final Provider<ProfileEditPresenter> provider;

  public ChangeNickNameActivityMembersInjector(Provider<ProfileEditPresenter> provider) {  

    // The assert is active only when assertions are enabled; otherwise a null provider fails at
    // the first get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ChangeNickNameActivity> create(Provider<ProfileEditPresenter> provider) {    return new ChangeNickNameActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ChangeNickNameActivity instance) {
    // Rejects null before touching the field; the static injectPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public static void injectPresenter(ChangeNickNameActivity instance, Provider<ProfileEditPresenter> provider) {    instance.presenter = provider.get();
  }
}
