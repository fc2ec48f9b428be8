/*
 * Routes item actions from the details list adapter to the owning GifDetailsFragment, reading and
 * writing its fields directly. Tapping a similar GIF opens a new details screen. Collect and
 * download first record the tapped item on the fragment and then call out. The three share actions
 * send the fragment's own GIF URL through its ShareManager.
 */
package com.cn.evroria.worldgif.ui.details;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.constant.GifAction;
import com.cn.evroria.worldgif.constant.LoginType;
import com.cn.evroria.worldgif.model.DownloadEntity;
import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.evroria.worldgif.ui.details.adapter.GifDetailsHeardViewHolder;
import com.cn.galvatro.library.callback.ItemClickCallback;

class DetailsActionHandler implements ItemClickCallback {
    final GifDetailsFragment fragment;

    DetailsActionHandler(GifDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, Object item, Object action, Object holder) {
        // The action object is cast to GifAction, so callers must pass one of its constants; an
        // action with no case here does nothing.
        switch ((GifAction) action) {
            case details:
                // The list and the start index for the new screen both come from listWindowHelper for
                // the tapped position.
                GifDetailsActivity.startAt(fragment.getActivity(), fragment.listWindowHelper.subWindow(fragment.gifs, position), fragment.listWindowHelper.adjustIndex(fragment.gifs, position));
                break;
            case collect:
                // Stored before the request so that onCollectChanged can later update this
                // header's button and the item's collect state when the result comes back.
                fragment.headerHolder = (GifDetailsHeardViewHolder) holder;
                fragment.currentGif = (GifItemEntity) item;
                fragment.collectPresenter.collectGif(fragment.gif.gifId, fragment.gif.collectState);
                break;
            case downLoad:
                fragment.currentGif = (GifItemEntity) item;
                fragment.showToast(R.string.toast_download_start);
                // The download is handed off as an event on the bus; this class keeps no record of
                // its progress.
                fragment.getEventBus().post(new DownloadEntity(fragment.getActivity(), fragment.currentGif.gifUrl, fragment.currentGif.name));
                break;

            case shareQQ:
                fragment.shareManager.share(fragment.gif.gifUrl, LoginType.QQ);
                break;

            case shareWeiXin:
                fragment.shareManager.share(fragment.gif.gifUrl, LoginType.WeiXin);
                break;

            case shareWeiBo:
                fragment.shareManager.share(fragment.gif.gifUrl, LoginType.Sina);
                break;
        }
    }
}
