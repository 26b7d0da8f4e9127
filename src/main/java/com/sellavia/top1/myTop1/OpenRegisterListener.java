/*
 * Opens the registration screen from the login screen with a slide-left animation, keeping the
 * intent in the activity's shared nextIntent field.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.view.View;

import com.sellavia.top1.R;

final class OpenRegisterListener implements View.OnClickListener {
	
	final MyTop1LoginActivity a;

	OpenRegisterListener(MyTop1LoginActivity activity) {
        a = activity;
    }

	public final void onClick(View v) {
		a.nextIntent = new Intent(a, MyTop1RegisterActivity.class);
		a.startActivity(a.nextIntent);
		// This must run after startActivity so the animation applies.
		a.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}

}
