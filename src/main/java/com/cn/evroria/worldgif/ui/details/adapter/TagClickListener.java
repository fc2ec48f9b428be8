/*
 * Opens the search screen for a tapped tag. onClick reads the tag at its stored position from the
 * header holder's shared tags list and passes it to SearchActivity.start, along with the holder's
 * context cast to Activity.
 */
package com.cn.evroria.worldgif.ui.details.adapter;

import android.app.Activity;
import android.view.View;

import com.cn.evroria.worldgif.ui.search.SearchActivity;

class TagClickListener implements View.OnClickListener {
    final HeardTagAdapter adapter;
    final int position;

    TagClickListener(HeardTagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SearchActivity.start((Activity) adapter.holder.context, adapter.holder.tags.get(position));
    }
}
