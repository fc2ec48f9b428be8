/*
 * Fills CollectionFragment's two injected fields from Dagger providers. The constructor stores one
 * provider per field; injectMembers asks each for a value and assigns it to presenter and
 * listWindowHelper. The static inject methods set a single field from a given provider, and create
 * builds the injector.
 */
package com.cn.evroria.worldgif.ui.personal.homepage.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.cn.evroria.worldgif.ui.home.presenter.GifPresenter;
import com.cn.evroria.worldgif.ui.home.presenter.ListWindowHelper;

/**
 * Fills CollectionFragment's presenter and listWindowHelper from their providers.
 */
public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
  private final Provider<GifPresenter> gifPresenterProvider;
  private final Provider<ListWindowHelper> listWindowHelperProvider;

  public CollectionFragment_MembersInjector(Provider<GifPresenter> gifPresenterProvider, Provider<ListWindowHelper> listWindowHelperProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // only fails later, when get is called.
    assert gifPresenterProvider != null;
    this.gifPresenterProvider = gifPresenterProvider;
    assert listWindowHelperProvider != null;
    this.listWindowHelperProvider = listWindowHelperProvider;
  }

  @Override
  public void injectMembers(CollectionFragment instance) {  
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether that returns a shared instance depends on the
    // provider's scope.
    instance.presenter = gifPresenterProvider.get();
    instance.listWindowHelper = listWindowHelperProvider.get();
  }

  public static MembersInjector<CollectionFragment> create(Provider<GifPresenter> gifPresenterProvider, Provider<ListWindowHelper> listWindowHelperProvider) {  
      return new CollectionFragment_MembersInjector(gifPresenterProvider, listWindowHelperProvider);
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectPresenter(CollectionFragment instance, Provider<GifPresenter> gifPresenterProvider) {
    instance.presenter = gifPresenterProvider.get();
  }

  public static void injectListWindowHelper(CollectionFragment instance, Provider<ListWindowHelper> listWindowHelperProvider) {
    instance.listWindowHelper = listWindowHelperProvider.get();
  }
}
