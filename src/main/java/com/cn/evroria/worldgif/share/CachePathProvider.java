/*
 * Returns GifStorageConfig.downloadDirectory as it stands at each call, so a later change to that
 * field is seen by later callers.
 */
package com.cn.evroria.worldgif.share;

/**
 * Names the directory, ending with a separator, where downloaded GIFs are kept under hashed names.
 */
public class CachePathProvider {
    public static String getCachePath() {
        return GifStorageConfig.downloadDirectory;
    }
}
