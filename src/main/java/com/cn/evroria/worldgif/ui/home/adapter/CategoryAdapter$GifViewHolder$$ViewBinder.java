/*
 * Binds the four views of one category row onto a CategoryAdapter.GifViewHolder and releases them
 * again. bind looks each id up in source and fails, naming the field, when a required view is
 * absent. It then casts the view to the target field's type. unbind clears the same four fields.
 */
package com.cn.evroria.worldgif.ui.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;

public class CategoryAdapter$GifViewHolder$$ViewBinder<T extends CategoryAdapter.GifViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.item_category_iv_png, "field 'iv_png'");
        target.iv_png = finder.castView(view, R.id.item_category_iv_png, "field 'iv_png'");

        view = finder.findRequiredView(source, R.id.item_category_iv_gif, "field 'iv_gif'");
        target.iv_gif = finder.castView(view, R.id.item_category_iv_gif, "field 'iv_gif'");

        view = finder.findRequiredView(source, R.id.item_category_tv_parent, "field 'tv_parent'");
        target.tv_parent = finder.castView(view, R.id.item_category_tv_parent, "field 'tv_parent'");

        view = finder.findRequiredView(source, R.id.item_category_rl_gif, "field 'rl_gif'");
        target.rl_gif = finder.castView(view, R.id.item_category_rl_gif, "field 'rl_gif'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row views, so the fields must
        // not be used again until bind runs.
        target.iv_png = null;
        target.iv_gif = null;
        target.tv_parent = null;
        target.rl_gif = null;
    }
}
