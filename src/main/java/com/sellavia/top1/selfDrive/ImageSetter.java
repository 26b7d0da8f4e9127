/*
 * Bitmap loader callback that sets the loaded bitmap on the target view, which must be an
 * ImageView or the cast throws.
 */
package com.sellavia.top1.selfDrive;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sellavia.top1.cache.BitmapCallback;

final class ImageSetter implements BitmapCallback {
  CarListAdapter adapter;
  ImageSetter(CarListAdapter adapter){
    this.adapter=adapter;
  }
  @Override
  public void onBitmapLoaded(View view, Bitmap image) {
    ImageView imageView = (ImageView) view;
    imageView.setImageBitmap(image);
  }
}
