package com.sellavia.top1.shuttle;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sellavia.top1.cache.BitmapCallback;

/**
 * Puts a loaded bitmap into the view it was requested for; that view must be an ImageView, since
 * anything else throws ClassCastException on the cast.
 */
final class ShuttleStep5ImageLoadCallback implements BitmapCallback {
    final ShuttleStep5Activity activity;

    ShuttleStep5ImageLoadCallback(ShuttleStep5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapLoaded(View imageView, Bitmap bitmap) {
        ((ImageView)imageView).setImageBitmap(bitmap);
    }
}
