/*
 * Process-wide bitmap cache reached through the lazily created getInstance. get and put are
 * synchronized on that one instance. Entries are SoftReferences, so the collector may clear a
 * bitmap under memory pressure, and get then returns null just as it does for an unknown key.
 */
package com.sellavia.top1.cache;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片内存缓存
 * BitmapCache.java
 */
public final class BitmapCache {

    private static BitmapCache instance;

    /**
     * Maps a key (image URL or banner tag) to a SoftReference of its Bitmap, like DrawableLoader's map.
     */
    private final Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public synchronized Bitmap get(String key) {
        SoftReference<Bitmap> ref = cache.get(key);
        return ref == null ? null : ref.get();
    }

    /**
     * A null bitmap (a failed download) is not kept.
     */
    public synchronized void put(String key, Bitmap bitmap) {
        if (bitmap != null) {
            // A second put with the same key replaces the earlier reference.
            cache.put(key, new SoftReference<Bitmap>(bitmap));
        }
    }
}
