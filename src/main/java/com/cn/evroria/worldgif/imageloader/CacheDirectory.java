/*
 * Abstract cache folder: subclasses map a URL to a file path, the constructor creates the folder
 * through FileStorage and logs the outcome, and clear deletes the path read at that point.
 */
package com.cn.evroria.worldgif.imageloader;

import android.content.Context;
import android.util.Log;

import com.cn.evroria.worldgif.share.FileStorage;

import java.io.File;

public abstract class CacheDirectory {

    private String directoryPath;

    public CacheDirectory(Context context) {
        // This calls the subclass override before the subclass's own fields are set, so
        // getDirectoryPath must not depend on them.
        directoryPath = getDirectoryPath();
        Log.e("", "FileHelper.createDirectory:" + directoryPath + ", ret = " + FileStorage.createDirectory(directoryPath));
    }

    abstract public String getDirectoryPath();

    abstract public String getFilePath(String url);

    public File getFile(String url) {
        return new File(getFilePath(url));
    }

    public void clear() {
        FileStorage.deleteDirectory(directoryPath);
    }

}
