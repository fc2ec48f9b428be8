/*
 * Connects GifDetailsActivity's three view fields to the views in its layout, and clears them
 * again. bind looks up each view by id and casts it to the field's type; a missing id makes the
 * lookup fail, and the quoted field name appears in the error. unbind sets the same fields back to
 * null.
 */
package com.cn.evroria.worldgif.ui.details;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;

public class GifDetailsActivity$$ViewBinder<T extends com.cn.evroria.worldgif.ui.details.GifDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gif_details_viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.gif_details_viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.gif_details_tag_layout, "field 'tag_layout'");
        target.tag_layout = finder.castView(view, R.id.gif_details_tag_layout, "field 'tag_layout'");
        view = finder.findRequiredView(source, R.id.gif_details_search_layout, "field 'search_layout'");
        target.search_layout = finder.castView(view, R.id.gif_details_search_layout, "field 'search_layout'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.tag_layout = null;
        target.search_layout = null;
    }
}
