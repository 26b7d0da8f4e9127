/*
 * Exercises CalendarPickerActivity through real touches and button clicks: turning months, tapping
 * a day, and refusing days outside the range each type allows. Helpers open the picker with a type
 * extra, read the yyyy-MM title and compute days relative to now. tapDay turns months until the
 * title matches, then taps the grid cell whose tagged date is the wanted day. Every month flip has
 * to be finished with finishFlip before the title and currentMonthGrid show the new month.
 */
package com.sellavia.top1.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.DateUtils;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The calendar picker, its months and its range rules. */
@RunWith(RobolectricTestRunner.class)
public class CalendarPickerTest {

	/**
	 * The "type" extra chooses the mode and its header; type 2 also reads "rentDate" as
	 * yyyy-MM-dd.
	 */
	private static CalendarPickerActivity open(Intent intent) {
		return Robolectric.buildActivity(CalendarPickerActivity.class, intent).setup().get();
	}

	/**
	 * The title shows the displayed month as yyyy-MM, the same form month() produces, so the two
	 * can be compared as strings.
	 */
	private static String title(CalendarPickerActivity picker) {
		return ((TextView) picker.findViewById(R.id.title)).getText().toString();
	}

	private static String month(Calendar day) {
		return new SimpleDateFormat("yyyy-MM").format(day.getTime());
	}

	private static Calendar today(int plusDays) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, plusDays);
		return day;
	}

	/**
	 * Robolectric's ViewAnimator shows the next child without its animations; play the flipper's
	 * in-animation on it as ViewAnimator does, so that the picker's listener sees the flip end.
	 */
	private static void finishFlip(CalendarPickerActivity picker) {
		picker.monthFlipper.getCurrentView().startAnimation(picker.monthFlipper.getInAnimation());
		// Idling one second on the main looper lets the started animation run to its end and fire
		// the listener.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static void touch(View view, float fromX, float toX, float y) {
		// Down, an optional move at the midpoint 20 ms later, and up at 40 ms: equal x values make
		// a tap, and different ones a horizontal swipe.
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
		if (fromX != toX) {
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, toX, y, 0));
		// Idling runs the handlers the touch posted, such as the picker finishing.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Moves to the day's month with the back or next button and taps the day's cell. */
	private static void tapDay(CalendarPickerActivity picker, Calendar day) {
		// yyyy-MM strings are fixed width, so comparing them as strings orders months correctly;
		// an earlier target month uses back_button and a later one next_month_button.
		while (!title(picker).equals(month(day))) {
			picker.findViewById(month(day).compareTo(title(picker)) < 0 ? R.id.back_button : R.id.next_month_button)
					.performClick();
			finishFlip(picker);
		}
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < picker.currentMonthGrid.getChildCount(); i++) {
			View cell = picker.currentMonthGrid.getChildAt(i);
			// Each cell carries its Date as the tag of the child whose id is its index plus 500.
			Date date = (Date) cell.findViewById(i + 500).getTag();
			if (DateUtils.isSameDay(date, day.getTime())) {
				touch(picker.currentMonthGrid, cell.getLeft() + cell.getWidth() / 2f, cell.getLeft() + cell.getWidth() / 2f,
						cell.getTop() + cell.getHeight() / 2f);
				return;
			}
		}
		// No cell matched the day in the month shown.
		throw new AssertionError("no cell for " + day.getTime());
	}

	@Test
	public void pickupCalendarTurnsMonthsAndGivesTheTappedDay() {
		CalendarPickerActivity picker = open(new Intent().putExtra("type", 1));
		assertEquals("取车日期", ((TextView) picker.findViewById(R.id.header)).getText().toString());
		String thisMonth = month(today(0));
		assertEquals(thisMonth, title(picker));
		// Volume goes on to the system; a tap on the line between two rows of days picks nothing.
		assertFalse(picker.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		View firstDay = picker.currentMonthGrid.getChildAt(0);
		// The tap lands on the first cell's bottom edge, between two rows, and must not pick a
		// day.
		touch(picker.currentMonthGrid, firstDay.getLeft() + 1, firstDay.getLeft() + 1, firstDay.getBottom());
		assertFalse(picker.isFinishing());

		picker.findViewById(R.id.next_month_button).performClick();
		finishFlip(picker);
		Calendar next = today(0);
		// Setting day 1 before adding a month keeps the result from depending on today's day of
		// the month.
		next.set(Calendar.DAY_OF_MONTH, 1);
		next.add(Calendar.MONTH, 1);
		assertEquals(month(next), title(picker));

		picker.findViewById(R.id.back_button).performClick();
		finishFlip(picker);
		assertEquals(thisMonth, title(picker));

		// Swiping left from x 300 to x 60 shows the next month, just as next_month_button does.
		touch(picker.currentMonthGrid, 300, 60, 100);
		finishFlip(picker);
		assertEquals(month(next), title(picker));

		// refresh_today jumps back to the current month with no flip, leaving one grid and its
		// line in the container.
		picker.findViewById(R.id.refresh_today_button).performClick();
		assertEquals(thisMonth, title(picker));
		assertEquals("one month grid and its line", 2, picker.container.getChildCount());

		tapDay(picker, today(0));
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// The result is the tapped day formatted as yyyy-MM-dd.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
				shadowOf(picker).getResultIntent().getStringExtra("selectedDate"));
	}

	/**
	 * Taps a day that must be refused: its toast is shown and the picker stays open.
	 */
	private static void assertRefused(CalendarPickerActivity picker, Calendar day, String toast) {
		tapDay(picker, day);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertFalse(picker.isFinishing());
	}

	@Test
	public void pickupAndBoardingDaysRunFromTodayFor45Days() {
		CalendarPickerActivity picker = open(new Intent().putExtra("type", 3));
		assertEquals("上车日期", ((TextView) picker.findViewById(R.id.header)).getText().toString());
		// Type 3 accepts today through today plus 44, refusing yesterday and today plus 45.
		assertRefused(picker, today(-1), "选择的日期不能小于今天的日期");
		assertRefused(picker, today(45), "选择的日期不能比今天大45天");
		tapDay(picker, today(44));
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
	}

	@Test
	public void returnDaysRunFromTheRentDateForTenDays() {
		Calendar rent = today(0);
		rent.set(Calendar.DAY_OF_MONTH, 10);
		CalendarPickerActivity picker = open(new Intent().putExtra("type", 2)
				.putExtra("rentDate", new SimpleDateFormat("yyyy-MM-dd").format(rent.getTime())));
		assertEquals("还车日期", ((TextView) picker.findViewById(R.id.header)).getText().toString());
		// With the rent on the 10th, the 9th is refused and the 21st (11 days on) is refused,
		// while the 20th (10 days on) is accepted.
		rent.add(Calendar.DATE, -1);
		assertRefused(picker, rent, "选择的日期不能小于租车的日期");
		rent.add(Calendar.DATE, 12);
		assertRefused(picker, rent, "选择的日期不能比租车日期大10天");
		rent.add(Calendar.DATE, -1);
		tapDay(picker, rent);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(rent.getTime()),
				shadowOf(picker).getResultIntent().getStringExtra("selectedDate"));
	}
}
