/*
 * A single enum constant serves as the factory: create always returns it, while each get builds a
 * new ListWindowHelper.
 */
package com.cn.evroria.worldgif.ui.home.presenter;

public enum ListWindowHelperFactory implements dagger.internal.Factory<ListWindowHelper> {
    INSTANCE;

    @Override
    public ListWindowHelper get() {
        return new ListWindowHelper();
    }

    public static dagger.internal.Factory<ListWindowHelper> create() {
        return INSTANCE;
    }

}
