package com.sellavia.top1.myTop1;

import android.widget.TextView;

final class MenuViewHolder {

	TextView labelView;
	TextView valueView;
	TextView hintView;
	TextView footerView;

	private MenuViewHolder() {}

	/**
	 * The byte argument is unused; this constructor only chains to the private one.
	 */
	MenuViewHolder(byte ignored) {
		this();
	}

}
