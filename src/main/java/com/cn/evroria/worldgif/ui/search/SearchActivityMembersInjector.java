package com.cn.evroria.worldgif.ui.search;

import dagger.MembersInjector;

import com.cn.evroria.worldgif.ui.home.presenter.ListWindowHelper;
import com.cn.evroria.worldgif.ui.search.presenter.SearchPresenter;

import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
    private final Provider<SearchPresenter> searchPresenterProvider;
    private final Provider<ListWindowHelper> homePresenterProvider;

    public SearchActivityMembersInjector(Provider<SearchPresenter> searchPresenterProvider, Provider<ListWindowHelper> homePresenterProvider) {
        assert searchPresenterProvider != null;
        this.searchPresenterProvider = searchPresenterProvider;
        assert homePresenterProvider != null;
        this.homePresenterProvider = homePresenterProvider;
    }

    public static MembersInjector<SearchActivity> create(Provider<SearchPresenter> searchPresenterProvider, Provider<ListWindowHelper> homePresenterProvider) {
        return new SearchActivityMembersInjector(searchPresenterProvider, homePresenterProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        injectMembers2(instance);
    }

    public void injectMembers2(SearchActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.searchPresenter = searchPresenterProvider.get();
        instance.homePresenter = homePresenterProvider.get();
    }

    public static void injectSearchPresenter(SearchActivity instance, Provider<SearchPresenter> searchPresenterProvider) {
        instance.searchPresenter = searchPresenterProvider.get();
    }

    public static void injectHomePresenter(SearchActivity instance, Provider<ListWindowHelper> homePresenterProvider) {
        instance.homePresenter = homePresenterProvider.get();
    }
}
