/*
 * Shows a loaded store bitmap by casting the target view to ImageView and setting its image; a
 * non-ImageView view makes the cast throw ClassCastException.
 */
package com.sellavia.top1.myTop1;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sellavia.top1.cache.BitmapCallback;

final class SelfDriveStoreImageCallback implements BitmapCallback {

	final MyTop1SelfDriveStoreActivity activity;
	
    SelfDriveStoreImageCallback(MyTop1SelfDriveStoreActivity activity) {
    	
        super();

        this.activity = activity;
    }

	@Override
	public void onBitmapLoaded(View view, Bitmap image) {
		((ImageView) view).setImageBitmap(image);
	}
}
