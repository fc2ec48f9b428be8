package com.cn.evroria.worldgif.ui.details;

import com.cn.evroria.worldgif.ui.details.presenter.CollectPresenter;
import com.cn.evroria.worldgif.ui.details.presenter.GifDetailsPresenter;
import com.cn.evroria.worldgif.ui.home.presenter.ListWindowHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three presenter fields of GifDetailsFragment, calling each provider once per
 * injection.
 */
public final class GifDetailsFragment_MembersInjector implements MembersInjector {
  private final Provider<GifDetailsPresenter> presenterProvider;
  private final Provider<CollectPresenter> collectPresenterProvider;
  private final Provider<ListWindowHelper> homePresenterProvider;
  @Override
  public void injectMembers(Object instance) {
    // Any object that is not a GifDetailsFragment fails this cast with ClassCastException.
    injectFields((GifDetailsFragment) instance);
  }

  public GifDetailsFragment_MembersInjector(Provider<GifDetailsPresenter> presenterProvider,
      Provider<CollectPresenter> collectPresenterProvider,
      Provider<ListWindowHelper> homePresenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert collectPresenterProvider != null;
    this.collectPresenterProvider = collectPresenterProvider;
    assert homePresenterProvider != null;
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<GifDetailsFragment> create(Provider<GifDetailsPresenter> presenterProvider, Provider<CollectPresenter> collectPresenterProvider, Provider<ListWindowHelper> homePresenterProvider) {
    return new GifDetailsFragment_MembersInjector(presenterProvider, collectPresenterProvider, homePresenterProvider);
  }

  public void injectFields(GifDetailsFragment instance) {
    // A null target fails here with NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are filled in this order, so a provider that throws leaves the later fields
    // unset.
    instance.detailsPresenter = presenterProvider.get();
    instance.collectPresenter = collectPresenterProvider.get();
    // similarModel is typed ListWindowHelper and is filled from the provider named
    // homePresenterProvider.
    instance.similarModel = homePresenterProvider.get();
  }

  /**
   * The single-field setters below skip the null check that injectFields makes.
   */
  public static void injectPresenter(GifDetailsFragment instance, Provider<GifDetailsPresenter> presenterProvider) {
    instance.detailsPresenter = presenterProvider.get();
  }

  public static void injectCollectPresenter(GifDetailsFragment instance, Provider<CollectPresenter> collectPresenterProvider) {
    instance.collectPresenter = collectPresenterProvider.get();
  }

  public static void injectHomePresenter(GifDetailsFragment instance, Provider<ListWindowHelper> homePresenterProvider) {
    instance.similarModel = homePresenterProvider.get();
  }
}
