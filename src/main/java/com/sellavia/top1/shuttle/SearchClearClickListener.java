/*
 * Clears the search box and removes the suggestion list's adapter, so that list shows no rows
 * until another adapter is set.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

final class SearchClearClickListener implements View.OnClickListener {
	
	final ShuttleSearchAddressActivity activity;
	
	SearchClearClickListener(ShuttleSearchAddressActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.searchInput.setText("");
		activity.suggestionList.setAdapter(null);
	}
}
