/*
 * Supplies the activity context from an ActivityModule. get and provideContext both call the
 * module's provideContext, and a null result becomes a NullPointerException carrying the message
 * given there. create is shorthand for the constructor.
 */
package com.cn.evroria.worldgif.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextFactory implements Factory {
  private final ActivityModule module;

  @Override
  public Object get() {
    return provideContext();
  }

  public ActivityContextFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public Context provideContext() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ActivityContextFactory(module);
  }
}
