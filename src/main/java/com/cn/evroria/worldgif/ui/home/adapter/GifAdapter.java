/*
 * Shows a list of GifItemEntity as item_gif rows sized from a third of the screen width, each
 * row's height following that entry's ratio. Two flags steer each bind. previewAndStill loads both
 * the animated preview and the still; without it, stillMode picks just one of them to load.
 * stillMode alone decides which image is visible and whether an attached GifDrawable runs. A tap
 * on the row container goes to the click callback with the details action.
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

public class GifAdapter extends BaseRecyclerAdapter {


    List<GifItemEntity> gifs;
    ItemClickCallback clickListener;
    GifImageLoader gifLoader;
    int itemWidth;
    boolean stillMode = false;
    /**
     * When true, both images are fetched on every bind, so a later stillMode change only swaps
     * visibility. The four-argument constructor leaves it false.
     */
    boolean previewAndStill;

    public GifAdapter(Context context, List<GifItemEntity> items, ItemClickCallback clickListener, boolean stillMode) {
        this(context, items, clickListener, stillMode, false);
    }

    public GifAdapter(Context context, List<GifItemEntity> items, ItemClickCallback clickListener, boolean stillMode, boolean previewAndStill) {
        super(context, items);
        this.gifs = items;
        this.clickListener = clickListener;
        this.stillMode = stillMode;
        this.previewAndStill = previewAndStill;
        //声明自定义图片加载器
        gifLoader = new GifImageLoader(context);
        itemWidth = context.getResources().getDisplayMetrics().widthPixels;
        itemWidth /= 3;
    }

    public void setStillMode(boolean stillMode) {
        this.stillMode = stillMode;
    }

    /**
     * Each position reports its own view type, so getItemLayout and newViewHolder receive the
     * position as viewType. Both ignore it and always use item_gif.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_gif;
    }

    @Override
    public ItemViewHolder newViewHolder(View rootView, int viewType) {
        return new GifViewHolder(rootView);
    }

    @Override
    public void bindItem(ItemViewHolder holder0, int position) {
        GifViewHolder holder = (GifViewHolder) holder0;
        GifItemEntity item = gifs.get(position);
        // ratio acts as width over height. With itemWidth 360 and ratio 1.5 the height is 240, and
        // the int cast drops any fraction.
        int height = (int) (itemWidth / item.ratio);
        setLayoutHeight(holder.rl_gif,  height);

        if (previewAndStill) {
            gifLoader.display(item.previewUrl, holder.iv_gif, false);
            loadImage(item.stillUrl, holder.iv_png);
        } else if (stillMode) {
            loadImage(item.stillUrl, holder.iv_png);
        } else {
            gifLoader.display(item.previewUrl, holder.iv_gif, false);
        }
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

        holder.tv_gif.setText(item.name);
        holder.rl_gif.setOnClickListener(new ItemClickListener<>(clickListener, position, item, GifAction.details, holder0));
    }

    /**
     * Writes height into v's existing layout params and sets them back so the new size is applied.
     * v must already have layout params.
     */
    public void setLayoutHeight(RelativeLayout v, int height) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = height;
        v.setLayoutParams(params);
    }

    public class GifViewHolder extends ItemViewHolder {

        @Bind(R.id.item_gif_iv)
        GifImageView iv_gif;

        @Bind(R.id.item_gif_iv_png)
        ImageView iv_png;

        @Bind(R.id.item_gif_tv)
        TextView tv_gif;

        @Bind(R.id.item_gif_rl)
        RelativeLayout rl_gif;

        public GifViewHolder(View itemView) {
            super(itemView);
        }
    }

}
