/*
 * Pairs with ShuttleStep5PointsDismissListener: this side builds and shows the dialog, and the
 * other reads user_dollar_text from it when it closes.
 */
package com.sellavia.top1.shuttle;

import android.app.Dialog;
import android.view.View;

import com.sellavia.top1.selfDrive.PointsInputDialog;

/**
 * Opens points entry with the available and used points. The listener from
 * createPointsDismissListener runs when it is dismissed.
 */
final class ShuttleStep5PointsClickListener implements View.OnClickListener {
    final ShuttleStep5Activity activity;

    ShuttleStep5PointsClickListener(ShuttleStep5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both values are read from the bill on every tap, so the dialog always opens with what
        // the bill currently holds.
        Dialog picDialog = new PointsInputDialog(this.activity.context, this.activity.bill.getReviewTotal(), this.activity.bill.getRatingCount());

        // A tap outside cancels, which still dismisses, so the points listener runs on cancel as
        // well.
        picDialog.setCanceledOnTouchOutside(true);
        picDialog.setOnDismissListener(this.activity.createPointsDismissListener());
        picDialog.show();
    }
}
