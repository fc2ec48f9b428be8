/*
 * Supplies the fragment's context from a FragmentModule. get goes through provideContext, which
 * throws a NullPointerException with the given message when the module returns null, as happens
 * while the fragment has no activity.
 */
package com.cn.evroria.worldgif.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentContextFactory implements Factory {
  private final FragmentModule module;

  @Override
  public Object get() {
    return provideContext();
  }

  public FragmentContextFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  public Context provideContext() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(FragmentModule module) {
    return new FragmentContextFactory(module);
  }
}
