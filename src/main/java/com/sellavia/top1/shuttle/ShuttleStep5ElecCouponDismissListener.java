/*
 * Applies the picker's result when it closes, whether it was confirmed or cancelled. The displayed
 * total comes from the dialog's total_value text and the stored selection from getSelectedItems,
 * and both are set before the amounts are recomputed.
 */
package com.sellavia.top1.shuttle;

import android.content.DialogInterface;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.selfDrive.ItemListDialog;

/**
 * Shows the e-coupon total chosen in the dialog negated, stores the chosen e-coupons on the bill,
 * then refreshes the amounts.
 */
final class ShuttleStep5ElecCouponDismissListener implements DialogInterface.OnDismissListener {
    final ShuttleStep5Activity activity;

    ShuttleStep5ElecCouponDismissListener(ShuttleStep5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ItemListDialog couponDialog = (ItemListDialog) dialog;
        TextView totalView = couponDialog.findViewById(R.id.total_value);
        // fareView is looked up again on every dismiss and stored in the activity's shared field,
        // which the points listener also reassigns to another view.
        this.activity.fareView = this.activity.findViewById(R.id.shuttleorder_layoutongoing_view);
        // The text is copied as shown and nothing is parsed, e.g. "15.00" becomes "-15.00".
        this.activity.fareView.setText("-" + totalView.getText().toString());

        this.activity.bill.setExtras(couponDialog.getSelectedItems());
        // Runs last, so the recomputation already sees the new extras.
        this.activity.refreshAmounts();
    }
}
