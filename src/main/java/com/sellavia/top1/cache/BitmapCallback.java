/*
 * Receives a loaded Bitmap, which may be null after a failed download, together with its target
 * View.
 */
package com.sellavia.top1.cache;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 当Bitmap被加载完成时的回调函数
 * BitmapCallback.java
 */
public interface BitmapCallback
{

    void onBitmapLoaded(View targetView, Bitmap bitmap);
}
