package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.widget.HourPickerDialog;

final class PointPriceDialogClickListener implements View.OnClickListener {
    final ShuttleStep2PointActivity activity;

    PointPriceDialogClickListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HourPickerDialog dialog = new HourPickerDialog(this.activity.context, this.activity.carGroupText.getText().toString(), 0);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(ShuttleStep2PointActivity.createSecondDismissListener(this.activity));
        dialog.show();
    }
}
