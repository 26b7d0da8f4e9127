/*
 * Opens the about screen when its row is clicked. The new intent is stored in the activity's
 * shared intent field, and the left-slide animations are registered with Coordinates before
 * startActivity.
 */
package com.sellavia.top1.more;

import android.content.Intent;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.Coordinates;

final class AboutOpenListener implements View.OnClickListener {
	final MoreActivity activity;
	
	AboutOpenListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		this.activity.intent = new Intent(this.activity, MoreAboutActivity.class); 
		
		Coordinates.setOffset(R.anim.slide_left_in, R.anim.slide_left_out);
		this.activity.startActivity(this.activity.intent);
	}
}
