/*
 * Supplies the CommonParams held by an AppModule. get delegates to provideDataManager, which calls
 * the module and turns a null result into a NullPointerException with the message given there.
 * create just calls the constructor.
 */
package com.cn.evroria.worldgif.injection.module;

import com.cn.evroria.worldgif.share.CommonParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerFactory implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return provideDataManager();
  }

  public DataManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public CommonParams provideDataManager() {
    return Preconditions.checkNotNull(
        module.provideDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonParams> create(AppModule module) {
    return new DataManagerFactory(module);
  }
}
