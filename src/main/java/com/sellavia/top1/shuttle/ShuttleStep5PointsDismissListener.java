/*
 * Applies what was typed into the points dialog once it closes, whether it was confirmed or
 * cancelled, by updating the label and the bill and then recomputing the amounts.
 */
package com.sellavia.top1.shuttle;

import android.content.DialogInterface;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.selfDrive.PointsInputDialog;

/**
 * Shows the entered points negated and stores them multiplied by 100 as the points deduction, then
 * refreshes the amounts.
 */
final class ShuttleStep5PointsDismissListener implements DialogInterface.OnDismissListener {
    final ShuttleStep5Activity activity;

    ShuttleStep5PointsDismissListener(ShuttleStep5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The dialog must be a PointsInputDialog, or the cast throws.
        TextView pricesView = ((PointsInputDialog) dialog).findViewById(R.id.user_dollar_text);
        // fareView is the activity field the e-coupon listener also reassigns, so after this it
        // refers to fare_label.
        this.activity.fareView = this.activity.findViewById(R.id.fare_label);
        // The label is updated before the text is parsed, so it already shows the typed text even
        // if the parse below throws.
        this.activity.fareView.setText("-" + pricesView.getText().toString());

        // For example, "12" becomes 1200. Text that is not an integer throws NumberFormatException
        // before the deduction is set.
        int points = Integer.valueOf(pricesView.getText().toString()) * 100;
        // The bill holds the scaled value, not the number that was typed.
        this.activity.bill.setRatingCount(points);
        // Runs after the bill changes, so the recomputation sees the new deduction.
        this.activity.refreshAmounts();
    }
}
