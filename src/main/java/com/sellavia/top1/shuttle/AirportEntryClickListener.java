/*
 * Opens the airport step-two screen from step one on click, keeping the built intent in the
 * activity's pendingIntent field and then starting it.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.Coordinates;

final class AirportEntryClickListener implements View.OnClickListener {

	final ShuttleStep1Activity activity;
	
	AirportEntryClickListener(ShuttleStep1Activity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.pendingIntent = new Intent(activity, ShuttleStep2AirportActivity.class);
		// Coordinates.setOffset gets the pop-in animation and a numeric constant before the new
		// screen starts.
		Coordinates.setOffset(R.anim.pop_in_to_bottom, 2130968586);
		activity.startActivity(activity.pendingIntent);
	}
}
