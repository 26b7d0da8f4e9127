/*
 * Cancels the ItemListDialog by showing 0 as the total and dismissing; the row counts in the items
 * are not reset.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
	final ItemListDialog dialog;

	ResetClickListener(ItemListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.totalText.setText("0");
		this.dialog.dismiss();
	}

}
