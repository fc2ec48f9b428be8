/*
 * Dagger members injector that sets SimilarTagPopWindow.presenter from a provider; inject and the
 * static injectPresenter both do the assignment, and only inject checks the instance for null.
 */
package com.cn.evroria.worldgif.ui.similar;

import com.cn.evroria.worldgif.ui.similar.tag.SimilarTagPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimilarTagPopWindow_MembersInjector implements MembersInjector<SimilarTagPopWindow> {
  private final Provider<SimilarTagPresenterImpl> presenterProvider;

  @Override
  public void injectMembers(SimilarTagPopWindow instance) {
    inject(instance);
  }

  public SimilarTagPopWindow_MembersInjector(Provider<SimilarTagPresenterImpl> presenterProvider) {
    // The assert only checks when assertions are enabled; otherwise a null provider is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SimilarTagPopWindow> create(Provider<SimilarTagPresenterImpl> presenterProvider) {
    return new SimilarTagPopWindow_MembersInjector(presenterProvider);
  }

  public void inject(SimilarTagPopWindow instance) {
    // A null window fails at once with this message instead of at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the provider's scope decides whether windows
    // share a presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SimilarTagPopWindow instance, Provider<SimilarTagPresenterImpl> presenterProvider) {
    // No null check here, so a null instance throws a plain NullPointerException.
    instance.presenter = presenterProvider.get();
  }
}
