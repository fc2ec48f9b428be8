/*
 * Dagger factory for SimilarTagPresenterImpl. get builds a new presenter with the no-argument
 * constructor and passes it through the injector given at creation, so its injected members are
 * set, then returns it. Each get call gives a new instance; create is a static shorthand for the
 * constructor.
 */
package com.cn.evroria.worldgif.ui.similar.tag;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SimilarTagPresenterFactory implements Factory<SimilarTagPresenterImpl> {
    private final MembersInjector<SimilarTagPresenterImpl> presenterProvider;

    public SimilarTagPresenterFactory(MembersInjector<SimilarTagPresenterImpl> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SimilarTagPresenterImpl get() {
        return MembersInjectors.injectMembers(this.presenterProvider, new
                SimilarTagPresenterImpl());
    }

    public static Factory<SimilarTagPresenterImpl > create(MembersInjector<SimilarTagPresenterImpl> presenterProvider) {
        return new SimilarTagPresenterFactory(presenterProvider);
    }
}
