/*
 * Fills the injected presenter field of a change-password activity through Dagger's
 * MembersInjector: each injection asks the stored provider for a PasswordPresenterImpl and assigns
 * it.
 */
package com.cn.evroria.worldgif.ui.password;

import dagger.MembersInjector;

import com.cn.evroria.worldgif.ui.password.presenter.PasswordPresenterImpl;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<PasswordPresenterImpl> presenterProvider;

  public ChangePasswordActivity_MembersInjector(Provider<PasswordPresenterImpl> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {  
    // A null activity is rejected with an explicit NullPointerException before the provider is
    // asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.passwordPresenter = presenterProvider.get();
  }

  public static MembersInjector<ChangePasswordActivity> create(Provider<PasswordPresenterImpl> presenterProvider) {
    return new ChangePasswordActivity_MembersInjector(presenterProvider);
  }

  /**
   * Static form of the same assignment that skips the null check and takes the provider as an
   * argument.
   */
  public static void injectPresenter(ChangePasswordActivity instance, Provider<PasswordPresenterImpl> presenterProvider) {
    instance.passwordPresenter = presenterProvider.get();
  }
}
