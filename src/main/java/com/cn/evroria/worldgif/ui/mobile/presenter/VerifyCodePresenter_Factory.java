/*
 * Dagger factory for VerifyCodePresenter. Each get call builds a new presenter from the context
 * its provider returns and then runs the members injector over it. Constructor injection therefore
 * happens first and member injection second.
 */
package com.cn.evroria.worldgif.ui.mobile.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyCodePresenter_Factory implements Factory<VerifyCodePresenter> {
  private final MembersInjector<VerifyCodePresenter> membersInjector;
  private final Provider<Context> contextProvider;

  /**
   * These asserts check for null arguments only when Java assertions are enabled.
   */
  public VerifyCodePresenter_Factory(MembersInjector<VerifyCodePresenter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public VerifyCodePresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new VerifyCodePresenter(contextProvider.get()));
  }

  public static Factory<VerifyCodePresenter> create(MembersInjector<VerifyCodePresenter> membersInjector, Provider<Context> contextProvider) {
    return new VerifyCodePresenter_Factory(membersInjector, contextProvider);
  }
}
