/*
 * Runs when the pay-at-store row of SelfDriveStep4Activity is tapped and rewrites that screen's
 * shared state: the divider highlight, the bill's payment mode, the two details-panel flags, the
 * payable total, and which fee, deposit, coupon, points and discount rows show.
 * PayNowClickListener does the same for the other mode, so between them the two listeners keep the
 * flags and row visibility in step.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

import com.sellavia.top1.R;

/**
 * The pay-at-store row sets payment mode 1 and toggles the coupon details panel; the pay-now row
 * clears it again.
 */
final class PayAtStoreClickListener implements View.OnClickListener {

	/** 句柄 */
	final SelfDriveStep4Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	PayAtStoreClickListener(SelfDriveStep4Activity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View view) {
		// The first divider is highlighted and the second made transparent to mark this row as
		// chosen.
		activity.firstPriceDivider
				.setBackgroundResource(R.drawable.bg_price_divider);
		activity.secondPriceDivider
				.setBackgroundResource(R.drawable.bg_price_divider_transparent);
		// The payment mode is stored through setFavoriteCount: 1 here, 2 in PayNowClickListener.
		activity.selfDriveBill.setFavoriteCount(1);
		// Each click flips firstDetailsShown, so a second click on this tab hides the details again.
		if (activity.firstDetailsShown) {
			activity.firstPriceDetails.setVisibility(View.GONE);
			activity.firstDetailsShown = false;
		} else {
			activity.firstPriceDetails.setVisibility(View.VISIBLE);
			activity.firstDetailsShown = true;
		}

		// Only one details panel is open at a time; the pay-now panel and its flag are reset here.
		activity.secondPriceDetails.setVisibility(View.GONE);
		activity.secondDetailsShown = false;

		// Called after both flags are set, so the payable amount reflects this tab.
		activity.refreshPayable();

		// This mode has no extra fee line, and the deposit views that the pay-now row may have
		// hidden are shown again.
		activity.extraFeeLayout.setVisibility(View.GONE);
		activity.extraFeeText.setText("");
		activity.depositText.setVisibility(View.VISIBLE);
		activity.depositLayout.setVisibility(View.VISIBLE);

		// Coupon, points and discount rows are only shown here when they have content; the pay-now row
		// hides them.
		if (activity.pendingItems != null && activity.pendingItems.size() > 0) {
			activity.couponRow.setVisibility(View.VISIBLE);
			activity.couponDivider.setVisibility(View.VISIBLE);
		}

		// The points row shows only when getSales is above 0.
		if (activity.selfDriveBill.getSales() > 0) {
			activity.ticketRow.setVisibility(View.VISIBLE);
			activity.depositDivider.setVisibility(View.VISIBLE);
		}

		if (activity.selfDriveBill.getPriceInfo() != null) {
			activity.discountLayout.setVisibility(View.VISIBLE);
			activity.discountDivider.setVisibility(View.VISIBLE);
		}

		// A coupon takes precedence over a discount for the amount text.
		if (activity.selfDriveBill.getPickup() != null) {
			// e.g. an original price of 150.0 shows as 150.
			activity.couponAmountText.setText(String.format("%1$.0f", activity.selfDriveBill.getPickup().getOriginalPrice()));
		} else if (activity.selfDriveBill.getPriceInfo() != null) {
			// The insurance amount appears negated on the discount line and unsigned on the coupon
			// amount, e.g. 30 as -30 and 30.
			activity.discountAmountText.setText(String.format("-%1$.0f",
					activity.selfDriveBill.getPriceInfo().getInsurance()));
			activity.couponAmountText.setText(String.format("%1$.0f",
					activity.selfDriveBill.getPriceInfo().getInsurance()));
		}
	}
}
