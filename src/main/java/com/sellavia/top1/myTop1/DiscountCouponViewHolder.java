/*
 * Holds one coupon row's four TextViews for reuse.
 */
package com.sellavia.top1.myTop1;

import android.widget.TextView;

final class DiscountCouponViewHolder {
	
	TextView nameView;
	TextView countView;
	TextView remarkView;
	TextView expiryView;

}
