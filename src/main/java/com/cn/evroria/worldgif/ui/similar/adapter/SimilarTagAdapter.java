/*
 * Shows tags as list rows, each with the tag name, its formatted count and a click target. The
 * base adapter takes the row layout from getItemLayout and the holder from newViewHolder, then
 * fills each row through bindItem. bindItem reads the tag at that position from the list given to
 * the constructor and sends the row's click to the constructor's callback, tagged
 * GifAction.tagClick.
 */
package com.cn.evroria.worldgif.ui.similar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.constant.GifAction;
import com.cn.evroria.worldgif.model.TagItemEntity;
import com.cn.galvatro.library.adapter.BaseRecyclerAdapter;
import com.cn.galvatro.library.adapter.ItemViewHolder;
import com.cn.galvatro.library.base.ItemClickListener;
import com.cn.galvatro.library.callback.ItemClickCallback;

import java.text.DecimalFormat;
import java.util.List;

public class SimilarTagAdapter extends BaseRecyclerAdapter {

    /**
     * The list passed to the constructor; bindItem reads each row's tag from it by position.
     */
    List<TagItemEntity> tags;
    ItemClickCallback clickListener;

    public SimilarTagAdapter(Context context, List<TagItemEntity> datas, ItemClickCallback clickListener) {
        super(context, datas);
        tags = datas;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_pop_similar_tag;
    }

    @Override
    public ItemViewHolder newViewHolder(View view, int viewType) {
        return new SimilarTagViewHolder(view);
    }

    @Override
    public void bindItem(ItemViewHolder vh, int position) {
        SimilarTagViewHolder holder = (SimilarTagViewHolder) vh;
        TagItemEntity item = tags.get(position);
        holder.txt_tag_name.setText(item.tagName);
        String countString = formatCount(item.count);
        // The formatted count fills the placeholder of the search_txt_number string resource.
        holder.txt_tag_number.setText(String.format(context.getResources().getString(R.string.search_txt_number), countString));
        // A new listener is made on every bind with the current position and item, so a reused row
        // reports the tag it now shows.
        holder.similar_tag_layout.setOnClickListener(new ItemClickListener<>(clickListener, position, item, GifAction.tagClick, vh));

    }

    private String formatCount(int count) {
        // Counts below 1000 are plain digits; larger ones get grouping, e.g. 12345 becomes 12,345
        // with the default locale's separator.
        if (1000 > count) {
            return "" + count;
        }
        DecimalFormat format = new DecimalFormat("#,###");
        return format.format(count);
    }

    class SimilarTagViewHolder extends ItemViewHolder {
        @Bind(R.id.item_pop_similar_tag_txt_name)
        TextView txt_tag_name;
        @Bind(R.id.item_pop_similar_tag_txt_number)
        TextView txt_tag_number;
        @Bind(R.id.item_pop_similar_tag_layout)
        LinearLayout similar_tag_layout;


        public SimilarTagViewHolder(View itemView) {
            super(itemView);
        }
    }
}
