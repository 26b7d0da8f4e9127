/*
 * Pairs with ShuttleStep5ElecCouponDismissListener: this side builds and shows the picker, and the
 * other reads its total and selection once it closes.
 */
package com.sellavia.top1.shuttle;

import android.app.Dialog;
import android.view.View;

import com.sellavia.top1.selfDrive.ItemListDialog;

/**
 * Opens the extras picker with the bill, extraItems and the current selection. The listener from
 * createElecCouponDismissListener runs when it closes.
 */
final class ShuttleStep5ElecCouponClickListener implements View.OnClickListener {
    final ShuttleStep5Activity activity;

    ShuttleStep5ElecCouponClickListener(ShuttleStep5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The bill's current extras go in as the starting selection, so reopening the picker shows
        // what was chosen last time.
        Dialog picDialog = new ItemListDialog(this.activity.context, this.activity.bill, this.activity.extraItems, this.activity.bill.getExtras());

        // A tap outside cancels the dialog, and a cancel still dismisses it. The dismiss listener
        // therefore runs on cancel too and writes the dialog's selection to the bill.
        picDialog.setCanceledOnTouchOutside(true);
        picDialog.setOnDismissListener(this.activity.createElecCouponDismissListener());
        picDialog.show();
    }
}
