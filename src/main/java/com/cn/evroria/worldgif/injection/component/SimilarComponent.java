/*
 * Declares a PopupScope Dagger component, depending on AppComponent, whose single method injects
 * the fields of a SimilarTagPopWindow.
 */
package com.cn.evroria.worldgif.injection.component;

import com.cn.evroria.worldgif.injection.module.PopupWindowModule;
import com.cn.evroria.worldgif.qualifier.PopupScope;
import com.cn.evroria.worldgif.ui.similar.SimilarTagPopWindow;

import dagger.Component;

@Component(modules = PopupWindowModule.class, dependencies = AppComponent.class)
@PopupScope
public interface SimilarComponent {
  void injectPopWindow(SimilarTagPopWindow popWindow);
}
