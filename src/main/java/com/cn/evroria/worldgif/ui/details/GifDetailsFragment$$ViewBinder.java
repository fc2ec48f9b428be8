/*
 * Connects GifDetailsFragment's similar-list and reload views by id, and routes clicks on the
 * reload view to the fragment's reloadClick. bind fails if either view is missing from the layout;
 * unbind clears both fields.
 */
package com.cn.evroria.worldgif.ui.details;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;

public class GifDetailsFragment$$ViewBinder<T extends com.cn.evroria.worldgif.ui.details.GifDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gif_details_recycler_similar, "field 'recycler_similar'");
        target.recycler_similar = finder.castView(view, R.id.gif_details_recycler_similar, "field 'recycler_similar'");
        view = finder.findRequiredView(source, R.id.reload, "field 'tv_reload' and method 'reloadClick'");
        target.tv_reload = finder.castView(view, R.id.reload, "field 'tv_reload'");
        // ReloadClickListener holds this binder and the target fragment, and passes the click on
        // to reloadClick.
        view.setOnClickListener(new ReloadClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.recycler_similar = null;
        target.tv_reload = null;
    }
}
