/*
 * Cancels PointsInputDialog by setting the dollar text to 0 and dismissing; usedPoints and
 * remainingPoints keep their values.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

final class ZeroPointsClickListener implements View.OnClickListener
{
  final PointsInputDialog dialog;

  ZeroPointsClickListener(PointsInputDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.dollarText.setText("0");
    this.dialog.dismiss();
  }
}
