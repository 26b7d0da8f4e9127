package com.sellavia.top1.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.DateUtils;
import com.sellavia.top1.widget.wheel.NumberWheelAdapter;
import com.sellavia.top1.widget.wheel.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with wheels for picking a year and a month
 */
public final class YearMonthPickerDialog extends Dialog {

    // Holds the current context
    private Context context;

    private Button confirmButton;
    private Button cancelButton;

    // Event handlers
    private View.OnClickListener confirmListener = new YearMonthConfirmListener(this);

    private View.OnClickListener cancelListener = new YearMonthCancelListener(this);

    private WheelView yearWheel;
    private NumberWheelAdapter yearAdapter;
    private WheelView monthWheel;
    private NumberWheelAdapter monthAdapter;

    /**
     * Initializes our custom dialog with the results we want
     *
     * @param context  - The current context
     */
    public YearMonthPickerDialog(Context context) {
        super(context, R.style.FullHeightDialog);

        // We store the current context locally
        this.context = context;
    }


    /**
     * Both getters work only after onCreate has built the wheels.
     */
    public final String getSelectedYear() {
        return yearAdapter.getItem(yearWheel.getCurrentItem());
    }

    public final String getSelectedMonth() {
        return monthAdapter.getItem(monthWheel.getCurrentItem());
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

        // The layout's wheel ids are named for hour and minute, but here they hold year and month.
        yearWheel = (WheelView) findViewById(R.id.hourTimeWheelView);
        Date currentDate = Calendar.getInstance().getTime();
        String currentYearStr = DateUtils.formatYear(currentDate);
        // formatYear must give a plain number string, or Integer.valueOf throws.
        int currentYear = Integer.valueOf(currentYearStr);
        // Eleven years, from this year through ten years ahead, printed with four digits.
        yearAdapter = new NumberWheelAdapter(currentYear, (currentYear + 10),"%04d");
        yearWheel.setAdapter(yearAdapter);
        yearWheel.setLabel("年");

        monthWheel = (WheelView) findViewById(R.id.minuteTimeWheelView);
        // Months run 1–12, not the 0–11 of Calendar.MONTH, so convert before using them with
        // Calendar.
        monthAdapter = new NumberWheelAdapter(1,12);
        monthWheel.setAdapter(monthAdapter);
        monthWheel.setLabel("月");
    }
}
