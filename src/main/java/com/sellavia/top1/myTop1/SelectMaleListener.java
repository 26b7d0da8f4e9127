/*
 * Marks the male option as selected by swapping the radio backgrounds and setting gender to 1, the
 * value later sent in the register request.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

import com.sellavia.top1.R;

final class SelectMaleListener implements View.OnClickListener {
	
	final MyTop1RegisterActivity a;

	SelectMaleListener(MyTop1RegisterActivity activity) {
        a = activity;
    }

	public final void onClick(View v) {
		a.maleRadio.setBackgroundResource(R.drawable.radio_checked);
		a.femaleRadio.setBackgroundResource(R.drawable.radio_uncheck);
		a.gender = 1;
	}

}
