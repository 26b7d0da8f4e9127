/*
 * Shows two wheels, hours 0 to 23 and minutes from MinuteWheelAdapter, and sets both to the
 * current time of day. The confirm button is found under the id next_month_button and closes the
 * screen through TimePickerCloseListener.
 */
package com.sellavia.top1.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sellavia.top1.R;
import com.sellavia.top1.widget.wheel.MinuteWheelAdapter;
import com.sellavia.top1.widget.wheel.NumberWheelAdapter;
import com.sellavia.top1.widget.wheel.WheelView;

import java.util.Calendar;

public class TimePickerActivity extends Activity {
    private Button confirmButton;
    
    private View.OnClickListener clickListener = new TimePickerCloseListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_picker);

        confirmButton = (Button) findViewById(R.id.next_month_button);
        confirmButton.setOnClickListener(clickListener);

        final WheelView hours = (WheelView) findViewById(R.id.hour);

        hours.setAdapter(new NumberWheelAdapter(0, 23));
        hours.setLabel("小时");
        
        final WheelView mins = (WheelView) findViewById(R.id.mins);
        mins.setAdapter(new MinuteWheelAdapter());
        mins.setLabel("分钟");

        // The calendar is read once, so both wheels start from the same moment.
        Calendar c = Calendar.getInstance();
        int curHours = c.get(Calendar.HOUR_OF_DAY);
        int curMinutes = c.get(Calendar.MINUTE);

        // Both wheels get the raw current values as item indexes: at 14:05 the hour wheel gets
        // item 14 and the minute wheel item 5.
        hours.setCurrentItem(curHours);
        mins.setCurrentItem(curMinutes);

    }
}
