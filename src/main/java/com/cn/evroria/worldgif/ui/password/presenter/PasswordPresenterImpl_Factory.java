/*
 * Dagger factory that builds a PasswordPresenterImpl with its no-argument constructor and runs the
 * given members injector on it, returning a new instance on each get.
 */
package com.cn.evroria.worldgif.ui.password.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PasswordPresenterImpl_Factory implements Factory<PasswordPresenterImpl> {
  private final MembersInjector<PasswordPresenterImpl> membersInjector;

  public PasswordPresenterImpl_Factory(MembersInjector<PasswordPresenterImpl> membersInjector) {  
    // The assert rejects a null injector only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PasswordPresenterImpl get() {  
    return MembersInjectors.injectMembers(membersInjector, new PasswordPresenterImpl());
  }

  public static Factory<PasswordPresenterImpl> create(MembersInjector<PasswordPresenterImpl> membersInjector) {
    return new PasswordPresenterImpl_Factory(membersInjector);
  }
}
