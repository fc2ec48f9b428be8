/*
 * Fills both injected presenter fields of a reset-password activity through Dagger's
 * MembersInjector: the password presenter and the verify-code presenter are each requested from
 * their own provider on every injection.
 */
package com.cn.evroria.worldgif.ui.password;

import dagger.MembersInjector;

import com.cn.evroria.worldgif.ui.mobile.presenter.VerifyCodePresenter;
import com.cn.evroria.worldgif.ui.password.presenter.PasswordPresenterImpl;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<PasswordPresenterImpl> presenterProvider;
  private final Provider<VerifyCodePresenter> mobilePresenterProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider surfaces at injection time.
   */
  public ResetPasswordActivity_MembersInjector(Provider<PasswordPresenterImpl> presenterProvider, Provider<VerifyCodePresenter> mobilePresenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mobilePresenterProvider != null;
    this.mobilePresenterProvider = mobilePresenterProvider;
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {  
    // Rejects a null activity before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.passwordPresenter = presenterProvider.get();
    instance.mobilePresenter = mobilePresenterProvider.get();
  }

  public static MembersInjector<ResetPasswordActivity> create(Provider<PasswordPresenterImpl> presenterProvider, Provider<VerifyCodePresenter> mobilePresenterProvider) {
    return new ResetPasswordActivity_MembersInjector(presenterProvider, mobilePresenterProvider);
  }

  /**
   * Static per-field forms of the assignments above, without the null check, so one field can be
   * set on its own.
   */
  public static void injectPresenter(ResetPasswordActivity instance, Provider<PasswordPresenterImpl> presenterProvider) {
    instance.passwordPresenter = presenterProvider.get();
  }

  public static void injectMobilePresenter(ResetPasswordActivity instance, Provider<VerifyCodePresenter> mobilePresenterProvider) {
    instance.mobilePresenter = mobilePresenterProvider.get();
  }
}
