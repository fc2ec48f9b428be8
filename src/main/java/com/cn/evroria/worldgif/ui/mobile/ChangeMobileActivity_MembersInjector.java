/*
 * Fills ChangeMobileActivity's two presenter fields for Dagger. Each injection pulls a value from
 * its Provider, bindPresenter first and then verifyPresenter. Whether that value is a new or a
 * shared instance depends on the providers given to the constructor or to create. The static
 * inject methods each set one field from a given provider.
 */
package com.cn.evroria.worldgif.ui.mobile;

import com.cn.evroria.worldgif.ui.mobile.presenter.BindMobilePresenter;
import com.cn.evroria.worldgif.ui.mobile.presenter.VerifyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeMobileActivity_MembersInjector implements MembersInjector<ChangeMobileActivity> {
  private final Provider<BindMobilePresenter> bindPresenterProvider;
  private final Provider<VerifyCodePresenter> verifyPresenterProvider;

  /**
   * The asserts catch null providers only when Java assertions are enabled; otherwise a null is
   * stored and fails when get is called on it.
   */
  public ChangeMobileActivity_MembersInjector(Provider<BindMobilePresenter> bindPresenterProvider, Provider<VerifyCodePresenter> verifyPresenterProvider) {  
    assert bindPresenterProvider != null;
    this.bindPresenterProvider = bindPresenterProvider;  
    assert verifyPresenterProvider != null;
    this.verifyPresenterProvider = verifyPresenterProvider;
  }

  public static MembersInjector<ChangeMobileActivity> create(Provider<BindMobilePresenter> bindPresenterProvider, Provider<VerifyCodePresenter> verifyPresenterProvider) {
    return new ChangeMobileActivity_MembersInjector(bindPresenterProvider, verifyPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeMobileActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bindPresenter = bindPresenterProvider.get();  
    instance.verifyPresenter = verifyPresenterProvider.get();
  }

  public static void injectBindPresenter(ChangeMobileActivity instance, Provider<BindMobilePresenter> bindPresenterProvider) {
    instance.bindPresenter = bindPresenterProvider.get();
  }

  public static void injectVerifyPresenter(ChangeMobileActivity instance, Provider<VerifyCodePresenter> verifyPresenterProvider) {
    instance.verifyPresenter = verifyPresenterProvider.get();
  }
}
