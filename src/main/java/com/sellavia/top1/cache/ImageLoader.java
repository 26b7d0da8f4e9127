package com.sellavia.top1.cache;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Bitmap加载器
 * ImageLoader.java
 */
public final class ImageLoader
{
    /**
     * Values are SoftReference wrappers around Bitmap, so the garbage collector may clear a bitmap
     * while its key stays in the map. Synchronized, as BitmapFileThread fills it while the UI thread
     * reads it.
     */
    Map memoryCache;
    boolean useMemoryCache;

	private String cachePrefix;
    
    /**
     * BitmapFileThread builds file paths by appending the file name to this value, so it must end
     * with a slash.
     */
    public static String cacheDir = "/mnt/sdcard/top1app/";

    public ImageLoader()
    {
        cachePrefix = null;
        useMemoryCache = true;
        memoryCache = null;
        memoryCache = Collections.synchronizedMap(new HashMap());
        AppUtils.createAppDir();
    }
    
    public ImageLoader(String cachePrefix)
    {
        this.cachePrefix = null;
        useMemoryCache = true;
        memoryCache = null;
        memoryCache = Collections.synchronizedMap(new HashMap());
        this.cachePrefix = cachePrefix;
        AppUtils.createAppDir();
    }
    
    /**
     * Returns a bitmap only when it is still held in memory, and hands it to callback as well;
     * otherwise a background load is started and the result arrives later through callback.
     */
    public final Bitmap loadBitmap(View targetView, String url, BitmapCallback callback)
    {
        Bitmap bitmap = null;
        
        String fileName = null;
        // The cache file name is the part of url after its last slash, with the optional prefix in
        // front, e.g. prefix "s_" and ".../img/a.png" give "s_a.png"; a url without a slash is
        // used whole.
        if(cachePrefix != null){
        	fileName = this.cachePrefix + url.substring(url.lastIndexOf("/") + 1);
        }else{
        	fileName = url.substring(url.lastIndexOf("/") + 1);
        }

        // Created on the calling thread, so the callback runs on that thread's Looper.
        BitmapHandler handler = new BitmapHandler(this, callback, targetView);
        if(memoryCache.containsKey(fileName))
        {
            SoftReference softRef = (SoftReference)memoryCache.get(fileName);
            bitmap = (Bitmap)softRef.get();
            if(bitmap != null)
            {
                Log.d("内存中查找", "true");
                handler.sendMessage(handler.obtainMessage(0, bitmap));
                return bitmap;
            }
        }
        new BitmapFileThread(this, fileName, handler, url).start();
        return bitmap;
    }




}
