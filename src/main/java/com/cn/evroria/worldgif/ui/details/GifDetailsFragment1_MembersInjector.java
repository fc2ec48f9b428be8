/*
 * Dagger members injector that fills GifDetailsFragment1's detailsPresenter field from a provider.
 * injectMembers casts its Object argument and hands it to injectFields, so an instance of any
 * other type throws ClassCastException.
 */
package com.cn.evroria.worldgif.ui.details;

import com.cn.evroria.worldgif.ui.details.presenter.GifDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets detailsPresenter on GifDetailsFragment1 from the provider, once per injection.
 */
public final class GifDetailsFragment1_MembersInjector implements MembersInjector {
  private final Provider<GifDetailsPresenter> presenterProvider;
  @Override
  public void injectMembers(Object instance) {
    injectFields((GifDetailsFragment1) instance);
  }

  public GifDetailsFragment1_MembersInjector(Provider<GifDetailsPresenter> presenterProvider) {
    // An assert is checked only when assertions are enabled, so otherwise a null provider shows up
    // later as a NullPointerException in injectFields.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GifDetailsFragment1> create(Provider<GifDetailsPresenter> presenterProvider) {
    return new GifDetailsFragment1_MembersInjector(presenterProvider);
  }

  public void injectFields(GifDetailsFragment1 instance) {
    // A null fragment fails here with a clear message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.detailsPresenter = presenterProvider.get();
  }

  /**
   * Sets only detailsPresenter and has no null check on instance.
   */
  public static void injectPresenter(GifDetailsFragment1 instance, Provider<GifDetailsPresenter> presenterProvider) {
    instance.detailsPresenter = presenterProvider.get();
  }
}
