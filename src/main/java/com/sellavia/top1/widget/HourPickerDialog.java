package com.sellavia.top1.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sellavia.top1.R;
import com.sellavia.top1.widget.wheel.NumberWheelAdapter;
import com.sellavia.top1.widget.wheel.WheelView;

/**
 * A dialog with a wheel for picking an hour
 */
public final class HourPickerDialog extends Dialog {

    // Holds the current context
    private Context context;

    private Button confirmButton;
    private Button cancelButton;


    String initialValue;

    // Event handlers: confirm keeps the picked hour, cancel restores the initial one
    private View.OnClickListener confirmListener = new HourConfirmListener(this);

    private View.OnClickListener cancelListener = new HourCancelListener(this);

    WheelView hourWheel;
    NumberWheelAdapter hourAdapter;
    private int hourRange;

    /**
     * Initializes our custom dialog with the results we want
     *
     * @param context  - The current context
     * @param initialValue      - The initial hour to show
     * @param hourBound      - The hour that bounds the range of the wheel
     */
    public HourPickerDialog(Context context, String initialValue, int hourBound) {
        super(context, R.style.FullHeightDialog);

        // We store the current context locally
        this.context = context;

        // Store the initial value of the dialog
        this.initialValue = initialValue;
        // Stored as the wheel bound used in onCreate. For example, 7 gives hours 7–15 and 18 gives
        // hours 9–18.
        this.hourRange = hourBound;
    }


    /**
     * Only valid after onCreate, which creates the wheel and its adapter. Before that, both are
     * null.
     */
    public final String getSelectedHour() {
        return hourAdapter.getItem(hourWheel.getCurrentItem());
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set our view to the proper layout
        setContentView(R.layout.wheel_picker_hour_layout);

        // Setup the button events and controls
        confirmButton = (Button) findViewById(R.id.wheel_header_confirm);
        confirmButton.setOnClickListener(confirmListener);
        cancelButton = (Button) findViewById(R.id.wheel_header_cancel);
        cancelButton.setOnClickListener(cancelListener);

        hourWheel = (WheelView) findViewById(R.id.hourTimeWheelView);
        int minValue;
        int maxValue;
        // Below 9 the bound is the first hour, otherwise it is the last one
        if (hourRange < 9) {
            minValue = hourRange;
            maxValue = 15;
        } else {
            minValue = 9;
            maxValue = hourRange;
        }
        hourAdapter = new NumberWheelAdapter(minValue,maxValue);
        hourWheel.setAdapter(hourAdapter);
        hourWheel.setLabel("小时");
        // initialValue must be a whole-number string, or Integer.valueOf throws
        // NumberFormatException.
        int selectedHour = Integer.valueOf(initialValue);
        hourWheel.setCurrentItem(hourAdapter.getItemIndex(selectedHour));
    }
}
