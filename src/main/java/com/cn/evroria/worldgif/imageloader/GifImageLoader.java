/*
 * Shows images in ImageViews by handing each request to the Universal Image Loader singleton. The
 * options reset the view before loading and keep the download in the library's disk cache, and a
 * GifLoadListener then gives that cached file to the view as a GIF. The class also holds a
 * pipeline like GifHttpLoader's: a five-thread pool downloads into a HashedCacheDirectory file and
 * stores it in an ImageMemoryCache. It then posts a runnable that decodes the file into a
 * GifDrawable on the view's UI thread, with each step guarded by isViewReused.
 */
package com.cn.evroria.worldgif.imageloader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.cn.galvatro.library.util2.Logger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.droidsonroids.gif.GifDrawable;

public class GifImageLoader {

    private CacheDirectory directory;
    private ExecutorService executor;
    private Map<ImageView, String> viewTags;
    private DisplayImageOptions displayOptions;
    private ImageMemoryCache memoryCache;

    public GifImageLoader(Context context) {
        memoryCache = new ImageMemoryCache();
        directory = new HashedCacheDirectory(context);
        executor = Executors.newFixedThreadPool(5);
        viewTags = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

        // cacheOnDisk is what lets getDiscCache().get(url) find a file in GifLoadListener and
        // getCacheFile. resetViewBeforeLoading clears the view's previous image before loading
        // starts.
        displayOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true).cacheOnDisk(true)
                .build();
    }

    public void display(String imageUrl, ImageView imageView, boolean onlyFromCache) {
        // The listener gets this view so that, once loading completes, it can show the cached GIF
        // file instead of the decoded bitmap.
        ImageLoader.getInstance().displayImage(imageUrl, imageView, displayOptions,
                new GifLoadListener(this, imageView));
    }

    /**
     * Looks up the Universal Image Loader disk cache, not this class's HashedCacheDirectory.
     */
    public static File getCacheFile(String url) {
        return ImageLoader.getInstance().getDiscCache().get(url);
    }

    private void setGifImage(ImageView imageView, File file) {
        try {
            GifDrawable gfd = new GifDrawable(file.getAbsolutePath());
            imageView.setImageDrawable(gfd);
            if(gfd != null) {
                // Storing the drawable as the view's tag replaces any tag the view held before.
                imageView.setTag(gfd);
            }
        } catch (IOException e) {
            Logger.error("GIFLoader", "setImageDrawable IOException = " + e.getMessage());
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            Logger.error("GIFLoader", "setImageDrawable OutOfMemoryError = " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void submitLoad(String imageUrl, ImageView imageView) {
        ImageTask task = new ImageTask(imageUrl, imageView);
        executor.submit(new LoadRunnable(task));
    }

    private File downloadFile(String imageUrl) {
        File file = directory.getFile(imageUrl);
        // An existing file is returned as it is, without checking that it decodes. Only a missing
        // file triggers the download.
        if (file == null || !file.exists()) {
            HttpURLConnection conn = null;
            File part = null;
            try {
                URL url = new URL(imageUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(true);
                // Written to a file of its own and renamed over the cache file only once complete,
                // so a failed or parallel download of the same URL leaves no partial file there.
                part = File.createTempFile("gif", ".part", file.getParentFile());
                try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(part)) {
                    this.copyStream(is, os);
                }
                // Once renamed, the temp path is gone, so the delete in finally only cleans up
                // after a failed copy or rename.
                part.renameTo(file);
            } catch (Exception e) {
                Logger.error("GIFLoader", "getBitmap catch Exception...\nmessage = " + e.getMessage());
                // Any failure, including a 30-second connect or read timeout, makes the method
                // return null.
                file = null;
            } finally {
                if (part != null) part.delete();
                if (conn != null) conn.disconnect();
            }
        }

        return file;
    }

    /**
     * Returns true when viewTags holds no URL for the view or holds a different one.
     */
    boolean isViewReused(ImageTask task) {
        String currentUrl = viewTags.get(task.view);
        return currentUrl == null || !currentUrl.equals(task.url);
    }

    /**
     * The disk cache cleared here is the HashedCacheDirectory, not the library's. shutdownNow
     * interrupts running downloads and rejects later ones.
     */
    public void destroy() {
        memoryCache.clear();
        directory.clear();
        viewTags.clear();
        executor.shutdownNow();
    }

    /**
     * Neither stream is closed here. A read or write error ends the copy early, is logged and is
     * rethrown.
     */
    public void copyStream(InputStream is, OutputStream os) throws IOException {
        try {
            byte[] buffer = new byte[1024];
            int count = 0;

            // Copies in chunks of up to 1024 bytes, and a read that returns -1 marks the end of
            // the stream.
            while ((count = is.read(buffer, 0, buffer.length)) != -1) {
                os.write(buffer, 0, count);
            }
        } catch (Exception e) {
            Logger.error("GIFLoader", "CopyStream catch Exception...");
            throw e;
        }

    }

    class DisplayRunnable implements Runnable {
        File file;
        ImageTask task;

        public DisplayRunnable(File file, ImageTask task) {
            this.file = file;
            this.task = task;
        }

        public void run() {
            // This runs on the UI thread and checks the view again, since it may have been rebound
            // after the worker posted this runnable.
            if (!GifImageLoader.this.isViewReused(task) && file != null) {
                GifImageLoader.this.setGifImage(task.view, file);
            }
        }
    }

    class LoadRunnable implements Runnable {
        ImageTask task;

        LoadRunnable(ImageTask task) {
            this.task = task;
        }

        public void run() {
            if (!GifImageLoader.this.isViewReused(task)) {
                File file = downloadFile(task.url);
                // A null file from a failed download is stored under the URL as well.
                memoryCache.put(task.url, file);
                // This second check skips the post when the view was rebound during the download.
                // The cast that follows needs the view's context to be an Activity.
                if (!GifImageLoader.this.isViewReused(task)) {
                    ((Activity) task.view.getContext()).runOnUiThread(new DisplayRunnable(file, task));
                }
            }
        }
    }

    /**
     * Pairs a requested URL with its target view for the reuse checks.
     */
    private class ImageTask {
        public String url;
        public ImageView view;

        public ImageTask(String url, ImageView view) {
            this.url = url;
            this.view = view;
        }
    }
}
