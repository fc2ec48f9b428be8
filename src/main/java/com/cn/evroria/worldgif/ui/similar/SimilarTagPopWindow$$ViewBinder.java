/*
 * ButterKnife binder for the tag popup: it assigns the recycler and search layout fields, then
 * routes background taps through a debounced listener to the popup's click method.
 */
package com.cn.evroria.worldgif.ui.similar;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;

public class SimilarTagPopWindow$$ViewBinder<T extends SimilarTagPopWindow> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pop_similar_recycler_tag, "field 'recycler_tag'");
        // castView casts the found view to the field's declared type, so the layout's view type
        // must match PullLoadRecyclerView here and SearchLayout below.
        target.recycler_tag = finder.castView(view, R.id.pop_similar_recycler_tag, "field 'recycler_tag'");
        view = finder.findRequiredView(source, R.id.pop_similar_tag_search_layout, "field 'search_layout'");
        target.search_layout = finder.castView(view, R.id.pop_similar_tag_search_layout, "field 'search_layout'");
        view = finder.findRequiredView(source, R.id.pop_similar_tag_bg, "method 'click'");
        // A tap on the background dismisses the popup through click.
        view.setOnClickListener(new TagBackgroundClickListener(this, target));
    }

    /**
     * Clears only the two bound fields; the background view keeps its listener.
     */
    @Override public void unbind(T target) {
        target.recycler_tag = null;
        target.search_layout = null;
    }
}
