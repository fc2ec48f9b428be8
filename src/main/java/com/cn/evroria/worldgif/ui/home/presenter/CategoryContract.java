/*
 * Presenter operations for loading top-level categories and the children of one parent.
 */
package com.cn.evroria.worldgif.ui.home.presenter;

import com.cn.evroria.worldgif.base.Presenter;

public interface CategoryContract extends Presenter {

    void loadCategories();

    void loadSubCategories(Integer pid);
}
