/*
 * Returns the tapped keyword suggestion to the calling screen and closes the search screen with a
 * roll-out animation.
 */
package com.sellavia.top1.shuttle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.AddressPoint;

// 点击搜索建议
final class SuggestionItemClickListener implements AdapterView.OnItemClickListener {

	final ShuttleSearchAddressActivity activity;

	SuggestionItemClickListener(ShuttleSearchAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The activity's soft-input toggle runs before the result is built and the screen
		// finishes.
		activity.toggleSoftInput();

		// position indexes suggestions directly, so that list must match the rows shown.
		AddressPoint transfer = (AddressPoint) activity.suggestions.get(position);

		Intent intent = new Intent();
		// The chosen AddressPoint goes back under "address" with RESULT_OK.
		intent.putExtra("address", transfer);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
		activity.overridePendingTransition(R.anim.roll_out_from_top, 2130968583);
	}

}
