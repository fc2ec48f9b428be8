/*
 * Dagger factory that creates a new GifDetailsPresenter on each get() and runs the members
 * injector over it before returning it.
 */
package com.cn.evroria.worldgif.ui.details.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GifDetailsPresenter_Factory implements Factory<GifDetailsPresenter> {
  private final MembersInjector<GifDetailsPresenter> presenterProvider;
  @Override
  public GifDetailsPresenter get() {
    return createPresenter();
  }

  public GifDetailsPresenter_Factory(MembersInjector<GifDetailsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public GifDetailsPresenter createPresenter() {
    // The constructor takes no arguments, so any field injection comes only from the members
    // injector.
    return MembersInjectors.injectMembers(presenterProvider, new GifDetailsPresenter ());
  }

  public static Factory<GifDetailsPresenter> create(MembersInjector<GifDetailsPresenter> presenterProvider) {
    return new GifDetailsPresenter_Factory(presenterProvider);
  }
}
