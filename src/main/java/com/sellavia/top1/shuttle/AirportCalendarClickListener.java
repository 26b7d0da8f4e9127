/*
 * Opens the calendar picker when the airport step-two view is clicked. The intent and its extras
 * are kept in the activity's shared pendingIntent and pendingExtras fields before the picker is
 * launched for a result.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.widget.CalendarPickerActivity;

final class AirportCalendarClickListener implements View.OnClickListener {
    final ShuttleStep2AirportActivity activity;

    AirportCalendarClickListener(ShuttleStep2AirportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pendingIntent = new Intent(this.activity.context, CalendarPickerActivity.class);
        this.activity.pendingExtras = new Bundle();
        this.activity.pendingExtras.putInt("type", 3);
        this.activity.pendingIntent.putExtras(this.activity.pendingExtras);
        // Request code 3 is the same value as the type extra, and it is the code the returned
        // result will carry.
        this.activity.startActivityForResult(this.activity.pendingIntent, 3);
        this.activity.overridePendingTransition(2130968580, 2130968579);
    }
}
