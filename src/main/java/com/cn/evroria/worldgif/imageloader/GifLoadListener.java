package com.cn.evroria.worldgif.imageloader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.d.a.b.a.b_2;
import com.d.a.b.d_2;
import com.d.a.b.f.a_2;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows the disk-cached file of a loaded image in a GifImageView.
 */
class GifLoadListener implements a_2 {

    final GifImageLoader outer;
    final ImageView imageView;

    GifLoadListener(GifImageLoader outer, ImageView imageView) {
        this.outer = outer;
        this.imageView = imageView;
    }

    /**
     * This callback and the other empty ones are no-ops.
     */
    @Override
    public void a(String imageUri, View view) {

    }

    @Override
    public void a(String imageUri, View view, b_2 failReason) {

    }

    /**
     * The Bitmap argument is ignored, and the file looked up for imageUri is shown instead. The
     * view must be a GifImageView. A failed cast or a null file is caught and printed.
     */
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {

        try {
            File file = d_2.a().f().a(imageUri);

            ((GifImageView) imageView).setImageURI(Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(String imageUri, View view) {

    }
}
