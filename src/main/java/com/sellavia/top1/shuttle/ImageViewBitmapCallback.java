/*
 * Receives loaded bitmaps for car-group rows and sets each one directly on the view passed with
 * it. A view that is not an ImageView makes the cast throw ClassCastException.
 */
package com.sellavia.top1.shuttle;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sellavia.top1.cache.BitmapCallback;

/**
 * Sets a car-group row's loaded bitmap on its view, which must be an ImageView.
 */
final class ImageViewBitmapCallback implements BitmapCallback {
    final ShuttleCarListAdapter adapter;

    ImageViewBitmapCallback(ShuttleCarListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onBitmapLoaded(View imageView, Bitmap bitmap) {
        ((ImageView) imageView).setImageBitmap(bitmap);
    }
}
