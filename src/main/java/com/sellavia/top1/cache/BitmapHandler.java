/*
 * Handler that hands each message's Bitmap, with the stored target view, to the callback. Created
 * in ImageLoader.loadBitmap with the default constructor, it binds to the calling thread's Looper,
 * so the callback runs there and not on BitmapFileThread.
 */
package com.sellavia.top1.cache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Bitmap Handler
 * BitmapHandler.java
 */
final class BitmapHandler extends Handler
{
	final ImageLoader loader;

	private final BitmapCallback callback;
	private final View targetView;

	BitmapHandler(ImageLoader loader, BitmapCallback callback, View targetView)
	{
		this.loader = loader;
		this.callback = callback;
		this.targetView = targetView;
	}

	public final void handleMessage(Message message)
	{
		callback.onBitmapLoaded(targetView, (Bitmap)message.obj);
	}
}
