/*
 * Binds the four views of one item_gif row onto a GifAdapter.GifViewHolder. bind looks each id up
 * in source, fails naming the field when a required view is missing, and casts the view to the
 * field's type. unbind sets the same four fields back to null; they must not be used until the
 * next bind.
 */
package com.cn.evroria.worldgif.ui.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;

public class GifAdapter$GifViewHolder$$ViewBinder<T extends GifAdapter.GifViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  @Override public void unbind(T target) {
    target.iv_gif = null;
    target.iv_png = null;
    target.tv_gif = null;
    target.rl_gif = null;
  }
}
