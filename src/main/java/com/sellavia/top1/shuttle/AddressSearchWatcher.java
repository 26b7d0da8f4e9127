/*
 * Starts a background keyword search on each text change while the address input holds more than
 * one character. The first such change also switches the screen to the search tab: the first tab
 * button is marked active, the other two are reset, the suggestion list is shown and the city and
 * area lists are hidden.
 */
package com.sellavia.top1.shuttle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sellavia.top1.R;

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
			// The tab and list switch runs only while the suggestion list is not yet visible, so
			// later keystrokes just start more searches.
			if (activity.suggestionList.getVisibility() != View.VISIBLE) {
				activity.firstTabButton.setBackgroundResource(R.drawable.btn_search_address_active);
				activity.secondTabButton.setBackgroundResource(R.drawable.btn_often_address);
				activity.thirdTabButton.setBackgroundResource(R.drawable.btn_history);
				activity.suggestionList.setVisibility(View.VISIBLE);
				activity.cityList.setVisibility(View.GONE);
				activity.areaList.setVisibility(View.GONE);
			}
		}
	}
}
