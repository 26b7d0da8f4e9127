/*
 * Closes the update prompt when its cancel button is pressed, and leaves the activity untouched.
 */
package com.sellavia.top1.more;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final MoreActivity activity;

	DismissDialogListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
