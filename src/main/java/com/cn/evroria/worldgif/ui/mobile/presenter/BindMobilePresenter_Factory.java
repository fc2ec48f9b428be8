/*
 * Dagger factory for BindMobilePresenter. Each get call builds a new presenter from the context
 * its provider returns and then runs the members injector over it. Constructor injection therefore
 * happens first and member injection second.
 */
package com.cn.evroria.worldgif.ui.mobile.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindMobilePresenter_Factory implements Factory<BindMobilePresenter> {
  private final MembersInjector<BindMobilePresenter> membersInjector;
  private final Provider<Context> contextProvider;

  /**
   * These asserts check for null arguments only when Java assertions are enabled.
   */
  public BindMobilePresenter_Factory(MembersInjector<BindMobilePresenter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BindMobilePresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new BindMobilePresenter(contextProvider.get()));
  }

  public static Factory<BindMobilePresenter> create(MembersInjector<BindMobilePresenter> membersInjector, Provider<Context> contextProvider) {
    return new BindMobilePresenter_Factory(membersInjector, contextProvider);
  }
}
