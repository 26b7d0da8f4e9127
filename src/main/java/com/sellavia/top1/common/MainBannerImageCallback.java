/*
 * Receives an asynchronously loaded banner drawable for one pager page. It stores the converted
 * bitmap in BitmapCache under the page's image URL, then draws it into the ImageView only if that
 * view still carries the same tag. That check keeps a late result from landing on a page that now
 * holds another banner.
 */
package com.sellavia.top1.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sellavia.top1.cache.BitmapCache;
import com.sellavia.top1.cache.DrawableCallback;

final class MainBannerImageCallback implements DrawableCallback {

    private final String tag;
    private final ImageView imageView;
    private final ProgressBar progressBar;

    final MainBannerAdapter adapter;

    MainBannerImageCallback(MainBannerAdapter adapter, final String tag, final ImageView imageView, final ProgressBar progressBar){
        this.adapter = adapter;
        this.tag = tag;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public final void onDrawableLoaded(Drawable paramDrawable) {
        Bitmap bitmap = MainActivity.toBitmap(paramDrawable);
        // Caching comes before the display check, so a page recreated later finds the bitmap in
        // MainBannerAdapter's cache lookup.
        BitmapCache.getInstance().put(tag, bitmap);
        ImageView localImageView = null;
        if (bitmap != null) {
            // Returns null if the view's tag has changed since the request; in that case nothing
            // is drawn and the spinner stays visible.
            localImageView = (ImageView) imageView.findViewWithTag(tag);
            localImageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        }

        if (localImageView != null) {
            // Off Wi-Fi the image is also given ScaleType.MATRIX; on Wi-Fi the view keeps its
            // layout's scale type.
            if(adapter.activity.isWifiConnected) {
                localImageView.setImageBitmap(bitmap);
                progressBar.setVisibility(View.INVISIBLE);
            }
            else {
                if (bitmap != null) {
                    localImageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    localImageView.setImageBitmap(bitmap);
                    localImageView.setScaleType(ImageView.ScaleType.MATRIX);
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
