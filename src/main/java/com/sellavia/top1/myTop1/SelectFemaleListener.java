/*
 * Marks the female option as selected by swapping the two radio backgrounds and setting gender to
 * 0.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

import com.sellavia.top1.R;

final class SelectFemaleListener implements View.OnClickListener {
	
	final MyTop1RegisterActivity a;

	SelectFemaleListener(MyTop1RegisterActivity activity) {
        a = activity;
    }

	public final void onClick(View v) {
		a.maleRadio.setBackgroundResource(R.drawable.radio_uncheck);
		a.femaleRadio.setBackgroundResource(R.drawable.radio_checked);
		// This replaces the 9 that submit treats as unselected, and the 0 is sent as-is in the
		// register request.
		a.gender = 0;
	}

}
