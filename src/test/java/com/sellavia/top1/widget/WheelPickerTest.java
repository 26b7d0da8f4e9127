/*
 * Checks that the wheel dialogs hand back the picked value, and that TimePickerActivity starts at
 * the current hour and closes. Each dialog is shown by show, which records the dialog's value in
 * picked when it is dismissed, as a booking screen would. turn drags one wheel by whole rows and
 * press clicks a header button. Values are compared in the order the dialogs closed, so a confirm
 * records the turned value and a cancel records the first value.
 */
package com.sellavia.top1.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wheel dialogs hand the picked value to their callers; TimePickerActivity. */
@RunWith(RobolectricTestRunner.class)
public class WheelPickerTest {
	/**
	 * A plain activity that hosts every dialog in the test.
	 */
	private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Holds one entry per dismissal, in order; a dialog that refuses to close adds nothing.
	 */
	private final List<String> picked = new ArrayList<String>();

	/** Shows the dialog as the booking screens do: the caller reads the value when it closes. */
	private void show(Dialog dialog, Supplier<String> value) {
		dialog.setOnDismissListener(closed -> picked.add(value.get()));
		dialog.show();
		// Idling lays the dialog out before turn reads the wheel's height.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Draws a finger up the wheel by this many rows, slowly, so that only the drag counts. */
	private static void turn(Dialog dialog, int id, int rows) {
		WheelView wheel = dialog.findViewById(id);
		// A row is taken as a fifth of the wheel's height, so on a 500 px wheel two rows is a 200
		// px drag up from the centre.
		float row = wheel.getHeight() / 5f, x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
		long time = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, x, y - rows * row, 0));
		// The second move, 400 ms later at the same point, leaves no speed at release, so the
		// wheel settles where the drag ended.
		wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_MOVE, x, y - rows * row, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 600, MotionEvent.ACTION_UP, x, y - rows * row, 0));
	}

	private static void press(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void timeDialogConfirmGivesThePickedTimeAndCancelTheFirstOne() {
		// The dialog starts at 10:00 with hours 08:00 to 21:00, and 5 is the value
		// getSelectedValue gives back.
		TimePickerDialog dialog = new TimePickerDialog(caller, 5, "10:00", "08:00", "21:00");
		show(dialog, dialog::getSelectedTime);
		turn(dialog, R.id.hourTimeWheelView, 2);
		// Two hour rows and one minute row make 12:15, so minutes step by 15.
		turn(dialog, R.id.minuteTimeWheelView, 1);
		press(dialog, R.id.wheel_header_confirm);
		assertEquals(5, dialog.getSelectedValue());

		show(dialog, dialog::getSelectedTime);
		turn(dialog, R.id.hourTimeWheelView, 3);
		// Cancel restores the first time, so 10:00 is recorded rather than the confirmed 12:15.
		press(dialog, R.id.wheel_header_cancel);
		assertEquals(List.of("12:15", "10:00"), picked);
	}

	@Test
	public void timeDialogKeepsATimeAfterClosingOpen() {
		TimePickerDialog dialog = new TimePickerDialog(caller, 5, "20:00", "08:00", "21:00");
		show(dialog, dialog::getSelectedTime);
		turn(dialog, R.id.hourTimeWheelView, 1);
		// 20:00 plus one hour and two quarter-hours is 21:30, later than 21:00, so confirm shows
		// the toast and keeps the dialog open.
		turn(dialog, R.id.minuteTimeWheelView, 2);
		press(dialog, R.id.wheel_header_confirm);
		assertEquals("您选的时间晚于营业时间21:00，请重新选择", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void hourAndYearMonthDialogsGiveThePickedValues() {
		HourPickerDialog hours = new HourPickerDialog(caller, "10", 18);
		show(hours, hours::getSelectedHour);
		turn(hours, R.id.hourTimeWheelView, 2);
		// From "10", two rows up confirms "12", and the cancel after two more rows gives back
		// "10".
		press(hours, R.id.wheel_header_confirm);
		show(hours, hours::getSelectedHour);
		turn(hours, R.id.hourTimeWheelView, 2);
		press(hours, R.id.wheel_header_cancel);

		YearMonthPickerDialog expiry = new YearMonthPickerDialog(caller);
		show(expiry, () -> expiry.getSelectedYear() + "/" + expiry.getSelectedMonth());
		turn(expiry, R.id.hourTimeWheelView, 3);
		turn(expiry, R.id.minuteTimeWheelView, 5);
		// Three rows from the current year and five from month 01 give that year plus 3 and "06",
		// a zero-padded month.
		press(expiry, R.id.wheel_header_confirm);

		int year = Calendar.getInstance().get(Calendar.YEAR);
		assertEquals(List.of("12", "10", (year + 3) + "/06"), picked);
	}

	@Test
	public void timePickerScreenShowsTheTimeAndCloses() {
		TimePickerActivity screen = Robolectric.buildActivity(TimePickerActivity.class).setup().get();
		WheelView hours = screen.findViewById(R.id.hour);
		// The hour wheel's item index equals the hour of day, so the wheel opens on the current
		// hour.
		assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), hours.getCurrentItem());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.mins).getVisibility());
		screen.findViewById(R.id.next_month_button).performClick();
		assertTrue(screen.isFinishing());
	}
}
