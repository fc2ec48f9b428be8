/*
 * Supplies the MyApplication held by an AppModule. get delegates to provideApplication, which
 * calls the module and turns a null result into a NullPointerException with the message given
 * there. create just calls the constructor.
 */
package com.cn.evroria.worldgif.injection.module;

import com.cn.evroria.worldgif.base.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory {
  private final AppModule module;
  @Override
  public Object get() {
    return provideApplication();
  }

 public ApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public MyApplication provideApplication() {
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyApplication> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
