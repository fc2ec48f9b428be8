/*
 * Puts a CategoryPresenter from the given provider into a fragment's presenter field, and refuses
 * a null fragment with a NullPointerException.
 */
package com.cn.evroria.worldgif.ui.home.fragment;

import com.cn.evroria.worldgif.ui.home.presenter.CategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragmentInjector implements MembersInjector<CategoryFragment> {
  private final Provider<CategoryPresenter> presenterProvider;

  public CategoryFragmentInjector(Provider<CategoryPresenter> presenterProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryFragment> create(Provider<CategoryPresenter> presenterProvider) {  
    return new CategoryFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same field write without the null check, so a null instance fails with a
   * NullPointerException at the assignment instead.
   */
  public static void injectPresenter(CategoryFragment instance, Provider<CategoryPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
