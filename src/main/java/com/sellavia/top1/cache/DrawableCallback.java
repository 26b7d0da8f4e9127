/*
 * Receives the result of DrawableLoader's background download, which may be null.
 */
package com.sellavia.top1.cache;

import android.graphics.drawable.Drawable;

/**
 * 当Drawable被加载完成时的回调函数
 * DrawableCallback.java
 */
public interface DrawableCallback
{

	void onDrawableLoaded(Drawable drawable);
}
