/*
 * Switches the address search screen to its third tab: the third tab button gets its selected
 * background, the first two their normal ones, and only the area list stays visible.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.R;

final class AreaTabClickListener implements View.OnClickListener {
	
	final ShuttleSearchAddressActivity activity;
	
	AreaTabClickListener(ShuttleSearchAddressActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.firstTabButton.setBackgroundResource(R.drawable.locationtab_one_normal);
		activity.secondTabButton.setBackgroundResource(R.drawable.locationtab_two_normal);
		activity.thirdTabButton.setBackgroundResource(R.drawable.locationtab_three_select);

		// Exactly one of the three lists is left visible, matching the other two tab listeners.
		activity.suggestionList.setVisibility(View.GONE);
		activity.cityList.setVisibility(View.GONE);
		activity.areaList.setVisibility(View.VISIBLE);
	}
}
