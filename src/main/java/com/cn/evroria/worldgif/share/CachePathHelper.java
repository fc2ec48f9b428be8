/*
 * Static pass-through to CachePathProvider.getCachePath(), giving the same directory string.
 */
package com.cn.evroria.worldgif.share;

public class CachePathHelper
{
    public static String getCachePath() {
        return CachePathProvider.getCachePath();
    }
}
