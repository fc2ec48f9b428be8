package com.cn.evroria.worldgif.ui.home.presenter;

/**
 * The helper keeps no shared state, so one constant serves, yet get still returns a new helper on
 * each call.
 */
public enum ListWindowHelperFactory implements b.a.e_2<ListWindowHelper> {
    INSTANCE;

    @Override
    public ListWindowHelper get() {
        return new ListWindowHelper();
    }

    public static b.a.e_2<ListWindowHelper> create() {
        return INSTANCE;
    }

}
