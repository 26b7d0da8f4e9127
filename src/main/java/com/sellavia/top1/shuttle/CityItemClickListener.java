/*
 * Handles a tap in the area chooser's city list. It highlights the row and stores the Notice as
 * selectedCity. Depending on chauffeurType, it then either starts an area fetch keyed by getLevel
 * or returns the city to the caller.
 */
package com.sellavia.top1.shuttle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.Notice;

/**
 * City list handler. Type 1 marks the city and loads its areas; types 2 and 3 return the city
 * under "city" at once.
 */
final class CityItemClickListener implements AdapterView.OnItemClickListener {
	final ShuttleChooseAreaActivity activity;

	CityItemClickListener(ShuttleChooseAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.areaListAdapter.setSelectedIndex(position);
		activity.areaListAdapter.notifyDataSetChanged();
		activity.selectedCity = (Notice) activity.areaList.get(position);
		// bindAreaList looks the row up with getChildAt, which counts visible rows only.
		activity.selectedPosition = position - parent.getFirstVisiblePosition();
		// Any chauffeurType other than 1, such as 2 or 3, takes the immediate-return branch.
		if (activity.chauffeurType == 1) {
			// getLevel serves as the city id here, as it does under cityID in the point-trip
			// address listeners.
			new AreaListFetcher(activity, activity.selectedCity.getLevel()).start();
		} else {
			Intent data = new Intent();
			data.putExtra("city", activity.selectedCity);
			// The caller reads "city" from the result intent, and RESULT_OK marks the pick as
			// complete.
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
			activity.overridePendingTransition(R.anim.up_in, R.anim.up_out);
		}
	}
}
