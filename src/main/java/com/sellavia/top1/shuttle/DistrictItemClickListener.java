/*
 * Ends the area chooser with both picks: selectedCity, set by an earlier city tap, and the tapped
 * Voucher. The screen then slides away.
 */
package com.sellavia.top1.shuttle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.Voucher;

/**
 * District list handler (type 1): returns the chosen city under "city" and the tapped area under
 * "area".
 */
final class DistrictItemClickListener implements AdapterView.OnItemClickListener {
	final ShuttleChooseAreaActivity activity;

	DistrictItemClickListener(ShuttleChooseAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		data.putExtra("city", activity.selectedCity);
		// position indexes districtList directly, so the list on screen must be built from that
		// same list in the same order.
		data.putExtra("area", (Voucher) activity.districtList.get(position));
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
		activity.overridePendingTransition(R.anim.up_in, R.anim.up_out);
	}
}
