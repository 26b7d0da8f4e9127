package com.sellavia.top1.widget;

/**
 * Callback interface for selected valued changed events
 *
 */
public interface OnValueSelectedListener {
	/**
	 * Called upon selecting a value.
	 *
	 * @param selectedValue the selected value
	 */
	void onValueSelected(int selectedValue);
}
