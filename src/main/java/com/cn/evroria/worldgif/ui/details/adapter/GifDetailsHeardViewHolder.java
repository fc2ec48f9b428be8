/*
 * Fills the full-width header at the top of the GIF detail list from one GifItemEntity. bind marks
 * the collect state, sizes the video player to the item's aspect and gives it the video path. It
 * then splits the comma-separated tags into a flow layout and shows or hides the source line. Taps
 * on the share, download and collect views go to the ItemClickCallback with position 0 and a
 * matching GifAction. The more-tag button toggles the tag layout between one line and all lines.
 * HeardTagAdapter and TagClickListener read the tags list, inflater and context.
 */
package com.cn.evroria.worldgif.ui.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.constant.GifAction;
import com.cn.evroria.worldgif.media.IjkVideoView;
import com.cn.evroria.worldgif.media.PlayerController;
import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.evroria.worldgif.imageloader.GifImageLoader;
import com.cn.evroria.worldgif.widget.flow.layout.MyTagFlowLayout;
import com.cn.galvatro.library.adapter.ItemViewHolder;
import com.cn.galvatro.library.callback.ItemClickCallback;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class GifDetailsHeardViewHolder extends ItemViewHolder {

    @Bind(R.id.gif_details_gif_iv)
    GifImageView iv_gif;
    @Bind(R.id.gif_details_tag)
    MyTagFlowLayout layout_tag;
    @Bind(R.id.gif_details_tv_source)
    TextView tv_source;
    @Bind(R.id.gif_details_collect_gif)
    public ImageView collect_gif;
    @Bind(R.id.gif_details_tag_btn_more)
    LinearLayout btn_more_tag;

    @Bind(R.id.gif_details_gif_player_layout)
    FrameLayout gif_player_layout;
    @Bind(R.id.gif_details_ijk_video)
    IjkVideoView ijk_videoView;
    @Bind(R.id.gif_details_ijk_video_loading)
    ProgressBar ijk_video_loading;
    GifItemEntity item;
    /**
     * Shared with HeardTagAdapter and every TagClickListener; loadTags clears and refills this
     * same list, so it holds the tags of the last bound item.
     */
    List<String> tags = new ArrayList<>();
    GifImageLoader imageLoader;
    ItemClickCallback listener;
    /**
     * TagClickListener casts this to Activity, so the holder must be built with an Activity
     * context.
     */
    Context context;
    final LayoutInflater inflater;
    int screenWidth;
    /**
     * False until the more-tag button is first tapped; see click for the toggle.
     */
    boolean tagExpanded;
    PlayerController playerController;
    public GifDetailsHeardViewHolder(View view, Context context, GifImageLoader imageLoader, ItemClickCallback clickCallback) {
        super(view);
        this.imageLoader = imageLoader;
        this.listener = clickCallback;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // One controller serves the holder for its whole life and is freed only through release.
        playerController=new PlayerController(context,ijk_videoView,ijk_video_loading);
    }


    public void bind(GifItemEntity item) {
        this.item = item;
        // A collectState of 1 shows the selected state; any other value shows it unselected.
        collect_gif.setSelected(1 == item.collectState);
        resizePlayer();
        loadTags();
        // Made visible first because an earlier bind may have hidden it.
        tv_source.setVisibility(View.VISIBLE);
        if (item.source != null && !"".equals(item.source)) {
            // The source is placed into the gif_details_txt_source format string.
            tv_source.setText(String.format(context.getResources().getString(R.string.gif_details_txt_source), item.source + ""));
        } else {
            tv_source.setVisibility(View.GONE);
        }
    }

    private void resizePlayer() {
        // Keeps the video aspect at full width: 1080 * 360 / 640 = 607 px after integer
        // truncation; with no vwidth the player keeps its layout height.
        int newHeight= item.vwidth == 0 ? gif_player_layout.getLayoutParams().height : screenWidth*item.vheight/item.vwidth;
        ViewGroup.LayoutParams layoutParams=gif_player_layout.getLayoutParams();
        layoutParams.height=newHeight;
        gif_player_layout.setLayoutParams(layoutParams);

        // The static GIF view is hidden; the header shows the video at videoUrl instead.
        iv_gif.setVisibility(View.GONE);
        ijk_videoView.setVideoPath(item.videoUrl);
    }

    /**
     * Frees the player through PlayerController; the holder never calls this itself.
     */
    public void release(){
        playerController.release();
    }

    /**
     * Splits item.tags on commas, e.g. "cat,funny" gives two tags, and a null or empty string
     * leaves the list empty. The more button starts hidden, and the adapter is replaced only when
     * there is at least one tag.
     */
    private void loadTags() {
        tags.clear();
        btn_more_tag.setVisibility(View.GONE);
        String tagStr = item.tags;
        if (tagStr != null && !"".equals(tagStr)) {
            if (tagStr.indexOf(",") > 0) {
                String ts[] = tagStr.split(",");
                for (String s : ts) {
                    tags.add(s);
                }
            } else {
                tags.add(tagStr);
            }
        }
        if (tags.size() != 0) {
            layout_tag.setAdapter(new HeardTagAdapter(this, tags));
        }
    }

    @OnClick({
            R.id.gif_details_share_wei_xin,
            R.id.gif_details_share_sina,
            R.id.gif_details_share_qq,
            R.id.gif_details_download_gif,
            R.id.gif_details_collect_gif,
            R.id.gif_details_tag_btn_more
    })
    void click(final View view) {
        switch (view.getId()) {
            case R.id.gif_details_tag_btn_more:
                btn_more_tag.setVisibility(View.GONE);
                // Traced from the start: tagExpanded is false, so the first tap calls
                // setSingleLine(false) and sets it to true, and the next tap calls
                // setSingleLine(true). The button is hidden here and shown again by
                // HeardTagAdapter.onBindView.
                layout_tag.setSingleLine(tagExpanded);
                tagExpanded = !tagExpanded;
                break;
            case R.id.gif_details_share_wei_xin:
                // Each action branch does nothing when no callback was given.
                if (listener != null) {
                    listener.onItemClick(0, item, GifAction.shareWeiXin, this);
                }
                break;
            case R.id.gif_details_share_sina:
                if (listener != null) {
                    listener.onItemClick(0, item, GifAction.shareWeiBo, this);
                }
                break;
            case R.id.gif_details_share_qq:
                if (listener != null) {
                    listener.onItemClick(0, item, GifAction.shareQQ, this);
                }
                break;
            case R.id.gif_details_download_gif:
                if (listener != null) {
                    listener.onItemClick(0, item, GifAction.downLoad, this);
                }
                break;
            case R.id.gif_details_collect_gif:
                if (listener != null) {
                    listener.onItemClick(0, item, GifAction.collect, this);
                }
                break;

        }
    }


}
