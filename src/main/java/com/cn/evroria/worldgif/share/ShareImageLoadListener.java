package com.cn.evroria.worldgif.share;

import android.graphics.Bitmap;
import android.view.View;

import com.cn.galvatro.library.util2.ToastUtil;

/**
 * Only the overload that receives the loaded Bitmap posts the status. The other two only show a
 * toast, and onLoadingCancelled does nothing.
 */
class ShareImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    String url;
    ShareManager manager;
    ShareImageLoadListener(ShareManager manager,String url)
    {
        this.manager=manager;
        this.url=url;
    }
    @Override
    public void onLoadingStarted(String imageUri, View view) {

        ToastUtil.showToast(manager.activity, " 分享onLoadingCancelled取消了");

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

        ToastUtil.showToast(manager.activity, " 分享取onLoadingFailed消了");
    }

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {

        // Posts the url given to the constructor, not the uri argument.
        manager.postStatusWithImage(url);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
