/*
 * Wraps image display and bitmap encoding around a lazily created shared instance. The first
 * construction stores the context and derives width values from the screen's display metrics.
 * Display goes through the Universal Image Loader singleton, which the caller must have
 * configured.
 */
package com.cn.galvatro.library.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;

public class ImageHelper {
	public enum ImageOptions {
		imageOptions_12_10,
		imageOptions_12_10_small,
		imageOptions_head,
		imageOptions_talk,
		imageOptions_preview,
		imageOptions_macth_screen
	}
	
	static ImageHelper instance;
	static Context context;
	static DisplayMetrics displayMetrics;
	private static int screenWidth; 
	private static int maxWidth;  
	private static int thumbWidth; 
		
	public static ImageHelper getInstance(Context pContext) {
		// Double-checked creation, so only the first call's context is used. The constructor is
		// public, though, and any direct construction overwrites the static fields.
		if (instance == null) {
			synchronized (ImageHelper.class) {
				if (instance == null)
					instance = new ImageHelper(pContext);
			}
		}
		return instance;
	}
	
	public ImageHelper(Context pContext) {
		context = pContext;
		
		displayMetrics = pContext.getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;		
		maxWidth = screenWidth;
		// The thumbnail width is the screen width divided by 1.2: 1080 px gives 900.
		thumbWidth = (int) (maxWidth / 1.2);
	}
	
	public void displayImage(String url,ImageView imageView) {
		// A null or blank URL is ignored, so the view keeps whatever image it already showed.
		if(url != null && url.trim().length()>0){
			ImageLoader.getInstance().displayImage(url, imageView);
		}
	}
	
	public void displayImage(String url, ImageView imageView, OnImageLoadedListener listener) {
	}
	
	public interface OnImageLoadedListener {
		void onImageLoaded(ImageView imageView, Bitmap bitmap);
	}
	
	/** 
     * 将Bitmap转换成字节 
     */  
    public byte[] bitmapToBytes(Bitmap bitmap) {  
        byte[] photoBytes = null;  
        try {  
              
            ByteArrayOutputStream baos = new ByteArrayOutputStream();  
            // PNG is lossless, so the quality value of 100 has no effect on the result.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);  
            // The input bitmap is recycled, so the caller must not draw or reuse it after this
            // call.
            bitmap.recycle();  
            photoBytes = baos.toByteArray();  
            baos.close();  
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
  
        // Returns null if compression or any later step throws.
        return photoBytes;  
    }
	
	public void displayImage(String url, ImageView imageView, ImageOptions options) {
	}
}
