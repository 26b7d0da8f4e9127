/*
 * Plain holder for the text views and two buttons of one order row, with no behaviour.
 */
package com.sellavia.top1.selfDrive;

import android.widget.Button;
import android.widget.TextView;

final class ItemViewHolder {
	  TextView nameView;
	  TextView priceView;
	Button decreaseButton;
	  TextView countView;
	Button increaseButton;
	  TextView timeView;
	TextView availableView;

}
