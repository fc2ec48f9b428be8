/*
 * Flow-layout tag adapter that inflates one item_gif_tag view for each string and sets its text.
 * Inflation uses the fragment's layout_tag as the parent.
 */
package com.cn.evroria.worldgif.ui.details;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.widget.flow.layout.FlowLayout;

import java.util.List;

class GifTagAdapter extends com.cn.evroria.worldgif.widget.flow.layout.TagAdapter<String> {
    final LayoutInflater inflater;
    final GifDetailsFragment1 fragment;

    GifTagAdapter(GifDetailsFragment1 gifDetailsFragment, List datas, LayoutInflater layoutInflater) {
        super(datas);
        this.fragment = gifDetailsFragment;
        this.inflater = layoutInflater;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // The parent is passed only so the inflater can build layout params. Because attachToRoot
        // is false, the FlowLayout adds the returned child itself.
        View child = inflater.inflate(R.layout.item_gif_tag, fragment.layout_tag, false);
        TextView txt_tag = (TextView) child.findViewById(R.id.item_gif_tag_txt_tag);
        txt_tag.setText(s);
        return child;
    }

    @Override
    public void onBindView(FlowLayout parent, View view, int position) {
        // No override logic: binding behaves exactly as in the base TagAdapter.
        super.onBindView(parent, view, position);
    }
}
