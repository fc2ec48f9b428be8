/*
 * Supplies the ImageHelper from AppModule to dagger consumers: get() and create() both lead to
 * provideImageHelper, which asks the module again on every call, so whether one instance is shared
 * depends on the module.
 */
package com.cn.evroria.worldgif.injection.module;

import com.cn.galvatro.library.util2.ImageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageHelperFactory implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return provideImageHelper();
  }
 public ImageHelperFactory(AppModule module) {
    // This check only runs when assertions are enabled; otherwise a null module surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  /**
   * Throws NullPointerException if the module returns null, so no consumer receives a null
   * ImageHelper.
   */
  public ImageHelper provideImageHelper() {
    return Preconditions.checkNotNull(
        module.provideImageHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageHelper> create(AppModule module) {
    return new ImageHelperFactory(module);
  }
}
