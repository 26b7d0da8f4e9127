package com.sellavia.top1.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.sellavia.top1.R;
import com.sellavia.top1.widget.wheel.MinuteWheelAdapter;
import com.sellavia.top1.widget.wheel.NumberWheelAdapter;
import com.sellavia.top1.widget.wheel.WheelView;

/**
 * A dialog with hour and minute wheels for picking a time
 */
public final class TimePickerDialog extends Dialog {

    // Holds the current context
    private Context context;

    private Button confirmButton;
    private Button cancelButton;


    String time;
    private int selectedValue;
    private String startTime;
    String endTime;

    // Event handlers: confirm keeps the picked time (checked against the closing time), cancel
    // restores the initial one
    private View.OnClickListener confirmListener = new TimePickerConfirmListener(this);

    private View.OnClickListener cancelListener = new TimePickerCancelListener(this);

    WheelView hourWheel;
    NumberWheelAdapter hourAdapter;
    WheelView minuteWheel;
    MinuteWheelAdapter minuteAdapter;

    /**
     * Initializes our custom dialog with the results we want
     *
     * @param context  - The current context
     * @param value    - A value handed back by getSelectedValue()
     * @param time     - The initial time, "HH:mm"
     * @param start    - The earliest time, "HH:mm"
     * @param end      - The latest time, "HH:mm"
     */
    public TimePickerDialog(Context context, int value, String time, String start, String end) {
        super(context, R.style.FullHeightDialog);

        // We store the current context locally
        this.context = context;
        // Only this constructor sets selectedValue; the other leaves it 0.
        this.selectedValue = value;
        // Store the initial time of the dialog
        this.time = time;
        // All three strings must start with a two-digit hour, and time must be at least "HH:mm"
        // long, since onCreate cuts them with substring.
        this.startTime = start;
        this.endTime = end;
    }

    public TimePickerDialog(Context context, String time) {
        super(context, R.style.FullHeightDialog);

        // We store the current context locally
        this.context = context;

        // Store the initial time of the dialog
        this.time = time;
        // The default range covers every hour, 0 through 23.
        this.startTime = "00:00";
        this.endTime = "23:00";
    }

    public final int getSelectedValue() {
        return selectedValue;
    }

    /**
     * Works only after onCreate, and joins the two wheel items with a colon.
     */
    public final String getSelectedTime() {
        return hourAdapter.getItem(hourWheel.getCurrentItem()) + ":" + minuteAdapter.getItem(minuteWheel.getCurrentItem());
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set our view to the proper layout
        setContentView(R.layout.wheel_picker_year_month_layout);

        // Setup the button events and controls
        confirmButton = (Button) findViewById(R.id.wheel_header_confirm);
        confirmButton.setOnClickListener(confirmListener);
        cancelButton = (Button) findViewById(R.id.wheel_header_cancel);
        cancelButton.setOnClickListener(cancelListener);

        // The year-month layout is reused for its two wheels: the first holds hours and the second
        // minutes.
        hourWheel = (WheelView) findViewById(R.id.hourTimeWheelView);
        int startHour = Integer.valueOf(startTime.substring(0, 2));
        int endHour = Integer.valueOf(endTime.substring(0, 2));

        // An end hour of 0 is read as the end of the day, so start "08:00" with end "00:00" gives
        // hours 8–23.
        if (endHour == 0) {
            endHour = 23;
        }

        hourAdapter = new NumberWheelAdapter(startHour, endHour);
        hourWheel.setAdapter(hourAdapter);
        hourWheel.setLabel("");

        minuteWheel = (WheelView) findViewById(R.id.minuteTimeWheelView);
        minuteAdapter = new MinuteWheelAdapter();
        minuteWheel.setAdapter(minuteAdapter);
        minuteWheel.setLabel("");

        int selectedHour = Integer.valueOf(time.substring(0,2));

        Log.d("hour",time.substring(0,2));
        Log.d("min",time.substring(3,5));

        int selectedMinute = Integer.valueOf(time.substring(3, 5));

        hourWheel.setCurrentItem(hourAdapter.getItemIndex(selectedHour));
        minuteWheel.setCurrentItem(minuteAdapter.getItemIndex(selectedMinute));

    }
}
