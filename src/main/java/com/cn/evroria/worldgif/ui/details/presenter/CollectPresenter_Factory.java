/*
 * Dagger factory that builds a new CollectPresenter on each get(), using the context from
 * contextProvider and then running the members injector over it.
 */
package com.cn.evroria.worldgif.ui.details.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectPresenter_Factory implements Factory<CollectPresenter> {
  private final MembersInjector<CollectPresenter> presenterProvider;
  private final Provider<Context> contextProvider;
  @Override
  public CollectPresenter get() {
    return createPresenter();
  }

  public CollectPresenter_Factory(MembersInjector<CollectPresenter> presenterProvider, Provider<Context> contextProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public CollectPresenter createPresenter() {
    // Constructor injection comes first. MembersInjectors.injectMembers then applies field
    // injection and returns the same instance.
    return MembersInjectors.injectMembers(presenterProvider, new CollectPresenter (
        contextProvider.get()));
  }

  public static Factory<CollectPresenter> create(MembersInjector<CollectPresenter> presenterProvider, Provider<Context> contextProvider) {
    return new CollectPresenter_Factory(presenterProvider, contextProvider);
  }
}
