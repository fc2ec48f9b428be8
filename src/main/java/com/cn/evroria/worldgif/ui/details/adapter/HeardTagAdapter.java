/*
 * Supplies one view per tag to the header's tag flow layout. getView inflates a tag item with the
 * holder's inflater, labels it, and gives its text a TagClickListener for that position.
 * onBindView shows the item's button and makes the holder's more-tag button visible.
 */
package com.cn.evroria.worldgif.ui.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.widget.flow.layout.FlowLayout;
import com.cn.evroria.worldgif.widget.flow.layout.TagAdapter;

import java.util.List;

class HeardTagAdapter extends TagAdapter<String> {

    final GifDetailsHeardViewHolder holder;

    HeardTagAdapter(GifDetailsHeardViewHolder holder, List datas) {
        super(datas);
        this.holder = holder;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Passing false returns the tag view unattached, with layout params taken from layout_tag.
        View view = holder.inflater.inflate(R.layout.item_gif_tag, holder.layout_tag, false);
        TextView textView = (TextView) view.findViewById(R.id.item_gif_tag_txt_tag);
        textView.setOnClickListener(new TagClickListener(this, position));
        textView.setText(s);
        return view;
    }

    @Override
    public void onBindView(FlowLayout parent, View view, int position) {
        super.onBindView(parent, view, position);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_gif_tag_button);
        imageView.setVisibility(View.VISIBLE);
        holder.btn_more_tag.setVisibility(View.VISIBLE);
    }
}
