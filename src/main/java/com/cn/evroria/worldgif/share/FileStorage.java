/*
 * Static helpers that create a directory tree, or remove one depth first.
 */
package com.cn.evroria.worldgif.share;

import java.io.File;

/**
 * Directory helpers for the app's storage folders.
 */
public class FileStorage {

    /**
     * Creates the directory together with any missing parents and returns it.
     */
    public static File createDirectory(String path) {
        File directory = new File(path);
        // exists() is also true for a plain file, so in that case the File is returned as it is.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * Deletes the directory with everything in it.
     */
    public static void deleteDirectory(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles() returns null for a plain file or a missing path, so such a path is deleted
        // directly. Children go first because File.delete removes only empty directories.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
