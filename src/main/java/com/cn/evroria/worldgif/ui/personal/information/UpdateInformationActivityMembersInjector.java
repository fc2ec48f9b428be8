/*
 * Dagger members injector that sets UpdateInformationActivity.presenter from a
 * ProfileEditPresenter provider. create wraps the provider. injectMembers and the static
 * injectPresenter each assign one provider.get() result, so the provider's scope decides whether
 * this screen shares a presenter with ChangeNickNameActivity.
 */
package com.cn.evroria.worldgif.ui.personal.information;

import com.cn.evroria.worldgif.ui.personal.information.profile.ProfileEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateInformationActivityMembersInjector implements MembersInjector<UpdateInformationActivity> {
  private final Provider<ProfileEditPresenter> provider;

  public UpdateInformationActivityMembersInjector(Provider<ProfileEditPresenter> provider) {  

    // The assert is active only when assertions are enabled; otherwise a null provider fails at
    // the first get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<UpdateInformationActivity> create(Provider<ProfileEditPresenter> provider) {    return new UpdateInformationActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(UpdateInformationActivity instance) {
    // Rejects null before touching the field; the static injectPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public static void injectPresenter(UpdateInformationActivity instance, Provider<ProfileEditPresenter> provider) {    instance.presenter = provider.get();
  }
}
