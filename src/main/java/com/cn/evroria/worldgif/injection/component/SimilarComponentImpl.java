/*
 * Injects a similar-tag presenter provider into SimilarTagPopWindow instances. initialize creates
 * the presenter provider first, then the members injector that takes it. injectPopWindow passes
 * each window to that one cached injector. Instances are made only through the builder, which
 * insists on an app component.
 */
package com.cn.evroria.worldgif.injection.component;

import com.cn.evroria.worldgif.injection.module.PopupWindowModule;
import com.cn.evroria.worldgif.ui.similar.SimilarTagPopWindow;
import com.cn.evroria.worldgif.ui.similar.SimilarTagPopWindow_MembersInjector;
import com.cn.evroria.worldgif.ui.similar.tag.SimilarTagPresenterFactory;
import com.cn.evroria.worldgif.ui.similar.tag.SimilarTagPresenterImpl;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimilarComponentImpl implements SimilarComponent {
  private Provider<SimilarTagPresenterImpl> similarTagPresenterProvider;

  private MembersInjector<SimilarTagPopWindow> similarTagPopWindowInjector;

  private SimilarComponentImpl(SimilarComponentBuilder builder) {
    // This runs only when assertions are enabled; build is the sole caller and always passes its
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static SimilarComponentBuilder builder() {
    return new SimilarComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SimilarComponentBuilder builder) {
    // Assigned before the next line, which captures this provider. Swapping the two lines would
    // give the injector null.
    this.similarTagPresenterProvider = SimilarTagPresenterFactory.create(MembersInjectors.noOp());
    this.similarTagPopWindowInjector = SimilarTagPopWindow_MembersInjector.create(similarTagPresenterProvider);
  }

  @Override
  public void injectPopWindow(SimilarTagPopWindow popWindow) {
    similarTagPopWindowInjector.injectMembers(popWindow);
  }

  public static final class SimilarComponentBuilder {
    private AppComponent appComponent;

    private SimilarComponentBuilder() {}

    /**
     * Only appComponent is required, so popupWindowModule can be skipped without error.
     */
    public SimilarComponent build() {
      // Fails with an IllegalStateException naming AppComponent when its setter was never called,
      // for example builder().build().
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SimilarComponentImpl(this);
    }

    /**
     * @deprecated The module provides nothing, so setting it has no effect on the component.
     */
    @Deprecated
    public SimilarComponentBuilder popupWindowModule(PopupWindowModule popupWindowModule) {
      // Still throws a NullPointerException on null, even though the module is then dropped
      // instead of stored.
      Preconditions.checkNotNull(popupWindowModule);
      return this;
    }

    public SimilarComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
