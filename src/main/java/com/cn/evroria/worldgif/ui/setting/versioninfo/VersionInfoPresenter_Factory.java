/*
 * Dagger factory: every get() builds a new VersionInfoPresenter with its no-argument constructor,
 * runs it through the members injector and returns it, so each call gives a separate instance.
 */
package com.cn.evroria.worldgif.ui.setting.versioninfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VersionInfoPresenter_Factory implements Factory<VersionInfoPresenter> {
  private final MembersInjector<VersionInfoPresenter> membersInjector;

  @Override
  public VersionInfoPresenter get() {
    return provide();
  }

  public VersionInfoPresenter_Factory(MembersInjector<VersionInfoPresenter> membersInjector) {
    // The assert only checks when assertions are enabled; otherwise a null injector is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public VersionInfoPresenter provide() {
    return MembersInjectors.injectMembers(membersInjector, new VersionInfoPresenter());
  }

  public static Factory<VersionInfoPresenter> create(MembersInjector<VersionInfoPresenter> membersInjector) {
    return new VersionInfoPresenter_Factory(membersInjector);
  }
}
