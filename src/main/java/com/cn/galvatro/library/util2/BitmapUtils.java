/*
 * Static helpers for decoding, rounding, compressing and freeing Bitmaps, plus reading a stream
 * into bytes. compressForSample is the main pipeline: it encodes to JPEG, reads only the bounds to
 * choose inSampleSize toward 240x400, and decodes at that size. It then passes the result to
 * compressToLimit, which re-encodes at falling JPEG quality until the output fits about 100 KB and
 * decodes it again.
 */
package com.cn.galvatro.library.util2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

@TargetApi(Build.VERSION_CODES.DONUT)
public class BitmapUtils {

    @SuppressLint("NewApi")
    public static Bitmap decodeRawResource(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel and has no alpha channel, so transparency in the
        // resource is lost.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;

        InputStream is = context.getResources().openRawResource(resId);

        return BitmapFactory.decodeStream(is, null, options);
    }

    /**
     * 释放Bitmap
     */
    public static void recycleBitmap(Bitmap bitmap) {
        // Null or already recycled bitmaps are skipped, while the log line below runs in every
        // case.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
        Log.i("path", "bitmap已经释放==");
    }


    /**
     * roundness divides each side to give the corner radii. A 200x100 bitmap with roundness 4 gets
     * radii 50 and 25, and roundness 2 gives an ellipse.
     */
    public static Bitmap toRoundedBitmap(Bitmap bitmap, float roundness) {

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, bitmap.getWidth() / roundness, bitmap.getHeight() / roundness, paint);

        // SRC_IN keeps bitmap pixels only where the rounded rectangle was drawn, so the corners
        // stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Reads 1024-byte chunks until read returns -1. On success it closes both streams, so the
     * caller's stream cannot be reused afterwards.
     */
    public static byte[] readAllBytes(InputStream inputStream) throws Exception {
        int bufLen = 1024;
        byte[] buf = new byte[bufLen];
        int readLen = 0;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        while ((readLen = inputStream.read(buf)) != -1) {
            outputStream.write(buf, 0, readLen);
        }

        byte[] bytes = outputStream.toByteArray();

        outputStream.close();
        inputStream.close();

        return bytes;
    }

    /**
     * Null bytes give null; null options fall back to the decoder's defaults.
     */
    public static Bitmap decodeBytes(byte[] bytes, BitmapFactory.Options options) {
        if (bytes == null)
            return null;
        if (options != null) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } else {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }

    private static Bitmap compressToLimit(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass uses quality 50, and later passes use 40, 30, 20, 10 and 0.
        image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        int quality = 40;
        // Sizes are compared in whole KB, so the loop stops once the output is below 101 * 1024 =
        // 103424 bytes; quality drops by 10 from 40 on each pass, down to 0.
        while ( baos.toByteArray().length / 1024 > 100 && quality >= 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The JPEG bytes are decoded back into a Bitmap of the same pixel size, so only the
        // compression artefacts change.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    public static Bitmap compressForSample(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        //判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode fills only outWidth and outHeight and returns
        // no pixels.
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        float targetWidth = 240f;
        float targetHeight = 400f;

        int sampleSize = 1;// 默认sampleSize=1不缩放
        if (w > h && w > targetWidth) {// 如果宽度大的话根据宽度缩放
            // Multiplying by 1000 and dividing by 1000 truncates the ratio. Width 1000 gives 1000
            // * 1000 / 240 = 4166.67, then 4166, then 4. Square images match neither branch and
            // keep 1.
            sampleSize = (int) (newOpts.outWidth * 1000 / targetWidth);
            sampleSize = sampleSize / 1000;
        } else if (w < h && h > targetHeight) {// 如果高度高的话根据高度缩放
            sampleSize = (int) (newOpts.outHeight * 1000 / targetHeight);
            sampleSize = sampleSize / 1000;
        }
        // The sample size is kept at least 1; the decoder treats it as a power of two, rounding
        // down.
        if (sampleSize <= 0)
            sampleSize = 1;
        newOpts.inSampleSize = sampleSize;// 设置比例
        // A second stream over the same bytes is needed because the bounds pass has already read
        // the first one.
        ByteArrayInputStream is = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(is, null, newOpts);
        // 压缩好比例大小后再进行质量压缩
        return compressToLimit(bitmap);
    }
}
