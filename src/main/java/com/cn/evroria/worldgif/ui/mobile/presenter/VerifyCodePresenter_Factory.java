package com.cn.evroria.worldgif.ui.mobile.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new presenter with the Activity context, then runs member injection
 * on it.
 */
public final class VerifyCodePresenter_Factory implements Factory<VerifyCodePresenter> {
  private final MembersInjector<VerifyCodePresenter> presenterProvider;
  private final Provider<Context> contextProvider;

  public VerifyCodePresenter_Factory(MembersInjector<VerifyCodePresenter> presenterProvider, Provider<Context> contextProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public VerifyCodePresenter get() {  
    // Every get() builds a new instance, so each one has its own timer and counter.
    return MembersInjectors.injectMembers(presenterProvider, new VerifyCodePresenter(contextProvider.get()));
  }

  public static Factory<VerifyCodePresenter> create(MembersInjector<VerifyCodePresenter> presenterProvider, Provider<Context> contextProvider) {
    return new VerifyCodePresenter_Factory(presenterProvider, contextProvider);
  }
}
