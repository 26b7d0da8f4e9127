/*
 * Opens a time picker seeded with the day-rent screen's timeLabel text. Closing it in any way,
 * touch-outside included, runs the activity's dismiss listener, which stores the chosen time.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.widget.TimePickerDialog;

final class DayRentTimeClickListener implements View.OnClickListener {
    final ShuttleStep2DayRentActivity activity;

    DayRentTimeClickListener(ShuttleStep2DayRentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TimePickerDialog dialog = new TimePickerDialog(this.activity.context, this.activity.timeLabel.getText().toString());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(this.activity.createTimeDismissListener());
        dialog.show();
    }
}
