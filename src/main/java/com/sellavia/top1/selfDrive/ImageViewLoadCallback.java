/*
 * Puts a loaded bitmap into the view it was loaded for, which must be an ImageView; the stored
 * activity is not read here.
 */
package com.sellavia.top1.selfDrive;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sellavia.top1.cache.BitmapCallback;

final class ImageViewLoadCallback
  implements BitmapCallback
{
  final SelfDriveChooseStoreActivity activity;

  ImageViewLoadCallback(SelfDriveChooseStoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onBitmapLoaded(View view, Bitmap bitmap)
  {
    ((ImageView)view).setImageBitmap(bitmap);
  }
}
