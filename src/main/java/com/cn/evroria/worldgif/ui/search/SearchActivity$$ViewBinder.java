/*
 * Connects the six annotated view fields of SearchActivity to views found by id in the given
 * source, and clears them again in unbind. Each lookup uses findRequiredView, so a layout missing
 * any of these ids fails during bind with the quoted field name in the message. castView then
 * converts the found View to the field's type.
 */
package com.cn.evroria.worldgif.ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_load_recycler, "field 'load_recycler'");
    target.load_recycler = finder.castView(view, R.id.search_load_recycler, "field 'load_recycler'");
    view = finder.findRequiredView(source, R.id.search_tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.search_tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
    target.search_layout = finder.castView(view, R.id.search_layout, "field 'search_layout'");
    view = finder.findRequiredView(source, R.id.search_tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.search_tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.search_txt_no_data, "field 'txt_no_data'");
    target.txt_no_data = finder.castView(view, R.id.search_txt_no_data, "field 'txt_no_data'");
    view = finder.findRequiredView(source, R.id.search_tag_layout, "field 'tag_layout'");
    target.tag_layout = finder.castView(view, R.id.search_tag_layout, "field 'tag_layout'");
  }

  @Override public void unbind(T target) {
    // After unbind every field is null, so the activity must not touch these views any more.
    target.load_recycler = null;
    target.mTabLayout = null;
    target.search_layout = null;
    target.tv_number = null;
    target.txt_no_data = null;
    target.tag_layout = null;
  }
}
