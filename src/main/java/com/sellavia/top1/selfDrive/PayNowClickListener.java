/*
 * Handles the pay-now row of SelfDriveStep4Activity as the counterpart of PayAtStoreClickListener.
 * It moves the divider highlight to the second row, stores mode 2 on the bill, toggles the second
 * details panel and closes the first, refreshes the payable total, then adjusts the fee, deposit
 * and discount rows. getLongTermPrice() is read without a null check, so the bill must carry one
 * before this row is tapped.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

import com.sellavia.top1.R;

/**
 * The pay-now row sets payment mode 2 and toggles the balance details panel, mirroring the
 * pay-at-store row.
 */
final class PayNowClickListener implements View.OnClickListener {

	/** 句柄 */
	final SelfDriveStep4Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	PayNowClickListener(SelfDriveStep4Activity activity) {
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

		// The payment mode is stored through setFavoriteCount: 2 here, 1 for pay-at-store.
		activity.selfDriveBill.setFavoriteCount(2);
		// A second tap on this row closes the panel the first tap opened.
		if (activity.secondDetailsShown) {
			activity.secondPriceDetails.setVisibility(View.GONE);
			activity.secondDetailsShown = false;
		} else {
			activity.secondPriceDetails.setVisibility(View.VISIBLE);
			activity.secondDetailsShown = true;
		}

		// The other panel and its flag are reset before refreshPayable, so the total is computed
		// for this mode only.
		activity.firstPriceDetails.setVisibility(View.GONE);
		activity.firstDetailsShown = false;

		activity.refreshPayable();

		// Unlike pay-at-store, the extra fee line is shown and filled.
		activity.extraFeeLayout.setVisibility(View.VISIBLE);
		// The pay-now note and amount come from the long-term (pay-now) price that step 3 copied
		// into the bill.
		activity.extraFeeText.setText(activity.selfDriveBill.getLongTermPrice()
				.getPriceNote());

		// A zero deposit hides the deposit lines; they are not shown again here, the pay-at-store row
		// does that.
		if (activity.selfDriveBill.getLongTermPrice().getLateFee() == 0) {
			// e.g. a late fee of 0 hides both deposit views; any other value leaves them as they
			// were.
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

		// Amounts here come from getPrice and getShippingFee, where the pay-at-store row uses the Fix
		// amounts.
		if (activity.selfDriveBill.getPickup() != null) {
			// e.g. a price of 120.0 shows as 120.
			activity.couponAmountText.setText(String.format("%1$.0f",
					activity.selfDriveBill.getPickup().getPrice()));
		} else if (activity.selfDriveBill.getPriceInfo() != null) {
			// The shipping fee appears negated on the discount line and unsigned on the coupon
			// amount, e.g. 25 as -25 and 25.
			activity.discountAmountText.setText(String.format("-%1$.0f",
					activity.selfDriveBill.getPriceInfo().getShippingFee()));
			activity.couponAmountText.setText(String.format("%1$.0f",
					activity.selfDriveBill.getPriceInfo().getShippingFee()));
		}
	}
}
