/*
 * Maps each URL to its cached File in a map synchronised on itself, so loader threads can share
 * one instance; entries stay until clear() and nothing evicts them.
 */
package com.cn.evroria.worldgif.imageloader;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the cached file of each loaded URL for this process; a failed load is kept as null.
 */
public class ImageMemoryCache {
    private final Map<String, File> files = Collections.synchronizedMap(new HashMap<String, File>());

    /**
     * A null result means either the URL was never stored or it was stored as failed; this method
     * cannot tell the two apart.
     */
    public File get(String url) {
        return files.get(url);
    }

    public void put(String url, File file) {
        files.put(url, file);
    }

    public void clear() {
        files.clear();
    }
}
