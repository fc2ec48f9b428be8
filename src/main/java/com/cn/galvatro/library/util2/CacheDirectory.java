/*
 * Builds paths under the external storage root, with each subclass supplying its subdirectory
 * name. For subdirectory "img" both path getters return root + "img" + separator.
 */
package com.cn.galvatro.library.util2;

import android.os.Environment;

import java.io.File;

public abstract class CacheDirectory {

    public static final String separator = File.separator;
    public static final String rootPath = Environment.getExternalStorageDirectory().getPath() + separator;
    /**
     * The name is computed once from the clock when the class initialises, so every use shares it
     * until it is reassigned.
     */
    public static String fileName = System.currentTimeMillis() + ".jpg";


    public abstract String getSubDirectory();


    public String getBasePath() {
        return rootPath + getSubDirectory() + separator;
    }

    public String getCachePath() {
        return rootPath + getSubDirectory() + separator;
    }

    /**
     * mkdir creates only the last path element, so the parent must already exist; its result is
     * ignored.
     */
    public static void createDirectory(String path) {
        File f = new File(path);
        if(!f.exists()){
            f.mkdir();
        }
    }
}
