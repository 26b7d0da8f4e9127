/*
 * Caches a car row's looked-up views, so a recycled convertView can be rebound without repeating
 * findViewById. It holds only view references.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one CarListAdapter row. The fields are package-private and it has no logic.
 */
final class SelfDriveViewHolder {
	TextView titleText;
	TextView subtitleText;
	TextView priceText;
	TextView dateText;
	TextView timeText;
	TextView countText;
	ImageView iconImage;
	ImageView arrowImage;
	ImageView checkImage;
	View divider;
}
