package com.sellavia.top1.shuttle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.AddressPoint;

final class CityResultItemClickListener implements AdapterView.OnItemClickListener {

	final ShuttleSearchAddressActivity activity;

	CityResultItemClickListener(ShuttleSearchAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes cityResults, which must match the list shown in the city tab.
		AddressPoint transfer = (AddressPoint) activity.cityResults.get(position);

		Intent intent = new Intent();
		// The caller receives the AddressPoint under "address" with RESULT_OK, the same key used by
		// the other result listeners.
		intent.putExtra("address", transfer);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
		activity.overridePendingTransition(R.anim.roll_out_from_top, 2130968583);
	}
}
