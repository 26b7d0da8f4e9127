/*
 * Background thread that downloads one url through DrawableLoader.downloadDrawable and caches the
 * result under that url in the loader's memory cache. It then posts the result to the handler as
 * message what 0.
 */
package com.sellavia.top1.cache;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

/**
 * 下载线程
 * DrawableDownloadThread.java
 */
final class DrawableDownloadThread extends Thread
{
    final DrawableLoader loader;

    private final Handler handler;
    private final String url;

    DrawableDownloadThread(DrawableLoader loader, String url, Handler handler)
    {
        this.loader = loader;
        this.url = url;
        this.handler = handler;
    }

    public final void run()
    {
        Drawable drawable = DrawableLoader.downloadDrawable(url);
        // A null result is cached as well. A later loadDrawable sees the empty reference and
        // downloads again.
        loader.memoryCache.put(url, new SoftReference(drawable));
        Message message = handler.obtainMessage(0, drawable);
        handler.sendMessage(message);
    }
}
