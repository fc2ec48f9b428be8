/*
 * Feeds a RecyclerView on a staggered grid with one GIF's detail page. Position 0 is a full-width
 * header handled by GifDetailsHeardViewHolder, and every later position is a grid cell whose width
 * is a third of the screen. Every row reads its item from the same list that is passed to the base
 * adapter. The still-mode flag decides whether cells show a static picture or an animated preview,
 * and clicks on cells or header buttons all go to one ItemClickCallback. An optional
 * HeardBindListener is told each time the header is bound.
 */
package com.cn.evroria.worldgif.ui.details.adapter;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifDetailsAdapter extends BaseRecyclerAdapter {
    List<GifItemEntity> gifs;
    ItemClickCallback clickListener;
    GifImageLoader gifLoader;
    int columnWidth;//图片宽度
    boolean stillMode = false;//静止模式

    HeardBindListener heardListener;

    public GifDetailsAdapter(Context context, List<GifItemEntity> items, ItemClickCallback itemCallback, boolean stillMode) {
        super(context, items);
        this.gifs = items;
        this.clickListener = itemCallback;
        this.stillMode = stillMode;
        this.gifLoader = new GifImageLoader(context);
        // One third of the screen width in pixels, e.g. 1080 / 3 = 360; cell heights are derived
        // from it.
        columnWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
    }

    /**
     * Only changes the flag; rows already on screen keep their look until they are bound again.
     */
    public void setStillMode(boolean stillMode) {
        this.stillMode = stillMode;
    }

    /**
     * Every position gets its own view type, so only position 0 maps to the header layout and
     * holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemLayout(int type) {
        return type == 0 ? R.layout.item_gif_detailse_heard : R.layout.item_gif;
    }

    @Override
    public ItemViewHolder newViewHolder(View view, int viewType) {
        return viewType == 0 ? new GifDetailsHeardViewHolder(view, context, gifLoader, clickListener) : new GifViewHolder(view);
    }

    @Override
    public void bindItem(ItemViewHolder itemHolder, int position) {
        // The header also takes its data from the list, so gifs needs at least one entry for
        // position 0.
        GifItemEntity item = gifs.get(position);
        if (position == 0) {
            GifDetailsHeardViewHolder holder = (GifDetailsHeardViewHolder) itemHolder;
            // The cast needs the RecyclerView to use a StaggeredGridLayoutManager; full span
            // stretches the header across all columns.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemHolder.rootView.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder.bind(item);
            // Called after bind, so the listener gets a holder that is already filled with this
            // item.
            if (heardListener != null) {
                heardListener.onHeardBound(holder);
            }
        } else {
            GifViewHolder holder = (GifViewHolder) itemHolder;
            // Keeps the item's ratio at the fixed column width, e.g. 360 / 2 = 180 px for a ratio
            // of 2.
            setLayoutHeight(holder.rl_gif, (int) (columnWidth / item.ratio));
            if (stillMode) {
                loadImage(item.stillUrl, holder.iv_png);
            } else {
                gifLoader.display(item.previewUrl, holder.iv_gif, false);
            }
            // A GifDrawable kept in the view's tag is stopped in still mode and started otherwise,
            // so a rebound row follows the current mode.
            if (holder.iv_gif.getTag() != null) {
                GifDrawable drawable = (GifDrawable) holder.iv_gif.getTag();
                if (stillMode) {
                    drawable.stop();
                } else {
                    drawable.start();
                }
            }
            holder.tv_gif.setText(item.name);
            // Only one of the two image views is visible at a time.
            holder.iv_png.setVisibility(stillMode ? View.VISIBLE : View.GONE);
            holder.iv_gif.setVisibility(stillMode ? View.GONE : View.VISIBLE);
            // A new listener is made on every bind, carrying this position and item with the
            // details action.
            holder.rl_gif.setOnClickListener(new ItemClickListener<>(clickListener, position, item, GifAction.details, itemHolder));
        }
    }


    public class GifViewHolder extends ItemViewHolder {
        @Bind(R.id.item_gif_tv)
        TextView tv_gif;
        @Bind(R.id.item_gif_iv)
        GifImageView iv_gif;

        @Bind(R.id.item_gif_iv_png)
        ImageView iv_png;
        @Bind(R.id.item_gif_rl)
        RelativeLayout rl_gif;


        public GifViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Writing the params back makes the view lay out again at the new height.
     */
    public void setLayoutHeight(RelativeLayout relativeLayout, int height) {
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.height = height;
        relativeLayout.setLayoutParams(layoutParams);
    }
    /**
     * Receives the header holder every time position 0 is bound; while it is null, nobody is told.
     */
    public interface HeardBindListener {
        void onHeardBound(GifDetailsHeardViewHolder holder);
    }


    public void setHeardListener(HeardBindListener heardListener) {
        this.heardListener = heardListener;
    }
}
