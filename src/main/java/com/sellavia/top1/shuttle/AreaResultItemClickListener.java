/*
 * Returns the tapped area result to the calling screen and closes the address search screen with a
 * roll-out animation.
 */
package com.sellavia.top1.shuttle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.AddressPoint;

final class AreaResultItemClickListener implements AdapterView.OnItemClickListener {

	final ShuttleSearchAddressActivity activity;

	AreaResultItemClickListener(ShuttleSearchAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes areaResults directly, so that list must be in the same order as the
		// rows the area list shows.
		AddressPoint transfer = (AddressPoint) activity.areaResults.get(position);

		Intent intent = new Intent();
		// The caller receives the AddressPoint under "address" with RESULT_OK, as in the other result
		// listeners.
		intent.putExtra("address", transfer);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
		// Called after finish so that the transition applies to leaving this screen.
		activity.overridePendingTransition(R.anim.roll_out_from_top, 2130968583);
	}

}
