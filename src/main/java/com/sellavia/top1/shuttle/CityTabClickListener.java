/*
 * Switches the address search screen to its second tab: the second tab button gets its selected
 * background, the others their normal ones, and only the city list stays visible.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.R;

final class CityTabClickListener implements View.OnClickListener {
	
	final ShuttleSearchAddressActivity activity;
	
	CityTabClickListener(ShuttleSearchAddressActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.firstTabButton.setBackgroundResource(R.drawable.locationtab_one_normal);
		activity.secondTabButton.setBackgroundResource(R.drawable.locationtab_two_select);
		activity.thirdTabButton.setBackgroundResource(R.drawable.locationtab_three_normal);

		// Exactly one of the three lists is left visible, matching the other two tab listeners.
		activity.suggestionList.setVisibility(View.GONE);
		activity.cityList.setVisibility(View.VISIBLE);
		activity.areaList.setVisibility(View.GONE);
	}
}
