/*
 * Connects the four views of a grid cell to the fields of GifDetailsAdapter.GifViewHolder. bind
 * looks up each id in the source, fails with the quoted field name if the id is absent, and casts
 * the view to the field's type. unbind sets the same four fields back to null. bind must run
 * before the adapter touches these fields, and unbind leaves the views themselves as they are.
 */
package com.cn.evroria.worldgif.ui.details.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;

public class GifDetailsAdapter$GifViewHolder$$ViewBinder<T extends GifDetailsAdapter.GifViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_gif_iv, "field 'iv_gif'");
        target.iv_gif = finder.castView(view, R.id.item_gif_iv, "field 'iv_gif'");
        view = finder.findRequiredView(source, R.id.item_gif_iv_png, "field 'iv_png'");
        target.iv_png = finder.castView(view, R.id.item_gif_iv_png, "field 'iv_png'");
        view = finder.findRequiredView(source, R.id.item_gif_tv, "field 'tv_gif'");
        target.tv_gif = finder.castView(view, R.id.item_gif_tv, "field 'tv_gif'");
        view = finder.findRequiredView(source, R.id.item_gif_rl, "field 'rl_gif'");
        target.rl_gif = finder.castView(view, R.id.item_gif_rl, "field 'rl_gif'");
    }

    @Override
    public void unbind(T target) {
        target.iv_gif = null;
        target.iv_png = null;
        target.tv_gif = null;
        target.rl_gif=null;
    }
}
