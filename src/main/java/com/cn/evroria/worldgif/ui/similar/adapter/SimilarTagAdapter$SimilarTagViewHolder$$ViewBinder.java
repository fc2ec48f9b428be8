/*
 * Fills a SimilarTagViewHolder's three view fields from its row view and clears them again. bind
 * looks up each id in source through the finder, which fails when a view is missing, then casts
 * the view to the field's type; unbind sets the same three fields to null.
 */
package com.cn.evroria.worldgif.ui.similar.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;

public class SimilarTagAdapter$SimilarTagViewHolder$$ViewBinder<T extends SimilarTagAdapter.SimilarTagViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when this id is not found in the row.
    view = finder.findRequiredView(source, R.id.item_pop_similar_tag_txt_name, "field 'txt_tag_name'");
    target.txt_tag_name = finder.castView(view, R.id.item_pop_similar_tag_txt_name, "field 'txt_tag_name'");
    view = finder.findRequiredView(source, R.id.item_pop_similar_tag_txt_number, "field 'txt_tag_number'");
    target.txt_tag_number = finder.castView(view, R.id.item_pop_similar_tag_txt_number, "field 'txt_tag_number'");
    view = finder.findRequiredView(source, R.id.item_pop_similar_tag_layout, "field 'similar_tag_layout'");
    target.similar_tag_layout = finder.castView(view, R.id.item_pop_similar_tag_layout, "field 'similar_tag_layout'");
  }

  @Override
  public void unbind(T target) {
    target.txt_tag_name = null;
    target.txt_tag_number = null;
    target.similar_tag_layout = null;
  }
}
