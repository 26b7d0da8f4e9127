/*
 * Turns a tap on a step-3 coupon row into the bill's chosen Delivery and moves on to step 4. It
 * writes into the activity's shared bill, intent and extras fields, then starts
 * SelfDriveStep4Activity with a right-slide animation.
 */
package com.sellavia.top1.selfDrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.Delivery;

/**
 * Item click on the step-3 list; position indexes promotionInfo tags, so the list order must match
 * getTags().
 */
final class CouponItemClickListener implements
		AdapterView.OnItemClickListener {

	/** 句柄 */
	final SelfDriveStep3Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	CouponItemClickListener(SelfDriveStep3Activity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android
	 * .widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A position past the end of getTags() throws IndexOutOfBoundsException, so the adapter
		// must not show more rows than there are tags.
		activity.bill.setPriceInfo((Delivery) activity.promotionInfo.getTags().get(position));
		// A delivery choice clears any discount, mirroring the join click listener, so the bill
		// holds one or the other.
		activity.bill.setPickup(null);
		// Step 4 receives the bill as the serializable extra "SelfDriveBill".
		activity.intent = new Intent(activity, SelfDriveStep4Activity.class);
		activity.extras = new Bundle();
		activity.extras.putSerializable("SelfDriveBill", activity.bill);
		activity.intent.putExtras(activity.extras);
		activity.startActivity(activity.intent);
		// Called right after startActivity, so the step-4 transition uses these animations instead
		// of the defaults.
		activity.overridePendingTransition(R.anim.slide_in_right_with_alpha,
				R.anim.slide_out_right_with_alpha);
	}
}
