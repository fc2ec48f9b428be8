/*
 * Feeds a list of GifItemEntity into a recycler list, one item_category row per entry. Each row
 * loads an animated preview and a still image, and labels itself with the entry name between hash
 * marks. stillMode decides whether the still or the animation is shown, and whether an attached
 * GifDrawable runs. Tapping the row's container reports the position and entry through the click
 * callback with the gifClick action.
 */
package com.cn.evroria.worldgif.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.constant.GifAction;
import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.evroria.worldgif.imageloader.GifImageLoader;
import com.cn.galvatro.library.adapter.BaseRecyclerAdapter;
import com.cn.galvatro.library.adapter.ItemViewHolder;
import com.cn.galvatro.library.base.ItemClickListener;
import com.cn.galvatro.library.callback.ItemClickCallback;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifDrawable;

public class CategoryAdapter extends BaseRecyclerAdapter {

    List<GifItemEntity> gifs;
    ItemClickCallback clickListener;
    GifImageLoader gifLoader;
    /**
     * Row height in pixels, a third of the screen width using integer division: on a 1080 px wide
     * display, 1080 / 3 = 360.
     */
    int itemHeight;
    boolean stillMode = false;

    public CategoryAdapter(Context context, List<GifItemEntity> items, ItemClickCallback clickListener, boolean stillMode) {
        super(context, items);
        this.gifs = items;
        this.clickListener = clickListener;
        this.stillMode = stillMode;
        itemHeight = context.getResources().getDisplayMetrics().widthPixels;
        itemHeight /= 3;
        gifLoader = new GifImageLoader(context);
    }

    /**
     * Only bindItem reads the flag, so the change reaches rows as they are next bound; rows
     * already on screen keep their current state.
     */
    public void setStillMode(boolean stillMode) {
        this.stillMode = stillMode;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_category;
    }

    @Override
    public ItemViewHolder newViewHolder(View rootView, int viewType) {
        return new GifViewHolder(rootView);
    }

    @Override
    public void bindItem(ItemViewHolder holder0, int position) {
        GifViewHolder holder = (GifViewHolder) holder0;
        GifItemEntity item = gifs.get(position);
        // Both images are loaded in either mode; stillMode only decides which of the two views is
        // visible.
        gifLoader.display(item.previewUrl, holder.iv_gif, false);
        holder.tv_parent.setText("#" + item.name + "#");
        // The animation is toggled only when iv_gif carries a tag. The tag must be a GifDrawable, or the
        // cast throws.
        if (holder.iv_gif.getTag() != null) {
            GifDrawable drawable = ((GifDrawable) holder.iv_gif.getTag());
            if (stillMode) {
                drawable.stop();
            } else {
                drawable.start();
            }
        }

        holder.iv_png.setVisibility(stillMode ? View.VISIBLE : View.GONE);
        holder.iv_gif.setVisibility(!stillMode ? View.VISIBLE : View.GONE);
        loadImage(item.stillUrl, holder.iv_png);
        // position and holder0 are fixed into a new listener on each bind, so the callback
        // receives the position the row had when it was last bound.
        holder.rl_gif.setOnClickListener(new ItemClickListener<>(clickListener, position, item, GifAction.gifClick, holder0));
    }


    public class GifViewHolder extends ItemViewHolder {

        @Bind(R.id.item_category_iv_png)
        ImageView iv_png;
        @Bind(R.id.item_category_iv_gif)
        GifImageView iv_gif;
        @Bind(R.id.item_category_tv_parent)
        TextView tv_parent;
        @Bind(R.id.item_category_rl_gif)
        RelativeLayout rl_gif;

        /**
         * Forces the container to itemHeight. rl_gif must already be non-null here, so the fields
         * have to be bound by the time super returns, or getLayoutParams throws.
         */
        public GifViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams params = rl_gif.getLayoutParams();
            params.height = itemHeight;
            rl_gif.setLayoutParams(params);
        }
    }

}
