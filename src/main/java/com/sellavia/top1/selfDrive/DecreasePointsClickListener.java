/*
 * Lowers the points to spend in PointsInputDialog by 100 per click and refreshes the field,
 * remainder and dollar texts.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

final class DecreasePointsClickListener implements View.OnClickListener {
	final PointsInputDialog dialog;

	DecreasePointsClickListener(PointsInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// Values of 100 or less are left alone, so 200 steps to 100 and 100 stays.
		if (this.dialog.usedPoints > 100) {
			this.dialog.usedPoints = (-100 + this.dialog.usedPoints);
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
