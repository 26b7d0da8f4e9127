package com.sellavia.top1.shuttle;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sellavia.top1.cache.BitmapCallback;

/**
 * Sets a bitmap delivered by the image cache on its target view, which has to be an ImageView
 * because the view is cast without a check.
 */
final class ShuttleStep5PhotoLoadCallback implements BitmapCallback {
    final ShuttleStep5Activity activity;

    ShuttleStep5PhotoLoadCallback(ShuttleStep5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapLoaded(View imageView, Bitmap bitmap) {
        ((ImageView)imageView).setImageBitmap(bitmap);
    }
}
