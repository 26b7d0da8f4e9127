/*
 * Checks the points typed into PointsInputDialog when confirm is pressed and keeps the dialog's
 * usedPoints, remainingPoints and texts in step. An entry above totalPoints is replaced by the
 * largest multiple of 100 within it. An entry that is not a multiple of 100 is rounded down. In
 * both of these cases the field is rewritten, a toast is shown and the dialog stays open for
 * another confirm, so only an accepted entry dismisses it.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class ConfirmPointsClickListener implements View.OnClickListener {
	final PointsInputDialog dialog;

	ConfirmPointsClickListener(PointsInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// Empty text counts as 0 points. The field takes digits only, so digits too many for an int
		// are more than any total and count as over it.
		int points = 0;
		if (!this.dialog.pointsEdit.getText().toString().equals("")) {
			try {
				points = Integer.valueOf(this.dialog.pointsEdit.getText()
						.toString());
			} catch (NumberFormatException e) {
				points = Integer.MAX_VALUE;
			}
		}
		if (points > this.dialog.totalPoints) {
			AppUtils.showDialogToast(this.dialog, "录入的积分大于拥有的积分，已为您转为最大可使用积分，请重新确认!");
			// Example: totalPoints 1234 gives usedPoints 1200, remainingPoints 34 and a dollar
			// text of 12.
			this.dialog.usedPoints = (this.dialog.totalPoints - this.dialog.totalPoints % 100);
			this.dialog.remainingPoints = (this.dialog.totalPoints - this.dialog.usedPoints);
			this.dialog.dollarText.setText(String
					.valueOf(this.dialog.usedPoints / 100));
			this.dialog.pointsEdit.setText(String
					.valueOf(this.dialog.usedPoints));
			this.dialog.remainderText.setText(String
					.valueOf(this.dialog.remainingPoints));
		} else if (points % 100 > 0) {
			AppUtils.showDialogToast(this.dialog, "积分只能使用100的倍数，已为您转为100的倍数，请重新确认!");
			// Example: 350 becomes 300, so with totalPoints 1234 the remainder is 934.
			this.dialog.usedPoints = (points - points % 100);
			this.dialog.remainingPoints = (this.dialog.totalPoints - this.dialog.usedPoints);
			this.dialog.dollarText.setText(String
					.valueOf(this.dialog.usedPoints / 100));
			this.dialog.pointsEdit.setText(String
					.valueOf(this.dialog.usedPoints));
			this.dialog.remainderText.setText(String
					.valueOf(this.dialog.remainingPoints));
		} else {
			this.dialog.usedPoints = points;
			this.dialog.remainingPoints = (this.dialog.totalPoints - this.dialog.usedPoints);
			this.dialog.remainderText.setText(String
					.valueOf(this.dialog.remainingPoints));
			this.dialog.dollarText.setText(String
					.valueOf(this.dialog.usedPoints / 100));
			this.dialog.dismiss();
		}

	}

}
