/*
 * Shows a loaded bitmap by casting the target view to ImageView and setting its image; any other
 * view type makes the cast throw ClassCastException.
 */
package com.sellavia.top1.myTop1;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sellavia.top1.cache.BitmapCallback;

final class MyTop1ImageCallback implements BitmapCallback {

	final MyTop1Activity activity;
	
    MyTop1ImageCallback(MyTop1Activity activity) {
    	
        super();

        this.activity = activity;
    }

	@Override
	public void onBitmapLoaded(View view, Bitmap image) {
		((ImageView) view).setImageBitmap(image);
	}
}
