/*
 * Dagger members injector for GifDetailsFragment that sets three fields, detailsPresenter,
 * collectPresenter and listWindowHelper, each from its own provider. injectMembers casts its
 * argument and calls injectFields, which checks for null and fills the fields in that order. Each
 * static inject method sets one field and skips the null check. Every call takes a new get() from
 * the provider, so the providers' scoping decides whether instances are shared.
 */
package com.cn.evroria.worldgif.ui.details;

import com.cn.evroria.worldgif.ui.details.presenter.CollectPresenter;
import com.cn.evroria.worldgif.ui.details.presenter.GifDetailsPresenter;
import com.cn.evroria.worldgif.ui.home.presenter.ListWindowHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GifDetailsFragment_MembersInjector implements MembersInjector {
  private final Provider<GifDetailsPresenter> presenterProvider;
  private final Provider<CollectPresenter> collectPresenterProvider;
  private final Provider<ListWindowHelper> listWindowHelperProvider;
  @Override
  public void injectMembers(Object instance) {
    injectFields((GifDetailsFragment) instance);
  }

  public GifDetailsFragment_MembersInjector(Provider<GifDetailsPresenter> presenterProvider,
      Provider<CollectPresenter> collectPresenterProvider,
      Provider<ListWindowHelper> listWindowHelperProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // at the first get() inside injectFields.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert collectPresenterProvider != null;
    this.collectPresenterProvider = collectPresenterProvider;
    assert listWindowHelperProvider != null;
    this.listWindowHelperProvider = listWindowHelperProvider;
  }

  public static MembersInjector<GifDetailsFragment> create(Provider<GifDetailsPresenter> presenterProvider, Provider<CollectPresenter> collectPresenterProvider, Provider<ListWindowHelper> listWindowHelperProvider) {
    return new GifDetailsFragment_MembersInjector(presenterProvider, collectPresenterProvider, listWindowHelperProvider);
  }

  public void injectFields(GifDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider's get() throws, the fields after it in this order stay unset.
    instance.detailsPresenter = presenterProvider.get();
    instance.collectPresenter = collectPresenterProvider.get();
    instance.listWindowHelper = listWindowHelperProvider.get();
  }

  public static void injectPresenter(GifDetailsFragment instance, Provider<GifDetailsPresenter> presenterProvider) {
    instance.detailsPresenter = presenterProvider.get();
  }

  public static void injectCollectPresenter(GifDetailsFragment instance, Provider<CollectPresenter> collectPresenterProvider) {
    instance.collectPresenter = collectPresenterProvider.get();
  }

  public static void injectListWindowHelper(GifDetailsFragment instance, Provider<ListWindowHelper> listWindowHelperProvider) {
    instance.listWindowHelper = listWindowHelperProvider.get();
  }
}
