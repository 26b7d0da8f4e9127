/*
 * Holds one self-drive bill row's views, cached as the row's tag.
 */
package com.sellavia.top1.myTop1;

import android.view.View;
import android.widget.TextView;

final class SelfDriveBillViewHolder {

	TextView billNoView, amountView, carView, timeView;
	
    View statusView;
    
}
