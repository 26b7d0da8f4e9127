/*
 * Puts the tapped discount on the step-3 bill and moves on to step 4. It reads the row index from
 * the view's tag, sets promotionInfo.getLines().get(index) as the bill's pickup, clears the price
 * info, and starts SelfDriveStep4Activity with the bill as the SelfDriveBill extra.
 */
package com.sellavia.top1.selfDrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.model.Discount;

/**
 * Click listener for a step-3 discount option; the tapped view's tag holds the index into
 * promotionInfo lines.
 */
final class PromoJoinClickListener implements View.OnClickListener {

	/** 句柄 */
	final SelfDriveStep3Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	PromoJoinClickListener(SelfDriveStep3Activity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View view) {
		// The tag must parse as an int; a non-numeric tag throws NumberFormatException.
		int discountIndex = Integer.valueOf(view.getTag().toString());
		// An index past the end of getLines() throws IndexOutOfBoundsException, and a view with no
		// tag fails before that with NullPointerException.
		activity.bill.setPickup((Discount) activity.promotionInfo.getLines().get(
				discountIndex));
		// Choosing a discount clears any delivery, so the bill carries only one of the two.
		activity.bill.setPriceInfo(null);
		activity.intent = new Intent(activity, SelfDriveStep4Activity.class);
		activity.extras = new Bundle();
		activity.extras.putSerializable("SelfDriveBill", activity.bill);
		activity.intent.putExtras(activity.extras);
		activity.startActivity(activity.intent);
		// Called after startActivity, so the step-4 screen slides in with these animations.
		activity.overridePendingTransition(R.anim.slide_in_right_with_alpha,
				R.anim.slide_out_right_with_alpha);
	}
}
