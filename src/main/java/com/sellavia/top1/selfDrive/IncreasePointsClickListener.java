/*
 * Raises the points to spend in PointsInputDialog by 100 per click and refreshes the field,
 * remainder and dollar texts.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

final class IncreasePointsClickListener implements View.OnClickListener {
	final PointsInputDialog dialog;

	IncreasePointsClickListener(PointsInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// With totalPoints 1250, 1100 steps to 1200 and 1200 stays, since 1200 is not below 1150.
		if (this.dialog.usedPoints < this.dialog.totalPoints - 100) {
			this.dialog.usedPoints = (100 + this.dialog.usedPoints);
			this.dialog.pointsEdit.setText(String
					.valueOf(this.dialog.usedPoints));
			this.dialog.remainingPoints = (this.dialog.totalPoints - this.dialog.usedPoints);
			this.dialog.remainderText.setText(String
					.valueOf(this.dialog.remainingPoints));
			this.dialog.dollarText.setText(String
					.valueOf(this.dialog.usedPoints / 100));
		}
	}
}
