/*
 * Names each cache file after the decimal hash code of its URL, inside the folder that
 * CachePathHelper gives.
 */
package com.cn.evroria.worldgif.imageloader;

import android.content.Context;

import com.cn.evroria.worldgif.share.CachePathHelper;

public class HashedCacheDirectory extends CacheDirectory {

    public HashedCacheDirectory(Context context) {
        super(context);
    }

    @Override
    public String getFilePath(String url) {
        // No separator is inserted, so the directory path must end with one. For example, "a" has
        // hash code 97, so its file is the directory path followed by 97.
        String filename = String.valueOf(url.hashCode());
        return getDirectoryPath() + filename;
    }

    @Override
    public String getDirectoryPath() {
        return CachePathHelper.getCachePath();
    }
}
