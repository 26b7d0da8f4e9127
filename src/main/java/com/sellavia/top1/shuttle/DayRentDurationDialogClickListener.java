/*
 * Opens an hour picker for the day-rent duration and passes it the number of hours left until
 * 09:00 on the day after the get-on time. The selection reaches the activity through the dismiss
 * listener it supplies.
 */
package com.sellavia.top1.shuttle;

import android.util.Log;
import android.view.View;

import com.sellavia.top1.cache.DateUtils;
import com.sellavia.top1.widget.HourPickerDialog;

import java.util.Calendar;

final class DayRentDurationDialogClickListener implements View.OnClickListener {
    final ShuttleStep2DayRentActivity activity;

    DayRentDurationDialogClickListener(ShuttleStep2DayRentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Before getMakeAndCarType() is set the dialog starts at 09; after that it starts from the
        // current text of the duration label.
        String duration = this.activity.bookingInfo.getMakeAndCarType() != null ? this.activity.durationLabel.getText().toString() : "09";
        Log.d("mShuttleBill.getGetOnTime()", this.activity.bookingInfo.getSeriesAndModelName());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDateTimeMinute(this.activity.bookingInfo.getSeriesAndModelName()));
        calendar.add(Calendar.DATE, 1);
        String nextDay = DateUtils.formatDay(calendar);
        // Only the date part of the shifted calendar is kept and the time is reset to 09:00, so
        // the get-on minutes do not carry into the limit.
        calendar.setTime(DateUtils.parseDateTimeMinute(nextDay + " 09:00"));
        Log.d("", DateUtils.formatDateTimeMinuteCalendar(calendar));
        // whole hours between the get-on time and 09:00 of the following day, 24 or more from 09:00 or earlier
        long diff = calendar.getTime().getTime() - DateUtils.parseDateTimeMinute(this.activity.bookingInfo.getSeriesAndModelName()).getTime();
        // Integer division truncates, so a get-on time of 10:30 is 22.5 hours before 09:00 the
        // next day and 22 is passed to the dialog.
        int hours = (int) (diff / 3600000L);
        Log.d("hour", String.valueOf(hours));
        HourPickerDialog dialog = new HourPickerDialog(this.activity.context, duration, hours);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(this.activity.createDurationDismissListener());
        dialog.show();
    }
}
