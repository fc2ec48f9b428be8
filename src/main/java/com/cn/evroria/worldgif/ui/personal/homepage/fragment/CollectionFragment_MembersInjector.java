package com.cn.evroria.worldgif.ui.personal.homepage.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.cn.evroria.worldgif.ui.home.presenter.GifPresenter;
import com.cn.evroria.worldgif.ui.home.presenter.ListWindowHelper;

/**
 * Fills CollectionFragment's presenter and gifModel from their providers.
 */
public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
  private final Provider<GifPresenter> gifPresenterProvider;
  private final Provider<ListWindowHelper> gifModelProvider;

  public CollectionFragment_MembersInjector(Provider<GifPresenter> gifPresenterProvider, Provider<ListWindowHelper> gifModelProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // at get().
    assert gifPresenterProvider != null;
    this.gifPresenterProvider = gifPresenterProvider;
    assert gifModelProvider != null;
    this.gifModelProvider = gifModelProvider;
  }

  @Override
  public void injectMembers(CollectionFragment instance) {  
    // A null fragment fails at once rather than partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, and whether that yields a new object depends on their
    // scope.
    instance.presenter = gifPresenterProvider.get();
    instance.gifModel = gifModelProvider.get();
  }

  public static MembersInjector<CollectionFragment> create(Provider<GifPresenter> gifPresenterProvider, Provider<ListWindowHelper> gifModelProvider) {  
      return new CollectionFragment_MembersInjector(gifPresenterProvider, gifModelProvider);
  }

  /**
   * Sets a single field without a null check on the instance.
   */
  public static void injectPresenter(CollectionFragment instance, Provider<GifPresenter> gifPresenterProvider) {
    instance.presenter = gifPresenterProvider.get();
  }

  public static void injectGifModel(CollectionFragment instance, Provider<ListWindowHelper> gifModelProvider) {
    instance.gifModel = gifModelProvider.get();
  }
}
