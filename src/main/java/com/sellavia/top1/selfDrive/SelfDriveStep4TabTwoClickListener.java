package com.sellavia.top1.selfDrive;

import android.view.View;

import com.sellavia.top1.R;

/**
 * Tab two sets payment mode 2 and toggles the balance details panel, mirroring tab one.
 */
final class SelfDriveStep4TabTwoClickListener implements View.OnClickListener {

	/** 句柄 */
	final SelfDriveStep4Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	SelfDriveStep4TabTwoClickListener(SelfDriveStep4Activity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View view) {
		activity.secondPriceDivider
				.setBackgroundResource(R.drawable.bg_price_divider);
		activity.firstPriceDivider
				.setBackgroundResource(R.drawable.bg_price_divider_transparent);

		activity.selfDriveBill.setPaymentMode(2);
		if (activity.balanceApplied) {
			activity.secondPriceDetails.setVisibility(View.GONE);
			activity.balanceApplied = false;
		} else {
			activity.secondPriceDetails.setVisibility(View.VISIBLE);
			activity.balanceApplied = true;
		}

		activity.firstPriceDetails.setVisibility(View.GONE);
		activity.couponApplied = false;

		activity.refreshPayable();

		activity.extraFeeLayout.setVisibility(View.VISIBLE);
		// Expects a delivery on the bill, as set by the step-3 item list; a bill from a discount
		// choice carries none.
		activity.extraFeeText.setText(activity.selfDriveBill.getDelivery()
				.getDescription());

		// A zero deposit hides the deposit lines; they are not shown again here, tab one does
		// that.
		if (activity.selfDriveBill.getDelivery().getDeposit() == 0) {
			activity.depositText.setVisibility(View.GONE);
			activity.depositLayout.setVisibility(View.GONE);
		}

		// Points, coupon and discount rows are always hidden in this mode.
		activity.ticketRow.setVisibility(View.GONE);
		activity.depositDivider.setVisibility(View.GONE);

		activity.couponRow.setVisibility(View.GONE);
		activity.couponDivider.setVisibility(View.GONE);

		activity.discountLayout.setVisibility(View.GONE);
		activity.discountDivider.setVisibility(View.GONE);

		// Amounts here come from getPrice and getCurrency, where tab one uses getOriginalPrice.
		if (activity.selfDriveBill.getCoupon() != null) {
			activity.couponAmountText.setText(String.format("%1$.0f",
					activity.selfDriveBill.getCoupon().getPrice()));
		} else if (activity.selfDriveBill.getDiscount() != null) {
			activity.discountAmountText.setText(String.format("-%1$.0f",
					activity.selfDriveBill.getDiscount().getCurrency()));
			activity.couponAmountText.setText(String.format("%1$.0f",
					activity.selfDriveBill.getDiscount().getCurrency()));
		}
	}
}
