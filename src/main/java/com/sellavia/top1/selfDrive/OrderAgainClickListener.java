/*
 * Finishes SelfDriveStep5Activity with a push-right animation; no bill or order state is changed
 * here.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

import com.sellavia.top1.R;

/**
 * 重新下单: closes this screen, which returns to the self-drive tab (step 1); steps 2-4 are
 * already closed.
 */
final class OrderAgainClickListener implements View.OnClickListener {

	/** 句柄 */
	final SelfDriveStep5Activity activity;

	OrderAgainClickListener(SelfDriveStep5Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		// Set after finish() so the closing transition uses these animations.
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
