/*
 * Drives the self-drive booking screens under Robolectric and checks the rules the app applies.
 * These cover which city the store chooser lists first and the distance it shows to a store, how a
 * pickup picked for today moves once the store has closed, and which return times the server
 * refuses. They also cover how the step-four sum is reduced, and that a second order for the same
 * car is refused. Each test builds screens through Booking helpers and reads their views and
 * toasts. Anything a server answer fills in is read only after the screen's loading dialog has
 * closed.
 */
package com.sellavia.top1.selfDrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.model.Item;
import com.sellavia.top1.model.Notice;
import com.sellavia.top1.widget.TimePickerDialog;
import com.sellavia.top1.widget.wheel.WheelView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the self-drive jobs rest on: the current city, the closing-hour, date and business-hours rules, the payable sum, the refusal of an order. */
@RunWith(RobolectricTestRunner.class)
public class SelfDriveRulesTest {

	/**
	 * JUnit runs this before every test, so each test begins with Backend.start() already called.
	 */
	@Before
	public void startBackend() throws Exception {
		Backend.start();
	}

	private static double amount(Activity screen, int id) {
		// Strips every character but digits and dots before parsing, so a text such as ¥1,234.50
		// becomes 1234.50. A text holding two dots would make parseDouble throw.
		return Double.parseDouble(Booking.text(screen, id).replaceAll("[^0-9.]", ""));
	}

	@Test
	public void theChooserPutsTheCityNearestTheUserFirstWithTheDistanceToItsStores() throws Exception {
		// A fixed last-known GPS location in the shadow LocationManager keeps the city order and
		// the distances the same on any machine. It is set before the chooser is built, so the
		// chooser can find it when it starts.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLongitude(121.47);
		here.setLatitude(31.23);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		SelfDriveStep1Activity step1 = Booking.step1();
		// The chooser below is built from Booking.opened(step1), the request this click leaves on
		// step1.
		step1.findViewById(R.id.pickupStoreLayout).performClick();
		// On a device whose locale writes 121,47 the point still goes to the server as 121.470000.
		SelfDriveChooseStoreActivity chooser = Backend.inLocale(Locale.GERMANY, () -> {
			SelfDriveChooseStoreActivity opened = Robolectric.buildActivity(SelfDriveChooseStoreActivity.class,
					Booking.opened(step1)).setup().get();
			ListView storeList = opened.findViewById(R.id.storeList);
			// Finding 人民广场店 inside the block checks that the store list, filled while the German
			// locale is in force, holds the expected store.
			Booking.row(storeList, store -> ((Item) store).getCode().equals("人民广场店"));
			return opened;
		});
		ListView cities = chooser.findViewById(R.id.branchList), stores = chooser.findViewById(R.id.storeList);
		// The branch list holds Notice rows whose content is the city name. Its first row must be
		// 上海, the city nearest the location set above.
		assertEquals("上海", ((Notice) cities.getAdapter().getItem(0)).getContent());
		// getView with a null convertView builds a fresh row for the store's position, so its
		// distance text can be read without the list being laid out.
		View square = stores.getAdapter().getView(Booking.row(stores, store -> ((Item) store).getCode().equals("人民广场店")), null, stores);
		assertEquals("0.6km", ((TextView) square.findViewById(R.id.tv_store_distance)).getText().toString());
	}

	/** Takes a store that opens at 08:00 and closes at the given time, then picks today. */
	private static void pickTodayAt(SelfDriveStep1Activity step1, String closing) {
		// The hand-built Item carries the opening time in its type field and the closing time in
		// its status field.
		Item store = new Item();
		store.setCode("国贸店");
		store.setType("08:00");
		store.setStatus(closing);
		step1.findViewById(R.id.pickupStoreLayout).performClick();
		// The chooser is never built; step1 instead receives its answer directly, a RESULT_OK with
		// the store under the extra "store", matched to the request the click above left.
		shadowOf(step1).receiveResult(Booking.opened(step1), Activity.RESULT_OK, new Intent().putExtra("store", store));
		// The date is chosen after the store, so the closing-hour rule is applied to today with
		// this store's hours.
		Booking.chooseDate(step1, R.id.pickupDateLayout, Booking.day(0));
	}

	@Test
	public void todayAfterTheStoreClosesThePickupMovesToTomorrowAtOpening() throws Exception {
		// The app reads the day and the hour now: run it where it is now noon, so that the rule
		// meets the same hour whenever the test runs.
		Backend.atLocalTime(12, 0, () -> {
			SelfDriveStep1Activity step1 = Booking.step1();
			pickTodayAt(step1, "10:00");
			// Noon is past the 10:00 close, so the pickup moves from today to tomorrow.
			// substring(8) keeps only the day part of each date string for the comparison.
			assertEquals(Booking.day(1).substring(8), Booking.text(step1, R.id.pickupDay));
			// The return day follows two days after the pickup, here day 3.
			assertEquals(Booking.day(3).substring(8), Booking.text(step1, R.id.returnDay));
			// The moved pickup takes the store's opening time, 08:00.
			assertEquals("08:00", Booking.text(step1, R.id.pickupTime));

			pickTodayAt(step1, "00:00"); // a closing hour of 00 counts as 23
			// With the closing hour read as 23, noon is still before closing, so the pickup stays
			// today and the return lands two days on.
			assertEquals(Booking.day(0).substring(8), Booking.text(step1, R.id.pickupDay));
			assertEquals(Booking.day(2).substring(8), Booking.text(step1, R.id.returnDay));
			return null;
		});
	}

	@Test
	public void theServerRefusesAReturnNotAfterThePickupAndAReturnAfterTheStoreCloses() throws Exception {
		Booking.logIn();
		SelfDriveStep1Activity step1 = Booking.step1();
		Booking.chooseStore(step1, R.id.pickupStoreLayout, "北京", "首都机场店");
		Booking.chooseStore(step1, R.id.returnStoreLayout, "北京", "国贸店");
		// Pickup and return fall on the same day, so the return is not after the pickup and the
		// server must refuse the submit.
		Booking.chooseDate(step1, R.id.pickupDateLayout, Booking.day(1));
		Booking.chooseDate(step1, R.id.returnDateLayout, Booking.day(1));
		step1.findViewById(R.id.step1SubmitButton).performClick();
		// The submit waits on the server; the toast is read only once the loading dialog has
		// closed.
		Backend.waitFor(() -> !step1.loadingDialog.isShowing());
		assertEquals("还车时间必须晚于取车时间", ShadowToast.getTextOfLatestToast());
		// A refused submit starts no next screen.
		assertNull(shadowOf(step1).peekNextStartedActivity());

		Booking.chooseDate(step1, R.id.returnDateLayout, Booking.day(2));
		step1.findViewById(R.id.pickupTime).performClick(); // 21:00: the pickup store is open, the return store closed at 20:00
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		WheelView hours = time.findViewById(R.id.hourTimeWheelView);
		// Moves the hour wheel 13 items on from its current item: from 08:00, one item per hour,
		// that lands on 21:00.
		hours.setCurrentItem(hours.getCurrentItem() + 13);
		time.findViewById(R.id.wheel_header_confirm).performClick();
		// Runs the main looper so the confirmed time reaches step1 before the submit reads it.
		Booking.idle();
		step1.findViewById(R.id.step1SubmitButton).performClick();
		// With the return a day later, step 1 passes and step 2 must have been started.
		SelfDriveStep2Activity step2 = Booking.next(step1, SelfDriveStep2Activity.class);
		Booking.chooseModel(step2, "大众朗逸");
		SelfDriveStep3Activity step3 = Booking.next(step2, SelfDriveStep3Activity.class);
		Backend.waitFor(() -> !step3.loadingDialog.isShowing());
		// The check against the return store's 20:00 close is made on step 3, not step 1. It ends
		// with the toast and a hidden next button.
		assertEquals("还车时间21:00不在门店营业时间08:00-20:00内", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, step3.findViewById(R.id.nextButton).getVisibility());
	}

	@Test
	public void thePayableSumTakesOffTheCouponECouponsPointsThenTheBalanceAndPayingNowOnlyTheBalance() throws Exception {
		SelfDriveStep3Activity step3 = Booking.step3("北京", "国贸店", "大众朗逸");
		step3.findViewById(R.id.titleCoupon).performClick();
		ListView coupons = step3.findViewById(R.id.couponList);
		// The predicate accepts any coupon, so the first row is the one tapped.
		Booking.tap(coupons, Booking.row(coupons, coupon -> true));
		SelfDriveStep4Activity step4 = Booking.next(step3, SelfDriveStep4Activity.class);
		Backend.waitFor(() -> !step4.loadingDialog.isShowing());
		// The first price option is selected; under the second, the coupon and points rows are
		// hidden, as the end of this test checks.
		step4.findViewById(R.id.first_price_layout).performClick();
		step4.findViewById(R.id.coupon_row).performClick();
		ItemListDialog elecCoupons = (ItemListDialog) ShadowDialog.getLatestDialog();
		// Raises the first e-coupon's count by one before confirming.
		Booking.tap(elecCoupons.findViewById(R.id.adltplst), 0).findViewById(R.id.order_increase).performClick();
		elecCoupons.findViewById(R.id.confirm_button).performClick();
		step4.findViewById(R.id.ticket_row).performClick();
		PointsInputDialog points = (PointsInputDialog) ShadowDialog.getLatestDialog();
		((TextView) points.findViewById(R.id.points_edit)).setText("99999999999"); // more than an int: the most that can be used
		points.findViewById(R.id.confirm_button).performClick();
		// The dialog must clamp the entry to the sale amount with its last two digits dropped,
		// e.g. sales of 12345 allow 12300.
		assertEquals(String.valueOf(step4.selfDriveBill.getSales() / 100 * 100), ((TextView) points.findViewById(R.id.points_edit)).getText().toString());
		((TextView) points.findViewById(R.id.points_edit)).setText("300");
		points.findViewById(R.id.confirm_button).performClick();
		Booking.idle();

		// The bill's getRating() supplies the balance the sum is checked against.
		double total = amount(step4, R.id.daily_price_textView), balance = step4.selfDriveBill.getRating();
		assertEquals("-40", Booking.text(step4, R.id.discount_amount_text));
		assertEquals("-50", Booking.text(step4, R.id.couponAmountText));
		assertEquals("-3", Booking.text(step4, R.id.pointsTicketText));
		// Expected sums: the discount 40, the coupon 50 and the points 3 come off first, then the
		// balance covers as much of the rest as it can. For example, a total of 500 with a balance
		// of 100 gives due 407, deducted 100 and payable 307.
		double due = total - 40 - 50 - 3, deducted = Math.min(balance, due);
		assertEquals(deducted, amount(step4, R.id.coupon_deduct_text), 0);
		assertEquals(due - deducted, amount(step4, R.id.payable_text), 0);

		// Under the pay-now option only the balance is taken off the pay-now price.
		step4.findViewById(R.id.second_price_layout).performClick();
		double payNow = amount(step4, R.id.long_term_price_textView);
		assertEquals(payNow - Math.min(balance, payNow), amount(step4, R.id.payable_text), 0);
		assertEquals(View.GONE, step4.findViewById(R.id.coupon_row).getVisibility());
		assertEquals(View.GONE, step4.findViewById(R.id.ticket_row).getVisibility());
	}

	@Test
	public void anOrderForTheLastCarLeftIsRefusedWithTheReason() throws Exception {
		// Both step-four screens are built for the same store and model before either order is
		// sent.
		SelfDriveStep4Activity first = Booking.step4("上海", "人民广场店", "本田飞度");
		SelfDriveStep4Activity second = Booking.step4("上海", "人民广场店", "本田飞度");
		first.findViewById(R.id.first_price_layout).performClick();
		first.findViewById(R.id.submit_button).performClick();
		// The first order goes through and starts step 5.
		assertEquals(SelfDriveStep5Activity.class.getName(), Booking.started(first).getComponent().getClassName());

		second.findViewById(R.id.first_price_layout).performClick();
		second.findViewById(R.id.submit_button).performClick();
		Backend.waitFor(() -> !second.loadingDialog.isShowing());
		// The second order is refused with the server's reason, and no screen is started.
		assertEquals("该车型已租满，请重新选择", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(second).peekNextStartedActivity());
	}
}
