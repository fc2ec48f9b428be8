/*
 * Dagger factory: every get() builds a new SearchPresenter with its no-argument constructor and
 * passes it through the members injector before returning it, so callers never share an instance
 * through this factory.
 */
package com.cn.evroria.worldgif.ui.search.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;

  @Override
  public SearchPresenter get() {
    return provide();
  }

  public SearchPresenter_Factory(MembersInjector<SearchPresenter> membersInjector) {
    // The assert only checks when assertions are enabled; otherwise a null injector is stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public SearchPresenter provide() {
    return MembersInjectors.injectMembers(membersInjector, new SearchPresenter());
  }

  public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector) {
    return new SearchPresenter_Factory(membersInjector);
  }
}
