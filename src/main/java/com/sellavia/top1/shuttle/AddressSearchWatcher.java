package com.sellavia.top1.shuttle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Reacts only in onTextChanged.
 */
final class AddressSearchWatcher implements TextWatcher {
	final ShuttleSearchAddressActivity activity;

	AddressSearchWatcher(ShuttleSearchAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start,
			int before, int count) {
		// Needs at least two characters. Each qualifying change starts its own
		// KeywordSearchThread.
		if (activity.searchInput.getText().toString().length() > 1) {
			new KeywordSearchThread(activity).start();
			// Tabs and lists switch only when suggestions are hidden, so later keystrokes leave
			// them as they are.
			if (activity.suggestionList.getVisibility() != View.VISIBLE) {
				activity.firstTabButton.setBackgroundResource(2130837574);
				activity.secondTabButton.setBackgroundResource(2130837567);
				activity.thirdTabButton.setBackgroundResource(2130837549);
				activity.suggestionList.setVisibility(View.VISIBLE);
				activity.cityList.setVisibility(View.GONE);
				activity.areaList.setVisibility(View.GONE);
			}
		}
	}
}
