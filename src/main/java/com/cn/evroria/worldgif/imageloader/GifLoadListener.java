/*
 * Bridges Universal Image Loader callbacks to a GIF view. When a load completes, it looks up the
 * downloaded file in the library's disk cache and sets that file on the view by file URI, so the
 * animation comes from the file rather than from the bitmap passed in. Only the completion
 * callback does anything.
 */
package com.cn.evroria.worldgif.imageloader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows the disk-cached file of a loaded image in a GifImageView.
 */
class GifLoadListener implements ImageLoadingListener {

    final GifImageLoader loader;
    final ImageView imageView;

    GifLoadListener(GifImageLoader loader, ImageView imageView) {
        this.loader = loader;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        try {
            // This depends on the display options having cacheOnDisk set. The view given at
            // construction must be a GifImageView, and a failed cast, a missing cache file or a
            // URI error is caught and printed, leaving the view unchanged.
            File file = ImageLoader.getInstance().getDiscCache().get(imageUri);

            ((GifImageView) imageView).setImageURI(Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
