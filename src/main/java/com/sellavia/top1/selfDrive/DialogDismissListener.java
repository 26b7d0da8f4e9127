/*
 * Writes the time chosen in a TimePickerDialog back into step one when the dialog closes. The
 * dialog's selected value tells which picker it was. A value of 5 sets the pickup and return time
 * labels and bill fields to the chosen time, and 6 sets only the return ones. Any other value
 * changes nothing.
 */
package com.sellavia.top1.selfDrive;

import android.content.DialogInterface;

import com.sellavia.top1.widget.TimePickerDialog;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
  SelfDriveStep1Activity activity;
  DialogDismissListener(SelfDriveStep1Activity activity) {
    this.activity=activity;
  }
  @Override
  public void onDismiss(DialogInterface dialog) {
    // The cast assumes this listener is attached only to TimePickerDialog instances, as both time
    // dialog listeners do.
    TimePickerDialog timePickerDialog = (TimePickerDialog) dialog;
    //取车时间
    if (timePickerDialog.getSelectedValue() == 5) {
      activity.pickupTimeText.setText(timePickerDialog.getSelectedTime());
      // Picking a pickup time also resets the return time to the same value.
      activity.returnTimeText.setText(timePickerDialog.getSelectedTime());
      activity.bill.setSize(timePickerDialog.getSelectedTime());
      activity.bill.setModel(timePickerDialog.getSelectedTime());
    } else if (timePickerDialog.getSelectedValue() == 6) {
      activity.returnTimeText.setText(timePickerDialog.getSelectedTime());
      activity.bill.setModel(timePickerDialog.getSelectedTime());
    }//还车时间
  }
}
