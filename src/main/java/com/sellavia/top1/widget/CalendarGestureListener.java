package com.sellavia.top1.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.DateUtils;

import java.util.Date;

/**
 * Allows the user to navigate between the calendar views by swiping horizontally
 * across the calendar
 */
final class CalendarGestureListener extends GestureDetector.SimpleOnGestureListener {
    final CalendarPickerActivity activity;

    CalendarGestureListener(CalendarPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Any exception, such as from a null first event, reports the fling as not handled instead
        // of crashing.
        try {
            // Too much Y space?
            if (Math.abs(e1.getY() - e2.getY()) > 250)
                return false;

            // Check if we have a right to left swipe
            if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {
                // A right-to-left swipe needs at least 120 px across at over 200 px/s, with
                // vertical drift up to 250 px. For example, x 400 to 250 at 300 px/s moves to the
                // next month, using the same animations as NextMonthListener.
                activity.monthFlipper.setInAnimation(activity.slideLeftIn);
                activity.monthFlipper.setOutAnimation(activity.slideLeftOut);
                activity.monthFlipper.showNext();
                CalendarPickerActivity.moveToNextMonth(activity);
                return true;
                // Check if we have a left to right swipe
            } else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
                // The left-to-right case mirrors it and goes back a month, with the same
                // animations as PrevMonthListener.
                activity.monthFlipper.setInAnimation(activity.slideRightIn);
                activity.monthFlipper.setOutAnimation(activity.slideRightOut);
                activity.monthFlipper.showPrevious();
                CalendarPickerActivity.moveToPreviousMonth(activity);
                return true;
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Override for the single click listener that we use to trap the final
     * selection in the calendar. The date and UI is is retrieved here along with
     * some basic verification to ensure we aren't selecting a day outside of our
     * range
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Gets the cell position in the calendar that was tapped
        int position = activity.currentMonthGrid.pointToPosition((int) e.getX(), (int) e.getY());

        // Each cell's container id is its position + 5000 and its day text id
        // is its position + 500
        LinearLayout row = (LinearLayout) activity.currentMonthGrid.findViewById(position + 5000);

        // Load the cell clicked from it's ID and cell number so we know which
        // one was selected
        TextView selectedCell = row == null ? null : (TextView) row.findViewById(position + 500);

        // No row (a tap off the cells) or no tag (no date bound): the tap is not consumed.
        if (selectedCell == null || selectedCell.getTag() == null) {
            return false;
        }

        // Grab the date from the tag on the TextView cell
        Date clickedDate = (Date) selectedCell.getTag();
        // Stays true only if the date passes the range check for the picker's type.
        boolean inRange = true;

        // 类型1或3：日期须在今天到今天之后45天之间
        if (activity.type == 1 || activity.type == 3) {
            if (DateUtils.isAfterDay(activity.todayCalendar.getTime(), clickedDate)) {
                Toast.makeText(activity.getApplicationContext(), "选择的日期不能小于今天的日期", Toast.LENGTH_SHORT).show();
                inRange = false;
            } else if (DateUtils.isAfterDay(clickedDate, activity.maxDate.getTime())) {
                Toast.makeText(activity.getApplicationContext(), "选择的日期不能比今天大45天", Toast.LENGTH_SHORT).show();
                inRange = false;
            }
            // 其他类型：日期须在租车日期到其后10天之间
        } else {
            // Other types bound the date by rentDate and maxReturnDate instead of today and
            // maxDate.
            if (DateUtils.isAfterDay(activity.rentDate, clickedDate)) {
                inRange = false;
                Toast.makeText(activity.getApplicationContext(), "选择的日期不能小于租车的日期", Toast.LENGTH_SHORT).show();
            } else if (DateUtils.isAfterDay(clickedDate, activity.maxReturnDate.getTime())) {
                inRange = false;
                Toast.makeText(activity.getApplicationContext(), "选择的日期不能比租车日期大10天", Toast.LENGTH_SHORT).show();
            }
        }

        if (inRange) {
            // Since the date is associated with the TextView we can just
            // set the selected calendar directly
            activity.selectedCalendar.setTime(clickedDate);

            // Update the adapters and refresh the view
            activity.currentMonthAdapter.setSelectedDate(activity.selectedCalendar);
            // All three adapters get the selection so the highlight is right in whichever month
            // the flipper shows.
            activity.currentMonthAdapter.notifyDataSetChanged();
            activity.prevMonthAdapter.setSelectedDate(activity.selectedCalendar);
            activity.prevMonthAdapter.notifyDataSetChanged();
            activity.nextMonthAdapter.setSelectedDate(activity.selectedCalendar);
            activity.nextMonthAdapter.notifyDataSetChanged();

            DateUtils.weekdayNameOfCalendar(activity.selectedCalendar);
            String selectedDate = DateUtils.formatDay(activity.selectedCalendar);

            // Rebind the grids
            activity.prevMonthGrid.setAdapter(activity.prevMonthAdapter);
            activity.currentMonthGrid.setAdapter(activity.currentMonthAdapter);
            activity.nextMonthGrid.setAdapter(activity.nextMonthAdapter);

            // The user selected a date! Well done. Let's send that back up
            // to the caller.
            Intent intent = new Intent();
            // Callers read the chosen day under the key selectedDate, as formatted by
            // DateUtils.formatDay.
            intent.putExtra("selectedDate", selectedDate);

            // Set before finish so the result reaches the caller.
            activity.setResult(Activity.RESULT_OK, intent);

            // Now let's shut down this activity
            activity.finish();
            activity.overridePendingTransition(R.anim.hold,
                    R.anim.right_out);
        }

        return false;
    }
}
