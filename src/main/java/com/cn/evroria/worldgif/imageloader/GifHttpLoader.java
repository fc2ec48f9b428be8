/*
 * Loads animated GIFs from URLs into ImageViews. It checks an ImageMemoryCache of files first, and
 * otherwise downloads on a five-thread pool into files named by HashedCacheDirectory. display
 * records in viewTags the URL each view last asked for. The worker and UI-thread runnables check
 * that map through isViewReused, so a view rebound to another URL before its download finishes is
 * not overwritten. A finished file goes into the memory cache, and its decoded GifDrawable is
 * posted to the UI thread of the view's Activity. destroy empties both caches and the tag map and
 * stops the pool.
 */
package com.cn.evroria.worldgif.imageloader;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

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

public class GifHttpLoader {

    private CacheDirectory directory;
    private ExecutorService executor;
    private Map<ImageView, String> viewTags;
    private ImageMemoryCache memoryCache;

    public GifHttpLoader(Context context) {
        memoryCache = new ImageMemoryCache();
        directory = new HashedCacheDirectory(context);
        executor = Executors.newFixedThreadPool(5);
        // Weak keys let views be collected while tasks still hold them. The synchronized wrapper
        // is needed because pool threads read the map while display writes it.
        viewTags = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    }

    public void display(String imageUrl, ImageView imageView, boolean onlyFromCache) {
        // This is recorded before any lookup, so a task still running for an earlier URL on this
        // view sees the view as reused.
        viewTags.put(imageView, imageUrl);
        File file = memoryCache.get(imageUrl);
        if (file != null) {
            try {
                // On a memory-cache hit the GIF is decoded and set synchronously on the calling
                // thread. A decode failure leaves the view unchanged and starts no download.
                GifDrawable gif = new GifDrawable(file.getAbsolutePath());
                imageView.setImageDrawable(gif);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (!onlyFromCache) {
            submitLoad(imageUrl, imageView);
        }
    }

    private void submitLoad(String imageUrl, ImageView imageView) {
        GifTask task = new GifTask(imageUrl, imageView);
        executor.submit(new GifLoadRunnable(task));
    }

    /**
     * An existing file that fails to decode is downloaded again and replaced. Returns null if both
     * the decode and the download fail.
     */
    private GifDrawable loadGif(String imageUrl) {
        File file = directory.getFile(imageUrl);
        GifDrawable gif = null;
        if (file != null && file.exists()) {
           gif = decodeGif(file);
        }

        if (gif == null) {
            HttpURLConnection conn = null;
            File part = null;
            try {
                URL url = new URL(imageUrl);
                conn = (HttpURLConnection) url.openConnection();
                // Connect and read each time out after 30 seconds. A timeout lands in the catch
                // below and yields null.
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(true);
                // Written to a file of its own and renamed over the cache file only once complete,
                // so a failed or parallel download of the same URL leaves no partial file there.
                part = File.createTempFile("gif", ".part", file.getParentFile());
                try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(part)) {
                    this.copyStream(is, os);
                }
                // After a successful rename the temp path no longer exists, so the delete in
                // finally only removes a file left by a failed copy or rename.
                part.renameTo(file);
                gif = decodeGif(file);
            } catch (Exception e) {
                Log.e("", "getBitmap catch Exception...\nmessage = " + e.getMessage());
                gif = null;
            } finally {
                if (part != null) part.delete();
                if (conn != null) conn.disconnect();
            }
        }

        return gif;
    }

    // Decodes the file into a GifDrawable, null if it cannot be read
    private GifDrawable decodeGif(File file) {
        GifDrawable gif = null;
        try {
            gif = new GifDrawable(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return gif;
    }

    boolean isViewReused(GifTask task) {
        String currentUrl = viewTags.get(task.view);
        // A null entry means the view was never tagged, was cleared by destroy, or its weak key
        // was collected. In any of these cases the task is dropped.
        return currentUrl == null || !currentUrl.equals(task.url);
    }

    /**
     * Clearing the tag map makes pending tasks treat their views as reused, and shutdownNow
     * interrupts running downloads. After this the pool rejects new submissions.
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
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        try {
            byte[] buffer = new byte[1024];

            int count = 0;
            // For example, a 2500-byte stream is written as chunks of 1024, 1024 and 452 bytes
            // before read returns -1.
            while((count = is.read(buffer, 0, buffer.length)) != -1) {
                os.write(buffer, 0, count);
            }
        } catch (Exception e) {
            Log.e("", "CopyStream catch Exception...");
            throw e;
        }

    }

    class GifDisplayRunnable implements Runnable {

        GifDrawable gif;
        GifTask task;

        public GifDisplayRunnable(GifDrawable gif, GifTask task) {
            this.gif = gif;
            this.task = task;
        }

        @Override
        public void run() {
            // This runs on the UI thread, and the view is checked again because display may have
            // rebound it after the worker posted this runnable.
            if (!GifHttpLoader.this.isViewReused(task) && gif != null) {
                task.view.setImageDrawable(gif);
            }
        }
    }

    class GifLoadRunnable implements Runnable {
        GifTask task;

        GifLoadRunnable(GifTask task) {
            this.task = task;
        }

        public void run() {
            // The first check skips the download for a view that is already rebound. The second
            // check below repeats it because the download can take up to the timeouts.
            if (!GifHttpLoader.this.isViewReused(task)) {
                // loadGif returns null when both the decode and the download fail. In that case a
                // null is stored under the URL and nothing is shown.
                GifDrawable gif = loadGif(task.url);
                // cache the downloaded file, not the url itself
                memoryCache.put(task.url, gif != null ? directory.getFile(task.url) : null);
                // Posting the display runnable casts the view's context, so that context must be
                // an Activity.
                if (!GifHttpLoader.this.isViewReused(task)) {
                    ((Activity) task.view.getContext()).runOnUiThread(new GifDisplayRunnable(gif, task));
                }
            }
        }

    }

    /**
     * Pairs a requested URL with its target view, and isViewReused compares the two against
     * viewTags.
     */
    private class GifTask {

        public String url;
        public ImageView view;

        public GifTask(String url, ImageView view) {
            this.url = url;
            this.view = view;
        }
    }
}
