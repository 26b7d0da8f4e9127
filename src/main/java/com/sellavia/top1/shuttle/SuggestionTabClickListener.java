/*
 * Switches the address search screen to its first tab: the first tab button gets its selected
 * background, the others their normal ones, and only the suggestion list stays visible.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.R;

final class SuggestionTabClickListener implements View.OnClickListener {
	
	final ShuttleSearchAddressActivity activity;
	
	SuggestionTabClickListener(ShuttleSearchAddressActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.firstTabButton.setBackgroundResource(R.drawable.locationtab_one_select);
		activity.secondTabButton.setBackgroundResource(R.drawable.locationtab_two_normal);
		activity.thirdTabButton.setBackgroundResource(R.drawable.locationtab_three_normal);

		// Exactly one of the three lists is left visible, matching the other two tab listeners.
		activity.suggestionList.setVisibility(View.VISIBLE);
		activity.cityList.setVisibility(View.GONE);
		activity.areaList.setVisibility(View.GONE);
	}
}
