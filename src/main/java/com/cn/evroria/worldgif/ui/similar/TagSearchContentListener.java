/*
 * Reacts to SearchLayout input. A submitted search acts on the typed name the same way
 * TagClickListener acts on a picked tag, while ongoing typing refreshes the tag list.
 */
package com.cn.evroria.worldgif.ui.similar;

import android.app.Activity;

import com.cn.evroria.worldgif.constant.PageType;
import com.cn.evroria.worldgif.model.TagItemEntity;
import com.cn.evroria.worldgif.ui.search.SearchActivity;
import com.cn.evroria.worldgif.widget.SearchLayout;

import java.util.ArrayList;

class TagSearchContentListener implements SearchLayout.SearchCallback {
  final SimilarTagPopWindow window;

  TagSearchContentListener(SimilarTagPopWindow window) {
    this.window = window;
  }

  @Override public void onSearch(String name, boolean isImmediate) {
    // Immediate means a submitted search: the typed text is used as the tag directly, without
    // choosing from the list.
    if (isImmediate) {
      if (PageType.search == window.source) {
        // A new entity carries only the typed name as its tag name.
        TagItemEntity entity = new TagItemEntity();
        entity.setTagName(name);
        if (window.selectListener != null) {
          window.selectListener.onSelect(entity);
        }
        window.dismiss();
      } else {
        SearchActivity.start((Activity) window.context, name);
        window.dismiss();
      }
    } else {
      // Requires a non-null name. Empty text clears the list without a request; any other text
      // sends a query, for example "ca" calls searchTags("ca").
      if (name.length() == 0) {
        window.showTags(new ArrayList<TagItemEntity>());
      } else {
        window.searchTags(name);
      }
    }
  }
}
