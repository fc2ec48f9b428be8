/*
 * Wires presenters into fragments. initialize builds the providers and most of the members
 * injectors once, and each inject method hands its fragment to the matching injector, which fills
 * the fragment's fields. Instances come only from the builder, whose build call needs both a
 * fragment module and an app component to be set first. The fragment context is cached per
 * component, and the gif presenter provider is shared by the hot, collection and upload injectors.
 */
package com.cn.evroria.worldgif.injection.component;

import android.content.Context;

import com.cn.evroria.worldgif.base.BaseFragment;
import com.cn.evroria.worldgif.injection.module.FragmentContextFactory;
import com.cn.evroria.worldgif.injection.module.FragmentModule;
import com.cn.evroria.worldgif.ui.details.GifDetailsFragment;
import com.cn.evroria.worldgif.ui.details.GifDetailsFragment1;
import com.cn.evroria.worldgif.ui.details.GifDetailsFragment1_MembersInjector;
import com.cn.evroria.worldgif.ui.details.GifDetailsFragment_MembersInjector;
import com.cn.evroria.worldgif.ui.details.presenter.CollectPresenter;
import com.cn.evroria.worldgif.ui.details.presenter.CollectPresenter_Factory;
import com.cn.evroria.worldgif.ui.details.presenter.GifDetailsPresenter;
import com.cn.evroria.worldgif.ui.details.presenter.GifDetailsPresenter_Factory;
import com.cn.evroria.worldgif.ui.home.fragment.CategoryFragment;
import com.cn.evroria.worldgif.ui.home.fragment.CategoryFragmentInjector;
import com.cn.evroria.worldgif.ui.home.fragment.HotFragment;
import com.cn.evroria.worldgif.ui.home.fragment.HotFragmentInjector;
import com.cn.evroria.worldgif.ui.home.presenter.CategoryPresenter;
import com.cn.evroria.worldgif.ui.home.presenter.CategoryPresenterFactory;
import com.cn.evroria.worldgif.ui.home.presenter.GifPresenter;
import com.cn.evroria.worldgif.ui.home.presenter.GifPresenterFactory;
import com.cn.evroria.worldgif.ui.home.presenter.ListWindowHelperFactory;
import com.cn.evroria.worldgif.ui.personal.homepage.fragment.CollectionFragment;
import com.cn.evroria.worldgif.ui.personal.homepage.fragment.CollectionFragment_MembersInjector;
import com.cn.evroria.worldgif.ui.personal.homepage.fragment.UploadFragment;
import com.cn.evroria.worldgif.ui.personal.homepage.fragment.UploadFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentComponentImpl implements FragmentComponent {
  private Provider<CollectPresenter> collectPresenterProvider;

  private MembersInjector<GifDetailsFragment> gifDetailsInjector;

  private Provider<GifDetailsPresenter> gifDetailsPresenterProvider;

  /**
   * Holds the scoped wrapper. The first get asks the fragment module for the context, and later
   * gets on this component return that same cached object.
   */
  private Provider<Context> contextProvider;

  private Provider<CategoryPresenter> categoryPresenterProvider;

  private MembersInjector<CategoryFragment> categoryInjector;

  private MembersInjector<CollectionFragment> collectionInjector;

  /**
   * Shared by hot, collection and upload injection, so all three draw their presenters from this
   * one provider.
   */
  private Provider<GifPresenter> gifPresenterProvider;

  private MembersInjector<HotFragment> hotFragmentInjector;

  private FragmentComponentImpl(FragmentComponentBuilder builder) {
    // This check runs only when assertions are enabled. build always passes its own builder, so
    // the real guards are the null checks in build.
    assert builder != null;
    initialize(builder);
  }

  public static FragmentComponentBuilder builder() {
    return new FragmentComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FragmentComponentBuilder builder) {
    // Created first because hotFragmentInjector and collectionInjector below take it as an
    // argument. Moving this line after them would hand them null.
    gifPresenterProvider = GifPresenterFactory.create(MembersInjectors.noOp());

    hotFragmentInjector = HotFragmentInjector.create(gifPresenterProvider, ListWindowHelperFactory.create());

    this.gifDetailsPresenterProvider = GifDetailsPresenter_Factory.create(MembersInjectors.noOp());
    // Must be assigned before the collect presenter provider on the next line, which captures this
    // reference when it is created.
    this.contextProvider = dagger.internal.ScopedProvider.create(FragmentContextFactory.create(builder.fragmentModule));
    this.collectPresenterProvider = CollectPresenter_Factory.create(MembersInjectors.noOp(), contextProvider);
    // Needs both presenter providers above to be assigned already, or the injector would hold null
    // providers.
    this.gifDetailsInjector = GifDetailsFragment_MembersInjector.create(
        gifDetailsPresenterProvider,
        collectPresenterProvider,
        ListWindowHelperFactory.create());
    this.categoryPresenterProvider = CategoryPresenterFactory.create(MembersInjectors.noOp());
    this.categoryInjector = CategoryFragmentInjector.create(categoryPresenterProvider);
    this.collectionInjector =
        CollectionFragment_MembersInjector.create(gifPresenterProvider, ListWindowHelperFactory.create());
  }

  @Override
  public void injectBase(BaseFragment baseFragment) {
    // The no-op injector does nothing with the fragment, so a BaseFragment passed here is left
    // unchanged.
    MembersInjectors.noOp().injectMembers(baseFragment);
  }

  @Override
  public void injectHot(HotFragment hotFragment) {
    hotFragmentInjector.injectMembers(hotFragment);
  }

  @Override
  public void injectGifDetails(GifDetailsFragment gifDetailsFragment) {
    gifDetailsInjector.injectMembers(gifDetailsFragment);
  }

  @Override
  public void injectCategory(CategoryFragment categoryFragment) {
    categoryInjector.injectMembers(categoryFragment);
  }

  @Override
  public void injectCollection(CollectionFragment collectionFragment) {
    collectionInjector.injectMembers(collectionFragment);
  }

  @Override
  public void injectUpload(UploadFragment uploadFragment) {
    // Builds a new members injector on every call instead of keeping one in a field, and reuses
    // the shared gif presenter provider.
    UploadFragmentMembersInjector.create(gifPresenterProvider).injectMembers(uploadFragment);
  }

  @Override
  public void injectGifDetails1(GifDetailsFragment1 gifDetailsFragment1) {
    // Also creates a fresh injector on each call, here backed by the same details presenter
    // provider that gifDetailsInjector uses.
    GifDetailsFragment1_MembersInjector.create(gifDetailsPresenterProvider).injectMembers(gifDetailsFragment1);
  }

  public static final class FragmentComponentBuilder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private FragmentComponentBuilder() {}

    public FragmentComponent build() {
      // Both checks run at build time. A missing module or component fails here with an
      // IllegalStateException naming the missing type, rather than later during injection.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponentImpl(this);
    }

    public FragmentComponentBuilder fragmentModule(FragmentModule fragmentModule) {
      // checkNotNull rejects null at once with a NullPointerException. The setter returns the
      // builder so calls chain, for example builder().fragmentModule(m).appComponent(c).build().
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public FragmentComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
