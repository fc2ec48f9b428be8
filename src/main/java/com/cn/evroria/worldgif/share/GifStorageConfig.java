/*
 * Sets the app's cache layout, using the app name as the subdirectory and deriving the download
 * and camera paths from the inherited rootPath.
 */
package com.cn.evroria.worldgif.share;

import com.cn.galvatro.library.util2.CacheDirectory;

public class GifStorageConfig extends CacheDirectory {
    private static final String appName = "GIF搜搜";
    /**
     * Computed once at class load, as rootPath + appName + separator + "downloadGif" + separator.
     */
    public static String downloadDirectory = rootPath + appName + GifStorageConfig.separator + "downloadGif" + GifStorageConfig.separator;
    public static String cameraDirectory = rootPath + "DCIM/Camera/GIF搜搜" + GifStorageConfig.separator;

    @Override
    public String getSubDirectory() {
        return appName;
    }

    /**
     * Returns the inherited base path unchanged.
     */
    public String getApkDirectory() {
        return getBasePath();
    }

}
