/*
 * Opens the calendar picker from step 2 of the shuttle flow: on click it builds the intent and a
 * bundle carrying type 3, keeps both in the activity's shared fields, and starts the picker for a
 * result.
 */
package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.widget.CalendarPickerActivity;

final class ShuttleCalendarClickListener implements View.OnClickListener {
    final ShuttleStep2PointActivity activity;

    ShuttleCalendarClickListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.launchIntent = new Intent(this.activity.context, CalendarPickerActivity.class);
        this.activity.savedBundle = new Bundle();
        this.activity.savedBundle.putInt("type", 3);
        this.activity.launchIntent.putExtras(this.activity.savedBundle);
        // The picked value comes back to the activity's result handling under request code 3.
        this.activity.startActivityForResult(this.activity.launchIntent, 3);
        this.activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
