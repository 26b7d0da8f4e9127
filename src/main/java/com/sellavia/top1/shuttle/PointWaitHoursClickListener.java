/*
 * Opens the hour picker for the wait time on each tap. Closing it in any way, including a tap
 * outside, runs the listener built by createWaitHoursDismissListener.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.widget.HourPickerDialog;

final class PointWaitHoursClickListener implements View.OnClickListener {
    final ShuttleStep2PointActivity activity;

    PointWaitHoursClickListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The hours text now on screen and 0 go to the picker; the chosen value comes back only
        // through the dismiss listener.
        HourPickerDialog dialog = new HourPickerDialog(this.activity.context, this.activity.carGroupText.getText().toString(), 0);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(ShuttleStep2PointActivity.createWaitHoursDismissListener(this.activity));
        dialog.show();
    }
}
