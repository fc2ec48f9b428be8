package com.cn.evroria.worldgif.injection.module;

import com.cn.galvatro.library.util2.ImageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUtilFactory implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return provideAppUtil();
  }
 public AppUtilFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Throws NullPointerException if the module returns null, so no consumer receives a null
   * ImageHelper.
   */
  public ImageHelper provideAppUtil() {
    return Preconditions.checkNotNull(
        module.provideAppUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageHelper> create(AppModule module) {
    return new AppUtilFactory(module);
  }
}
