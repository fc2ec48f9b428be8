/*
 * Fills the searchPresenter and listWindowHelper fields of SearchActivity from their providers.
 * injectMembers delegates to injectFields, which rejects a null activity and then takes one value
 * from each provider. The static inject methods set a single field each, without that null check.
 * create is a static shorthand for the constructor.
 */
package com.cn.evroria.worldgif.ui.search;

import dagger.MembersInjector;

import com.cn.evroria.worldgif.ui.home.presenter.ListWindowHelper;
import com.cn.evroria.worldgif.ui.search.presenter.SearchPresenter;

import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
    private final Provider<SearchPresenter> searchPresenterProvider;
    private final Provider<ListWindowHelper> listWindowHelperProvider;

    public SearchActivityMembersInjector(Provider<SearchPresenter> searchPresenterProvider, Provider<ListWindowHelper> listWindowHelperProvider) {
        // These asserts run only when assertions are enabled; otherwise null providers are
        // accepted and fail later, when get is called.
        assert searchPresenterProvider != null;
        this.searchPresenterProvider = searchPresenterProvider;
        assert listWindowHelperProvider != null;
        this.listWindowHelperProvider = listWindowHelperProvider;
    }

    public static MembersInjector<SearchActivity> create(Provider<SearchPresenter> searchPresenterProvider, Provider<ListWindowHelper> listWindowHelperProvider) {
        return new SearchActivityMembersInjector(searchPresenterProvider, listWindowHelperProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        injectFields(instance);
    }

    public void injectFields(SearchActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again, so injecting twice replaces both fields.
        instance.searchPresenter = searchPresenterProvider.get();
        instance.listWindowHelper = listWindowHelperProvider.get();
    }

    public static void injectSearchPresenter(SearchActivity instance, Provider<SearchPresenter> searchPresenterProvider) {
        instance.searchPresenter = searchPresenterProvider.get();
    }

    public static void injectListWindowHelper(SearchActivity instance, Provider<ListWindowHelper> listWindowHelperProvider) {
        instance.listWindowHelper = listWindowHelperProvider.get();
    }
}
