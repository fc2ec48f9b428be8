/*
 * Fills an UploadFragment's presenter field with a GifPresenter taken from the given provider.
 * create wraps the provider in an injector. Both injectMembers and the static injectPresenter call
 * provider.get() once per injection, so the provider decides whether fragments share one
 * presenter.
 */
package com.cn.evroria.worldgif.ui.personal.homepage.fragment;

import com.cn.evroria.worldgif.ui.home.presenter.GifPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadFragmentMembersInjector implements MembersInjector<UploadFragment> {
  private final Provider<GifPresenter> provider;

  public UploadFragmentMembersInjector(Provider<GifPresenter> provider) {  

    // A Java assert only checks when assertions are enabled, so a null provider otherwise fails at
    // the first get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<UploadFragment> create(Provider<GifPresenter> provider) {    return new UploadFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(UploadFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public static void injectPresenter(UploadFragment instance, Provider<GifPresenter> provider) {    instance.presenter = provider.get();
  }
}
