/*
 * Connects the detail header layout to GifDetailsHeardViewHolder. bind looks up each required id,
 * fails with the quoted description when an id is absent, and stores eight views in the holder's
 * fields. It also gives six views a debouncing click listener that calls the holder's click
 * method. The collect and more-tag views get both a field and a listener, while the share and
 * download views get only a listener. unbind nulls the eight fields but leaves the listeners on
 * the views.
 */
package com.cn.evroria.worldgif.ui.details.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;

public class GifDetailsHeardViewHolder$$ViewBinder<T extends GifDetailsHeardViewHolder> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gif_details_gif_iv, "field 'iv_gif'");
        target.iv_gif = finder.castView(view, R.id.gif_details_gif_iv, "field 'iv_gif'");
        view = finder.findRequiredView(source, R.id.gif_details_tag, "field 'layout_tag'");
        target.layout_tag = finder.castView(view, R.id.gif_details_tag, "field 'layout_tag'");
        view = finder.findRequiredView(source, R.id.gif_details_tv_source, "field 'tv_source'");
        target.tv_source = finder.castView(view, R.id.gif_details_tv_source, "field 'tv_source'");
        view = finder.findRequiredView(source, R.id.gif_details_collect_gif, "field 'collect_gif' and method 'click'");
        target.collect_gif = finder.castView(view, R.id.gif_details_collect_gif, "field 'collect_gif'");
        // The listener keeps the holder, so a click here reaches holder.click with this view, and
        // the view's id picks the branch.
        view.setOnClickListener(new CollectClickListener(this, target));
        view = finder.findRequiredView(source, R.id.gif_details_tag_btn_more, "field 'btn_more_tag' and method 'click'");
        target.btn_more_tag = finder.castView(view, R.id.gif_details_tag_btn_more, "field 'btn_more_tag'");
        view.setOnClickListener(new MoreTagClickListener(this, target));
        view = finder.findRequiredView(source, R.id.gif_details_gif_player_layout, "field 'gif_player_layout'");
        target.gif_player_layout = finder.castView(view, R.id.gif_details_gif_player_layout, "field 'gif_player_layout'");
        view = finder.findRequiredView(source, R.id.gif_details_ijk_video, "field 'ijk_videoView'");
        target.ijk_videoView = finder.castView(view, R.id.gif_details_ijk_video, "field 'ijk_videoView'");
        view = finder.findRequiredView(source, R.id.gif_details_ijk_video_loading, "field 'ijk_video_loading'");
        target.ijk_video_loading = finder.castView(view, R.id.gif_details_ijk_video_loading, "field 'ijk_video_loading'");

        // These four views are looked up only to attach their listeners and are not stored in the
        // holder.
        view = finder.findRequiredView(source, R.id.gif_details_share_wei_xin, "method 'click'");
        view.setOnClickListener(new WeiXinClickListener(this, target));
        view = finder.findRequiredView(source, R.id.gif_details_share_sina, "method 'click'");
        view.setOnClickListener(new SinaClickListener(this, target));
        view = finder.findRequiredView(source, R.id.gif_details_share_qq, "method 'click'");
        view.setOnClickListener(new QqClickListener(this, target));
        view = finder.findRequiredView(source, R.id.gif_details_download_gif, "method 'click'");
        view.setOnClickListener(new DownloadClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; holder.click can still be reached through the listeners set
        // in bind.
        target.iv_gif = null;
        target.layout_tag = null;
        target.tv_source = null;
        target.collect_gif = null;
        target.btn_more_tag = null;
        target.gif_player_layout = null;
        target.ijk_videoView = null;
        target.ijk_video_loading = null;
    }
}
