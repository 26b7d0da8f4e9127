/*
 * Handler that takes the Drawable out of each message and passes it to the callback. It runs on
 * the Looper of the thread that created it in loadDrawable.
 */
package com.sellavia.top1.cache;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

/**
 * Drawable Handler
 * DrawableHandler.java
 */
final class DrawableHandler extends Handler
{
	final DrawableLoader loader;

	private final DrawableCallback callback;

	DrawableHandler(DrawableLoader loader, DrawableCallback callback)
	{
		this.loader = loader;
		this.callback = callback;
	}

	public final void handleMessage(Message message)
	{
		callback.onDrawableLoaded((Drawable)message.obj);
	}
}
