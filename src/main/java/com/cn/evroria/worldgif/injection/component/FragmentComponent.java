/*
 * Declares the Dagger component that injects fragments. It is scoped to FragmentScope, takes its
 * bindings from FragmentModule and depends on AppComponent. Each method takes one fragment type
 * and fills that fragment's injectable fields. FragmentComponentImpl supplies the bodies:
 * injectBase does nothing, and every other method passes the fragment to a members injector.
 */
package com.cn.evroria.worldgif.injection.component;

import com.cn.evroria.worldgif.base.BaseFragment;
import com.cn.evroria.worldgif.injection.module.FragmentModule;
import com.cn.evroria.worldgif.qualifier.FragmentScope;
import com.cn.evroria.worldgif.ui.details.GifDetailsFragment;
import com.cn.evroria.worldgif.ui.details.GifDetailsFragment1;
import com.cn.evroria.worldgif.ui.home.fragment.CategoryFragment;
import com.cn.evroria.worldgif.ui.home.fragment.HotFragment;
import com.cn.evroria.worldgif.ui.personal.homepage.fragment.CollectionFragment;
import com.cn.evroria.worldgif.ui.personal.homepage.fragment.UploadFragment;

import dagger.Component;

@Component(modules = FragmentModule.class, dependencies = AppComponent.class)
@FragmentScope
public interface FragmentComponent {
  void injectBase(BaseFragment baseFragment);

  void injectHot(HotFragment hotFragment);

  void injectGifDetails(GifDetailsFragment gifDetailsFragment);

  void injectCategory(CategoryFragment categoryFragment);

  void injectCollection(CollectionFragment collectionFragment);

  void injectUpload(UploadFragment uploadFragment);

  void injectGifDetails1(GifDetailsFragment1 gifDetailsFragment1);
}
