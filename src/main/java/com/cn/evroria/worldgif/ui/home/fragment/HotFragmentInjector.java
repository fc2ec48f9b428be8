/*
 * Puts a GifPresenter and a ListWindowHelper, each taken from its own provider, into a
 * HotFragment, presenter first. create only wraps the constructor, and each of the two static
 * methods fills a single field.
 */
package com.cn.evroria.worldgif.ui.home.fragment;

import com.cn.evroria.worldgif.ui.home.presenter.GifPresenter;
import com.cn.evroria.worldgif.ui.home.presenter.ListWindowHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills both injected fields; initData reads presenter and the item click handler reads
 * listWindowHelper.
 */
public final class HotFragmentInjector implements MembersInjector<HotFragment> {
  private final Provider<GifPresenter> presenterProvider;
  private final Provider<ListWindowHelper> listWindowHelperProvider;

  public HotFragmentInjector(Provider<GifPresenter> presenterProvider, Provider<ListWindowHelper> listWindowHelperProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider is kept and
    // fails with a NullPointerException at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert listWindowHelperProvider != null;
    this.listWindowHelperProvider = listWindowHelperProvider;
  }

  public static MembersInjector<HotFragment> create(Provider<GifPresenter> presenterProvider, Provider<ListWindowHelper> listWindowHelperProvider) {  
    return new HotFragmentInjector(presenterProvider, listWindowHelperProvider);
  }

  @Override
  public void injectMembers(HotFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether fragments share one presenter or helper
    // depends on how the providers are bound.
    instance.presenter = presenterProvider.get();
    instance.listWindowHelper = listWindowHelperProvider.get();
  }

  /**
   * Lacks the null check of injectMembers, so a null instance fails only at the field write.
   */
  public static void injectPresenter(HotFragment instance, Provider<GifPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectListWindowHelper(HotFragment instance, Provider<ListWindowHelper> listWindowHelperProvider) {  
    instance.listWindowHelper = listWindowHelperProvider.get();
  }
}
