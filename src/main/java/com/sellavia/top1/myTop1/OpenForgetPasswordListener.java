/*
 * Opens the forgot-password screen from the login screen with a slide-left transition.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.view.View;

import com.sellavia.top1.R;

final class OpenForgetPasswordListener implements View.OnClickListener {
	
	final MyTop1LoginActivity a;

	OpenForgetPasswordListener(MyTop1LoginActivity activity) {
        a = activity;
    }

	public final void onClick(View v) {
		// The intent is kept in the activity's nextIntent field, which the register listener also
		// writes.
		a.nextIntent = new Intent(a, MyTop1ForgetPasswordActivity.class);
		a.startActivity(a.nextIntent);
		// overridePendingTransition must follow startActivity for the animation to apply to this
		// transition.
		a.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}

}
