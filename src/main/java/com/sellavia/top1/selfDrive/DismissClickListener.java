/*
 * Confirms the ItemListDialog by dismissing it; the counts and total the rows set are kept.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final ItemListDialog dialog;

	DismissClickListener(ItemListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}

}
