/*
 * Applies the coupon dialog's outcome when it closes. It shows the dialog's total as a negative
 * amount, stores the selected items on the bill through setPhotos, and then asks the activity to
 * recompute the payable amount.
 */
package com.sellavia.top1.selfDrive;

import android.content.DialogInterface;
import android.widget.TextView;

import com.sellavia.top1.R;

final class SelfDriveStep4CouponDismissListener implements
        DialogInterface.OnDismissListener {

    /** 句柄 */
    final SelfDriveStep4Activity activity;

    /**
     * 构造方法
     *
     * @param activity
     *            Activity
     */
    SelfDriveStep4CouponDismissListener(SelfDriveStep4Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The cast relies on this listener being attached only to ItemListDialog instances, which
        // is how the coupon click listener uses it.
        ItemListDialog couponDialog = (ItemListDialog) dialogInterface;
        TextView couponAmount = (TextView) couponDialog
                .findViewById(R.id.total_value);

        // The dialog's total (total_value) is copied into the activity's couponAmountText with a
        // leading minus.
        activity.elecCouponAmountText = (TextView) activity
                .findViewById(R.id.couponAmountText);
        activity.elecCouponAmountText.setText("-"
                + couponAmount.getText().toString());

        activity.selfDriveBill.setPhotos(couponDialog.getSelectedItems());

        // refreshPayable runs last, so it sees the selection that was just stored.
        activity.refreshPayable();
    }
}
