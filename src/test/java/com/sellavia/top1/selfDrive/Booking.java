/*
 * Drives the self-drive booking screens as a user would, from MainActivity onward. Each stepN
 * helper builds on the one before: step1 opens the tab, step2 chooses a store and tomorrow's date
 * and submits, step3 logs in and picks a model, step4 skips the promotions and waits for the order
 * confirmation to load. Screens opened for a result are answered by hand through the host's shadow
 * with receiveResult, while plain starts are awaited with Backend.waitFor and then built from
 * their intent. Every wait needs Backend.start to have run, and a login is only the id saved in
 * the Customer preferences.
 */
package com.sellavia.top1.selfDrive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.cache.DateUtils;
import com.sellavia.top1.common.MainActivity;
import com.sellavia.top1.model.Item;
import com.sellavia.top1.model.Merchant;
import com.sellavia.top1.model.Notice;

import java.util.Calendar;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: the self-drive screens driven as a user would, from the app's start. */
final class Booking {
	/** The seed customer's encrypted id, the app's record of a login. */
	static final String CUSTOMER = "6F1C2B9A0E5D4C7B8A3F2E1D0C9B8A71";

	private Booking() {
	}

	/**
	 * Saving the seed customer's id is all a login is to the app, so no login screen is needed.
	 */
	static void logIn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("Customer", 0).edit()
				.putString("EncryptCustID", CUSTOMER).commit();
	}

	/** The self-drive tab, opened from the home screen's big button. */
	static SelfDriveStep1Activity step1() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.leftBtn).performClick();
		return Backend.openCurrentTab(main, SelfDriveStep1Activity.class);
	}

	/** Runs what the screens posted (a dialog's dismiss listener, a dialog button's click). */
	static void idle() {
		// Work posted to the main looper runs only when it is idled here, so callers idle after a
		// dialog's button before checking its effect.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The day n days from today, as the calendar hands it back. */
	static String day(int n) {
		// Counts from the current date; Calendar.add rolls over month and year ends, so n = 1 on a
		// month's last day gives the next month's first.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, n);
		return DateUtils.formatDay(day);
	}

	/** Waits for the screen the activity starts, checks its class and opens it. */
	static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		Intent intent = started(from);
		// The class check makes a wrong screen fail here rather than later as a bad cast or
		// missing view.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The screen the activity opened for a result (taken off both of the host's lists of started screens). */
	static Intent opened(Activity from) {
		// A start for a result is recorded on both lists; taking it off the plain list too keeps a
		// later started or next from handing back this intent instead of the screen that follows.
		shadowOf(from).getNextStartedActivity();
		return shadowOf(from).getNextStartedActivityForResult().intent;
	}

	static Intent started(Activity from) throws Exception {
		// peek leaves the intent in place while waiting, so it is taken off only once it is there.
		Backend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	/** The first row of the list whose item matches, once the list shows one. */
	static int row(ListView list, Predicate<Object> match) throws Exception {
		// A one-element array lets the lambda hand the matching index out; it stays -1 until a row
		// matches.
		int[] found = { -1 };
		Backend.waitFor(() -> {
			// The adapter is checked on every pass because the list may have none until the
			// screen's data arrives.
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				if (match.test(list.getAdapter().getItem(i))) {
					found[0] = i;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/** Taps a row of the list and gives the row's view. */
	static View tap(ListView list, int position) {
		// Runs posted layout work first so the list's children match its adapter.
		idle();
		// Children are numbered from the first visible row, so row 5 with row 2 first visible is
		// child 3.
		View view = list.getChildAt(position - list.getFirstVisiblePosition());
		if (view == null) {
			// A row out of view has no child, so the adapter builds a detached view that takes the
			// click without being on screen.
			view = list.getAdapter().getView(position, null, list);
		}
		list.performItemClick(view, position, list.getItemIdAtPosition(position));
		return view;
	}

	/** In the open store chooser: the city's row, then the store's row; the detail panel shows. */
	static void showStore(SelfDriveChooseStoreActivity chooser, String city, String store) throws Exception {
		ListView cities = chooser.findViewById(R.id.branchList), stores = chooser.findViewById(R.id.storeList);
		Backend.waitFor(() -> chooser.adapter != null); // the current city's stores, loaded at the start
		// Cities are Notice items matched by content and stores Item objects matched by code; the
		// city tap fills the store list, which row waits for.
		tap(cities, row(cities, item -> ((Notice) item).getContent().equals(city)));
		tap(stores, row(stores, item -> ((Item) item).getCode().equals(store)));
	}

	/** Taps a store row of Step 1, chooses the store in the chooser and hands its result back. */
	static void chooseStore(SelfDriveStep1Activity step1, int storeRow, String city, String store) throws Exception {
		step1.findViewById(storeRow).performClick();
		Intent open = opened(step1);
		SelfDriveChooseStoreActivity chooser = Robolectric.buildActivity(SelfDriveChooseStoreActivity.class, open).setup().get();
		showStore(chooser, city, store);
		chooser.findViewById(R.id.chooseStoreButton).performClick();
		// No activity stack returns the chooser's result, so it is handed to Step 1 by hand with
		// the request's intent.
		shadowOf(step1).receiveResult(open, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
	}

	/** Taps a date row of Step 1; the calendar hands back the day. */
	static void chooseDate(SelfDriveStep1Activity step1, int dateRow, String day) {
		step1.findViewById(dateRow).performClick();
		Intent open = opened(step1);
		// The calendar screen is never built; the test answers for it with the day in the
		// selectedDate extra.
		shadowOf(step1).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("selectedDate", day));
	}

	/** Step 1 filled (the store, tomorrow at its opening time, two days) and submitted: Step 2. */
	static SelfDriveStep2Activity step2(String city, String store) throws Exception {
		SelfDriveStep1Activity step1 = step1();
		chooseStore(step1, R.id.pickupStoreLayout, city, store);
		// Only the pickup date is chosen; the return date and both times stay as Step 1 fills
		// them.
		chooseDate(step1, R.id.pickupDateLayout, day(1));
		step1.findViewById(R.id.step1SubmitButton).performClick();
		return next(step1, SelfDriveStep2Activity.class);
	}

	/** Taps the car model's row of Step 2. */
	static void chooseModel(SelfDriveStep2Activity step2, String model) throws Exception {
		ListView cars = step2.findViewById(R.id.carList);
		// Car models are Merchant items whose getCity holds the model's name.
		tap(cars, row(cars, item -> ((Merchant) item).getCity().equals(model)));
	}

	/** Logged in, through Steps 1 and 2 to the promotions of the model at the store. */
	static SelfDriveStep3Activity step3(String city, String store, String model) throws Exception {
		logIn();
		SelfDriveStep2Activity step2 = step2(city, store);
		chooseModel(step2, model);
		return next(step2, SelfDriveStep3Activity.class);
	}

	/** Through Step 3 without a promotion to the order confirmation, its e-coupons loaded. */
	static SelfDriveStep4Activity step4(String city, String store, String model) throws Exception {
		SelfDriveStep3Activity step3 = step3(city, store, model);
		// Step 3 shows loadingDialog while it fetches its offers; next is tapped only once that
		// dialog is gone.
		Backend.waitFor(() -> !step3.loadingDialog.isShowing());
		step3.findViewById(R.id.nextButton).performClick();
		SelfDriveStep4Activity step4 = next(step3, SelfDriveStep4Activity.class);
		// Returned only once the confirmation has finished loading, so callers can open its
		// e-coupons at once.
		Backend.waitFor(() -> !step4.loadingDialog.isShowing());
		return step4;
	}
}
