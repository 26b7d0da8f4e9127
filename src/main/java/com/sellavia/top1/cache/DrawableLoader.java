/*
 * Loads Drawables by URL. It first checks BitmapCache, then its own soft-reference memory cache,
 * and otherwise starts a DrawableDownloadThread whose result returns through DrawableHandler to
 * the callback. Only the two in-memory cases return a non-null value at once. The callback runs
 * only after a download, never for a cache hit.
 */
package com.sellavia.top1.cache;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Drawable加载器
 * DrawableLoader.java
 */
public final class DrawableLoader
{

    /**
     * Maps image URL to a SoftReference of Drawable; entries are added by DrawableDownloadThread,
     * so the map is synchronized.
     */
    public Map memoryCache;

    public DrawableLoader()
    {
        memoryCache = Collections.synchronizedMap(new HashMap());
    }

    /**
     * Any failure while opening the stream leaves it null, and an OutOfMemoryError while decoding
     * also yields null rather than ending the thread.
     */
    public static Drawable downloadDrawable(String s)
    {
        InputStream inputstream = null;
        try
        {
            // Casting the URL content to InputStream can fail; any such exception is caught below,
            // and the stream stays null.
            inputstream = (InputStream)(new URL(s)).getContent();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        Drawable drawable = null;
        try
        {
            drawable = Drawable.createFromStream(inputstream, "src");
            if(inputstream != null)
            {
                inputstream.close();
            }
        }
        catch(OutOfMemoryError out)
        {
            System.out.println("内存溢出...");
        }
        catch(IOException exception)
        {
            exception.printStackTrace();
        }
        return drawable;
    }
    

    public final Drawable loadDrawable(String imageUrl, DrawableCallback callback)
    {
        Drawable drawable = null;
        // A bitmap already held in BitmapCache is wrapped directly, without using memoryCache or
        // starting a thread.
        Bitmap bitmap = BitmapCache.getInstance().get(imageUrl);
        if(bitmap != null)
        {
            drawable =  new BitmapDrawable(bitmap);
        } else
        {
            // A key whose reference has been cleared falls through to a fresh download.
            if(memoryCache.containsKey(imageUrl))
            {
                SoftReference softRef = (SoftReference)memoryCache.get(imageUrl);
                drawable = (Drawable)softRef.get();
                if(drawable != null)
                {
                    return drawable;
                }
            }
            DrawableHandler handler = new DrawableHandler(this, callback);
            (new DrawableDownloadThread(this, imageUrl, handler)).start();
            // A null return tells the caller to wait for the callback.
            drawable = null;
        }
        return drawable;
    }


}
