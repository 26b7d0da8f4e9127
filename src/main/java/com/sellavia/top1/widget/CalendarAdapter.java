package com.sellavia.top1.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Adapter behind the calendar grid. It builds the 42 day cells shown for a
 * month and colors each cell according to the selected day, today and the
 * allowed date range.
 */
public final class CalendarAdapter extends BaseAdapter {
    private Context context;

    /**
     * This is the caller's Calendar object, not a copy. buildDays moves it to the start of the
     * grid and then 42 days on, so afterwards it no longer points into the shown month.
     */
    private Calendar displayMonth = Calendar.getInstance();
    private ArrayList days;
    private Calendar selectedDate = Calendar.getInstance();
    private Calendar today = Calendar.getInstance();
    private Calendar maxDate = Calendar.getInstance();
    private Calendar rangeEnd = Calendar.getInstance();
    private Date startDate;

    private ViewHolder holder;

    private int displayedMonth = 0;
    private int displayedYear = 0;

    private int mode = 0;

    private final int pickupType = 1;
    private final int returnType = 2;
    private final int boardType = 3;


    /**
     * mode picks the range rule: pickupType and boardType allow today up to 45 days ahead, and
     * returnType allows startDate up to ten days after it. startDate must be non-null in
     * returnType mode because setTime reads it.
     */
    public CalendarAdapter(Context context, Calendar monthCalendar, int mode, Date startDate) {
        this.displayMonth = monthCalendar;
        // This runs before context is stored, since buildDays needs only displayMonth.
        days = buildDays();
        this.context = context;
        maxDate.add(Calendar.DAY_OF_MONTH, 45);
        if (mode == returnType) {
            rangeEnd.setTime(startDate);
            rangeEnd.add(Calendar.DAY_OF_MONTH, 10);
        }
        this.mode = mode;
        this.startDate = startDate;

    }

    /**
     * Returns 42 Dates, six rows of seven, starting on a Sunday. Example: a month whose first
     * falls on a Wednesday (DAY_OF_WEEK 4) gives offset 2. Two days back reaches Monday and one
     * more reaches Sunday. A month starting on Sunday gives offset 6, so the grid opens with a
     * full week of the previous month.
     */
    private ArrayList buildDays() {
        // Set calendar to the first day of month
        displayMonth.set(Calendar.DAY_OF_MONTH, 1);

        // Initialize month and year stat variables
        displayedMonth = displayMonth.get(Calendar.MONTH);
        displayedYear = displayMonth.get(Calendar.YEAR);

        // Get first day of week
        // Monday: 0 Tuesday: 1 Wednesday: 2 Thursday: 3 Friday: 4 Saturday: 5 Sunday: 6
        int firstDayOfWeek = displayMonth.get(Calendar.DAY_OF_WEEK) - 2;
        // Sunday is DAY_OF_WEEK 1, so the subtraction gives -1, which maps to 6, the last weekday.
        if (firstDayOfWeek < 0) {
            firstDayOfWeek = 6;
        }

        // Move back X days
        displayMonth.add(Calendar.DAY_OF_WEEK, -firstDayOfWeek);
        // Subtract one more day to start before
        displayMonth.add(Calendar.DAY_OF_MONTH, -1);

        ArrayList days = new ArrayList();

        // Fill in the 6 weeks of days
        for (int row = 1; row <= 42; row++) {
            // getTime returns a fresh Date each time, so list entries stay put as the calendar
            // advances.
            days.add(displayMonth.getTime());
            displayMonth.add(Calendar.DAY_OF_MONTH, 1);
        }

        return days;
    }

    public final void setSelectedDate(Calendar d) {
        selectedDate = d;
    }

    @Override
    public final int getCount() {
        // Always 42, the size buildDays produces.
        return days.size();
    }

    @Override
    public final Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        holder = new ViewHolder();
        View row = convertView;
        if (row == null) {
            row = View.inflate(context, R.layout.calendar_row, null);
            // Ids are set below only on freshly inflated rows. The container gets position + 5000
            // and the day text gets position + 500, the offsets CalendarGestureListener uses to
            // find a tapped cell.
            holder.container = (LinearLayout) row.findViewById(R.id.columnContainerLinearLayout);
            holder.dayText = (TextView) row.findViewById(R.id.cellNumber);

            // Set the cell number container's id
            holder.container.setId(position + 5000);

            // Set the cell number's id too
            holder.dayText.setId(position + 500);
            row.setTag(holder);

        } else {
            holder = (ViewHolder) row.getTag();
        }

        // If we have data in the holder, then lets load it to the view
        if (holder != null) {
            // Get the date from the date array created earlier
            Date date = (Date) days.get(position);

            // Convert the date to a calendar object so we can get some
            // additional day/month/year data
            Calendar dateCal = Calendar.getInstance();
            // cellMonth (0–11) and cellYear below decide whether a cell lies in the displayed month.
            dateCal.setTime(date);

            // Pull the month and year from the date we just extracted
            int cellMonth = dateCal.get(Calendar.MONTH);
            int cellYear = dateCal.get(Calendar.YEAR);

            // We need to check what kind of calendar we are building before
            // doing anything else with our view

            if (mode == pickupType || mode == boardType) {
                // Change the cell date's background color and the text color
                // accordingly
                if (DateUtils.isSameDay(selectedDate.getTime(), date) && !DateUtils.isSameDay(selectedDate.getTime(), today.getTime())) {
                    // The selected day gets the grey highlight only when it isn't today. A
                    // selected today falls through to the green today style.
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.calendar_white));
                    holder.dayText.setBackgroundColor(context.getResources().getColor(R.color.lightGreyBgColor));
                } else if (DateUtils.isSameDay(today.getTime(), date)) {
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.calendar_white));
                    holder.dayText.setBackgroundColor(context.getResources().getColor(R.color.lightGreenBgColor));
                } else if (DateUtils.isBeforeDay(today.getTime(), date) && DateUtils.isBeforeDay(date, maxDate.getTime())) {
                    // If it is in our range - check that it's in our
                    // "displayed" month
                    // If it is in this month color it black.
                    if (cellMonth == displayedMonth && cellYear == displayedYear) {
                        holder.dayText.setTextColor(context.getResources().getColor(R.color.blackTextColor));
                    } else {
                        holder.dayText.setTextColor(context.getResources().getColor(R.color.lightBlackTextColor));
                    }
                } else {
                    // If it is out of our range, grey it out (the color)
                    // Don't change the background though
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.greyTextColor));
                }
            } else if (mode == returnType) {
                // Change the cell date's background color and the text color
                // accordingly
                if (DateUtils.isSameDay(selectedDate.getTime(), date) && !DateUtils.isSameDay(selectedDate.getTime(), today.getTime())) {
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.calendar_white));
                    holder.dayText.setBackgroundColor(context.getResources().getColor(R.color.lightGreyBgColor));
                } else if (DateUtils.isSameDay(today.getTime(), date)) {
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.calendar_white));
                    holder.dayText.setBackgroundColor(context.getResources().getColor(R.color.lightGreenBgColor));
                } else {
                    // Days from the start date up to ten days later are in range
                    if ((DateUtils.isAfterDay(date, startDate) && DateUtils.isAfterDay(rangeEnd.getTime(), date)) || (DateUtils.isSameDay(date, startDate))
                            || DateUtils.isSameDay(rangeEnd.getTime(), date)) {
                        // If it is in our range - check that it's in our
                        // "displayed" month
                        // If it is in this month color it black.
                        if (cellMonth == displayedMonth && cellYear == displayedYear) {
                            // Both ends count: startDate and rangeEnd themselves pass through the
                            // isSameDay checks.
                            holder.dayText.setTextColor(context.getResources().getColor(R.color.blackTextColor));
                        } else {
                            holder.dayText.setTextColor(context.getResources().getColor(R.color.lightBlackTextColor));
                        }
                    } else {
                        holder.dayText.setTextColor(context.getResources().getColor(R.color.greyTextColor));
                    }
                }
            }

            // Get the current day of the month from the date
            int day = date.getDate();

            // The Date tag set below is what CalendarGestureListener reads on a tap. A cell
            // without it ignores the tap.
            if (holder != null) {
                // Set the cell date to the day variable created from the logic
                // above
                holder.dayText.setText(String.valueOf(day));

                // Set the TextView's tag to the complete date so we can grab
                // the data easily when the user clicks the cell
                holder.dayText.setTag(date);
            }
        }

        return row;
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
