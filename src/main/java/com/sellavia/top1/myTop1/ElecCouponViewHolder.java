/*
 * Holds one row's four TextViews for reuse in getView.
 */
package com.sellavia.top1.myTop1;

import android.widget.TextView;

final class ElecCouponViewHolder {

	TextView labelView;
	TextView valueView;
	TextView hintView;
	TextView footerView;

}
