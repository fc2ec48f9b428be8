/*
 * Connects HomeActivity's annotated fields and click handlers to the views of its inflated layout.
 * bind looks up each view by resource id through the Finder, casts it to the field's type and
 * stores it on the target; the quoted text passed alongside only labels error messages. The
 * GIF-state image and the reload text also get click listeners that forward to the activity's
 * handlers. unbind clears every field bind set, so the activity stops holding views after
 * teardown.
 */
package com.cn.evroria.worldgif.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.widget.SearchLayout;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout, so
    // each field is non-null once bind completes.
    view = finder.findRequiredView(source, R.id.home_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.home_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.home_tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.home_tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.home_similar_tag_layout, "field 'tag_layout'");
    target.tag_layout = finder.castView(view, R.id.home_similar_tag_layout, "field 'tag_layout'");
    view = finder.findRequiredView(source, R.id.home_search_layout, "field 'search_layout'");
    target.search_layout = finder.castView(view, R.id.home_search_layout, "field 'search_layout'");
    view = finder.findRequiredView(source, R.id.home_iv_gif_state, "field 'iv_gif_state' and method 'checkGifState'");
    target.iv_gif_state = finder.castView(view, R.id.home_iv_gif_state, "field 'iv_gif_state'");
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a double
    // tap toggles the mode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.checkGifState(v);
      }
    });
    view = finder.findRequiredView(source, R.id.reload, "field 'tv_reload' and method 'reloadClick'");
    target.tv_reload = finder.castView(view, R.id.reload, "field 'tv_reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.reloadClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTabLayout = null;
    target.tag_layout = null;
    target.search_layout = null;
    target.iv_gif_state = null;
    target.tv_reload = null;
    target.line = null;
  }
}
