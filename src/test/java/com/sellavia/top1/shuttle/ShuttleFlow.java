/*
 * Helpers that walk the shuttle booking screens under Robolectric as a user would, each handing
 * back the next screen or the request it opened. Screens are linked by popping the intent the last
 * click started from the shadow activity and building the target activity from it. A screen opened
 * for a result is built from its request and driven, and its result intent is then fed back to the
 * parent with receiveResult. Server-filled views are awaited with Backend.waitFor on a list or a
 * loading dialog, and wheel dialogs are confirmed and then the main looper is idled. Orders are
 * read straight from the back end's own list.
 */
package com.sellavia.top1.shuttle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.common.MainActivity;
import com.sellavia.top1.widget.wheel.WheelView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The shuttle tests' steps through the app's screens, as a user takes them. */
final class ShuttleFlow {
	/**
	 * Never instantiated; every helper is static.
	 */
	private ShuttleFlow() {
	}

	/** The app's start screen with the shuttle tab open. */
	static ShuttleStep1Activity openTab() throws Exception {
		// Every flow starts here, so each one calls Backend.start() before the main screen is
		// built.
		Backend.start();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_shuttle).performClick();
		return Backend.openCurrentTab(main, ShuttleStep1Activity.class);
	}

	/** The screen the activity started last, which must be of the given class, opened. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent from the shadow's queue. Calling next twice
		// for one click therefore fails the assertNotNull.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps the view, then opens the screen it starts for a result; hands back the request. */
	static Intent tapForResult(Activity from, int viewId) {
		from.findViewById(viewId).performClick();
		// A click that starts a screen for a result also leaves the intent in the plain started
		// queue. Popping it here keeps a later next() from returning this request.
		shadowOf(from).getNextStartedActivity();
		// The for-result record pairs the intent with its request code; only the intent is handed
		// back.
		return shadowOf(from).getNextStartedActivityForResult().intent;
	}

	/** Hands a finished child's result to its parent, as the system does. */
	static void returnResult(Activity parent, Intent request, Activity child) {
		// Fails unless the child set RESULT_OK before it is handed back.
		assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
		// receiveResult delivers the child's result intent to the parent's onActivityResult,
		// matched to the original request.
		shadowOf(parent).receiveResult(request, Activity.RESULT_OK, shadowOf(child).getResultIntent());
	}

	/** On the city/area chooser the view opens: the city, then (if given) its area, handed back. */
	static ShuttleChooseAreaActivity chooseArea(Activity parent, int viewId, String city, String area) throws Exception {
		Intent request = tapForResult(parent, viewId);
		ShuttleChooseAreaActivity chooser = Robolectric.buildActivity(ShuttleChooseAreaActivity.class, request).setup().get();
		// Waits until chooser.areaList is set before any city is tapped.
		Backend.waitFor(() -> chooser.areaList != null);
		tapItem(chooser.findViewById(R.id.cityLst), city);
		// With a null area, only the city is chosen and handed back.
		if (area != null) {
			ListView districts = chooser.findViewById(R.id.citylst);
			// The district list fills after the city tap, so the wait lasts until the adapter
			// exists and holds a row showing the area.
			Backend.waitFor(() -> districts.getAdapter() != null && row(districts, area) >= 0);
			tapItem(districts, area);
		}
		returnResult(parent, request, chooser);
		return chooser;
	}

	/** On the address search the view opens: the keyword typed, then the suggestion tapped and handed back. */
	static void searchAddress(Activity parent, int viewId, String keyword, String name) throws Exception {
		Intent request = tapForResult(parent, viewId);
		ShuttleSearchAddressActivity search = Robolectric.buildActivity(ShuttleSearchAddressActivity.class, request).setup().get();
		search.searchInput.setText(keyword);
		// The wait ends once the suggestion list has an adapter with at least one row.
		Backend.waitFor(() -> search.suggestionList.getAdapter() != null && search.suggestionList.getAdapter().getCount() > 0);
		tapItem(search.suggestionList, name);
		returnResult(parent, request, search);
	}

	/** Taps the list's row that shows the text. */
	static void tapItem(View list, String text) {
		ListView listView = (ListView) list;
		int row = row(listView, text);
		// row() gives -1 when no row shows the text; that becomes an assertion failure naming the
		// missing text.
		if (row < 0) {
			throw new AssertionError("no row shows " + text);
		}
		// A fresh row view is built for the position, and both position and id are passed as the
		// row index.
		listView.performItemClick(listView.getAdapter().getView(row, null, listView), row, row);
	}

	private static int row(ListView list, String text) {
		// Each row is built fresh through getView and tested in order, so duplicate texts resolve
		// to the earliest position.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (shows(list.getAdapter().getView(i, null, list), text)) {
				return i;
			}
		}
		return -1;
	}

	/** The date in so many days, as the calendar gives it. */
	static String inDays(int days) {
		// Counts from the current date in the default time zone; Calendar.add rolls over month and
		// year ends, so 2 always gives the day after tomorrow.
		java.util.Calendar day = java.util.Calendar.getInstance();
		day.add(java.util.Calendar.DAY_OF_MONTH, days);
		return new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
	}

	private static boolean shows(View view, String text) {
		if (view instanceof TextView) {
			// Only an exact whole-text match counts; a TextView holding more text around it does
			// not.
			return ((TextView) view).getText().toString().equals(text);
		}
		// Searches a group's children depth-first, so a match anywhere inside the row counts.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Turns the open wheel dialog's wheels (id, item, id, item...) to the items, then confirms them. */
	static void pickOnWheel(int... wheelsAndItems) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Arguments come in pairs: index i is a wheel id and i+1 the item to select. For example,
		// (hour wheel, 9, minute wheel, 1) sets two wheels. An odd count throws
		// ArrayIndexOutOfBoundsException on the last id.
		for (int i = 0; i < wheelsAndItems.length; i += 2) {
			((WheelView) dialog.findViewById(wheelsAndItems[i])).setCurrentItem(wheelsAndItems[i + 1]);
		}
		dialog.findViewById(R.id.wheel_header_confirm).performClick();
		// Idling after the confirm lets the dismiss listener copy the choice into the form before
		// the caller reads it.
		idle();
	}

	/** Runs what the main thread has queued (a dialog's dismiss listener). */
	static void idle() {
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static String text(Activity activity, int id) {
		// Throws ClassCastException when the view is not a TextView.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** A day rent in Shenzhen from 世界之窗, on the date from the hour (at :15), for the wheel's second duration, taken to Step 3. */
	static ShuttleStep3Activity dayRentToStep3(String date, int hour) throws Exception {
		ShuttleStep1Activity tab = openTab();
		tab.findViewById(R.id.dayRentLayout).performClick();
		ShuttleStep2DayRentActivity form = next(tab, ShuttleStep2DayRentActivity.class);
		chooseArea(form, R.id.terminalLayout, "深圳", null);
		searchAddress(form, R.id.dayRentAddressLayout, "世界", "世界之窗");
		// The calendar screen is never built; its answer is supplied directly as the date under
		// the extra selectedDate.
		Intent calendar = tapForResult(form, R.id.timeLayout);
		shadowOf(form).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("selectedDate", date));
		form.findViewById(R.id.timeLabel).performClick();
		// Sets the hour wheel to the given item and the minute wheel to item 1, the :15 named in
		// the method's comment.
		pickOnWheel(R.id.hourTimeWheelView, hour, R.id.minuteTimeWheelView, 1);
		form.findViewById(R.id.rentLayout).performClick();
		// Only the hour wheel of the duration dialog is turned, to item 1.
		pickOnWheel(R.id.hourTimeWheelView, 1);
		return step3(form, R.id.nextButton);
	}

	/** An airport pickup in Shanghai to 人民广场, taken to Step 3. */
	static ShuttleStep3Activity airportPickupToStep3(String airport) throws Exception {
		ShuttleStep1Activity tab = openTab();
		tab.findViewById(R.id.shuttleCityLayout).performClick();
		ShuttleStep2AirportActivity form = next(tab, ShuttleStep2AirportActivity.class);
		form.findViewById(R.id.pickupLayoutTop).performClick();
		// On the terminal chooser, the airport is picked as the area within the city.
		chooseArea(form, R.id.terminalLayout, "上海", airport);
		chooseArea(form, R.id.cityLayout, "上海", "黄浦区");
		searchAddress(form, R.id.areaLayout, "人民", "人民广场");
		return step3(form, R.id.nextButton);
	}

	static ShuttleStep3Activity step3(Activity form, int nextId) throws Exception {
		form.findViewById(nextId).performClick();
		ShuttleStep3Activity step3 = next(form, ShuttleStep3Activity.class);
		// Waits until the loading dialog closes, so the caller can read the car groups.
		Backend.waitFor(() -> !step3.loadingDialog.isShowing());
		return step3;
	}

	/** The car group tapped on Step 3 (logged in) and its Step 4 loaded. */
	static ShuttleStep4Activity step4(ShuttleStep3Activity step3, String carGroup) throws Exception {
		// Tapping a group while logged in starts step 4; logged out, the same tap starts the login
		// screen instead.
		tapItem(step3.findViewById(R.id.shuttle_step3FleetListView), carGroup);
		ShuttleStep4Activity step4 = next(step3, ShuttleStep4Activity.class);
		Backend.waitFor(() -> !step4.loadingDialog.isShowing());
		return step4;
	}

	static ShuttleStep5Activity step5(Activity from) throws Exception {
		ShuttleStep5Activity step5 = next(from, ShuttleStep5Activity.class);
		// Step 5's loading dialog is the field named dialog, not loadingDialog.
		Backend.waitFor(() -> !step5.dialog.isShowing());
		return step5;
	}

	/** On the passenger screen Step 5 opens: the booker's own details taken, then the form handed back. */
	static void passengerIsTheBooker(ShuttleStep5Activity step5, String count) throws Exception {
		Intent request = tapForResult(step5, R.id.shuttleorder_layout_btnorder);
		ShuttlePassengerActivity passenger = Robolectric.buildActivity(ShuttlePassengerActivity.class, request).setup().get();
		Backend.waitFor(() -> !passenger.progressDialog.isShowing());
		// Copies the booker's own details into the passenger form before the seat count is set.
		passenger.findViewById(R.id.ll_same_pre_man).performClick();
		passenger.seatCountEdit.setText(count);
		passenger.findViewById(R.id.btn_submit).performClick();
		returnResult(step5, request, passenger);
	}

	/** Submits Step 5 and gives what the app did next: Step 6's intent, or null. */
	static Intent submit(ShuttleStep5Activity step5) throws Exception {
		step5.findViewById(R.id.shuttlesubmit_btn).performClick();
		Backend.waitFor(() -> !step5.dialog.isShowing());
		// Null when the submit started nothing.
		return shadowOf(step5).getNextStartedActivity();
	}

	/** The back end's record of an order. */
	@SuppressWarnings("unchecked")
	static JSONObject order(String orderSN) throws Exception {
		// Reads the static orders list of mobileservice.Data by reflection; setAccessible lets it
		// be read whatever its access.
		java.lang.reflect.Field orders = Class.forName("mobileservice.Data").getDeclaredField("orders");
		orders.setAccessible(true);
		// A linear search on OrderSN that gives null when no order matches; the cast of the raw
		// list is what the unchecked warning is suppressed for.
		for (JSONObject order : (java.util.List<JSONObject>) orders.get(null)) {
			if (order.getString("OrderSN").equals(orderSN)) {
				return order;
			}
		}
		return null;
	}
}
