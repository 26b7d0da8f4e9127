package com.sellavia.top1.myTop1;

import android.widget.TextView;

final class ItemViewHolder {
	
	TextView nameView;
	TextView dateView;
	TextView priceView;
	TextView statusView;

}
