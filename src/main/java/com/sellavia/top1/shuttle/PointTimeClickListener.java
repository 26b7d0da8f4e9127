/*
 * Opens the point-trip time picker. The dismiss listener comes from a static factory that takes
 * the activity, whereas the airport and day-rent screens call an instance method for theirs.
 */
package com.sellavia.top1.shuttle;

import android.app.Dialog;
import android.view.View;

import com.sellavia.top1.widget.TimePickerDialog;

/**
 * Shows a time picker seeded with the current pickup time text.
 */
final class PointTimeClickListener implements View.OnClickListener {
    final ShuttleStep2PointActivity activity;

    PointTimeClickListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Dialog tpDialog = new TimePickerDialog(this.activity.context, this.activity.pickupTimeText.getText().toString());
        // A touch outside also closes the picker, so the listener from createTimeDismissListener runs then too.
        tpDialog.setCanceledOnTouchOutside(true);
        // Each opening gets a new dismiss listener bound to this activity, so no listener state
        // carries over between pickers.
        tpDialog.setOnDismissListener(ShuttleStep2PointActivity.createTimeDismissListener(this.activity));
        tpDialog.show();
    }
}
