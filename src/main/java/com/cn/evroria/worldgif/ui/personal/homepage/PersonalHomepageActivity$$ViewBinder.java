/*
 * Wires PersonalHomepageActivity's views to its fields once its layout exists, and releases them
 * on unbind. bind finds each required view by resource id, casts it to the field's type and stores
 * it on the target. The setting and edit-information views also get a debouncing click listener
 * that forwards to the activity's click method. unbind nulls the same eight fields that bind
 * filled.
 */
package com.cn.evroria.worldgif.ui.personal.homepage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.evroria.worldgif.R;

public class PersonalHomepageActivity$$ViewBinder<T extends PersonalHomepageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, quoting this description, so
    // every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.personal_home_iv_setting, "field 'iv_setting' and method 'click'");
    target.iv_setting = finder.castView(view, R.id.personal_home_iv_setting, "field 'iv_setting'");
    // The debouncing listener drops a further click until the current one has been handled, then
    // hands the view to target.click, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_home_tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.personal_home_tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.personal_home_tv_collect_number, "field 'tv_collect_number'");
    target.tv_collect_number = finder.castView(view, R.id.personal_home_tv_collect_number, "field 'tv_collect_number'");
    view = finder.findRequiredView(source, R.id.personal_home_tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.personal_home_tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.personal_home_iv_heard, "field 'iv_heard'");
    target.iv_heard = finder.castView(view, R.id.personal_home_iv_heard, "field 'iv_heard'");
    view = finder.findRequiredView(source, R.id.personal_home_iv_edit_information, "field 'iv_edit_information' and method 'click'");
    target.iv_edit_information = finder.castView(view, R.id.personal_home_iv_edit_information, "field 'iv_edit_information'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_home_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.personal_home_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.personal_home_tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.personal_home_tabs, "field 'mTabLayout'");
  }

  /**
   * Clears each field set in bind, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.iv_setting = null;
    target.tv_title = null;
    target.tv_collect_number = null;
    target.tv_name = null;
    target.iv_heard = null;
    target.iv_edit_information = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
