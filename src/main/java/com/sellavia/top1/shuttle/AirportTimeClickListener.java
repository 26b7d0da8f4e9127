/*
 * Opens a time picker seeded with the current timeLabel text. The activity's dismiss listener then
 * writes the choice back. A touch outside also dismisses the picker, so the write-back happens in
 * that case too.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.widget.TimePickerDialog;

final class AirportTimeClickListener implements View.OnClickListener {
    final ShuttleStep2AirportActivity activity;

    AirportTimeClickListener(ShuttleStep2AirportActivity activity) {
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
