/*
 * Handles taps on adapter items. A tag click either reports the tag to the popup's selectListener
 * or opens SearchActivity with its name, and in both cases dismisses the popup.
 */
package com.cn.evroria.worldgif.ui.similar;

import android.app.Activity;

import com.cn.evroria.worldgif.constant.GifAction;
import com.cn.evroria.worldgif.constant.PageType;
import com.cn.evroria.worldgif.model.TagItemEntity;
import com.cn.evroria.worldgif.ui.search.SearchActivity;
import com.cn.galvatro.library.callback.ItemClickCallback;

class TagClickListener implements ItemClickCallback {
  final SimilarTagPopWindow window;

  TagClickListener(SimilarTagPopWindow window) {
    this.window = window;
  }

  @Override
  public void onItemClick(int position, Object entity, Object actionType, Object holder) {
    // Compares by reference, so only the GifAction.tagClick constant matches; any other action is
    // ignored.
    if (GifAction.tagClick == actionType) {
      TagItemEntity tag = (TagItemEntity) entity;
      // On the search page the result goes back to the caller; dismiss still runs when no listener
      // is set.
      if (PageType.search == window.source) {
        if (window.selectListener != null) {
          window.selectListener.onSelect(tag);
        }
        window.dismiss();
      } else {
        // Casts the popup's context, so the popup must be created with an Activity.
        SearchActivity.start((Activity) window.context, tag.tagName);
        window.dismiss();
      }
    }
  }
}
