/*
 * Connects GifDetailsFragment1's image, tag and similar-list views to the views in its layout, and
 * attaches a click listener to each of the five action buttons. Each view is looked up by id and
 * must exist, or bind fails with the quoted name in its error. The buttons get no field of their
 * own; each gets a separate listener object built from this binder and the target fragment. unbind
 * clears the five view fields.
 */
package com.cn.evroria.worldgif.ui.details;

import android.view.View;

import butterknife.ButterKnife;

import com.cn.evroria.worldgif.R;

public class GifDetailsFragment1$$ViewBinder<T extends com.cn.evroria.worldgif.ui.details.GifDetailsFragment1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The GIF view and the still image view are both bound here; the fragment later sizes them
        // to the same height.
        view = finder.findRequiredView(source, R.id.gif_details_gif_iv, "field 'iv_gif'");
        target.iv_gif = finder.castView(view, R.id.gif_details_gif_iv, "field 'iv_gif'");
        view = finder.findRequiredView(source, R.id.gif_details_iv_png, "field 'iv_png'");
        target.iv_png = finder.castView(view, R.id.gif_details_iv_png, "field 'iv_png'");
        view = finder.findRequiredView(source, R.id.gif_details_tag, "field 'layout_tag'");
        target.layout_tag = finder.castView(view, R.id.gif_details_tag, "field 'layout_tag'");
        view = finder.findRequiredView(source, R.id.gif_details_tag1, "field 'layout_tag1'");
        target.layout_tag1 = finder.castView(view, R.id.gif_details_tag1, "field 'layout_tag1'");
        view = finder.findRequiredView(source, R.id.gif_details_recycler_similar, "field 'recycler_similar'");
        target.recycler_similar = finder.castView(view, R.id.gif_details_recycler_similar, "field 'recycler_similar'");
        // The button views are needed only to receive listeners, so the one local view variable is
        // reused for each lookup.
        view = finder.findRequiredView(source, R.id.gif_details_share_wei_xin, "method 'click'");
        view.setOnClickListener(new WeiXinClickListener(this, target));
        view = finder.findRequiredView(source, R.id.gif_details_share_sina, "method 'click'");
        view.setOnClickListener(new SinaClickListener(this, target));
        view = finder.findRequiredView(source, R.id.gif_details_share_qq, "method 'click'");
        view.setOnClickListener(new QqClickListener(this, target));
        view = finder.findRequiredView(source, R.id.gif_details_download_gif, "method 'click'");
        view.setOnClickListener(new DownloadClickListener(this, target));
        view = finder.findRequiredView(source, R.id.gif_details_collect_gif, "method 'click'");
        view.setOnClickListener(new CollectClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.iv_gif = null;
        target.iv_png = null;
        target.layout_tag = null;
        target.layout_tag1 = null;
        target.recycler_similar = null;
    }
}
