/*
 * Walks the self-drive hire from the app's start through the store chooser and Steps 1 to 5
 * against the local backend, reaching each step with the Booking helpers. Steps hand the order on
 * as a CarDetail in the SelfDriveBill extra, so the tests read that extra off each started intent
 * to see what a step passed along. Dialogs are reached through ShadowDialog or ShadowAlertDialog,
 * and their posted clicks are run with Booking.idle before their effect is checked. The Step 4
 * test also reads the customer's profile straight from TopOneApi before and after submitting to
 * measure what the order spent.
 */
package com.sellavia.top1.selfDrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.model.CarDetail;
import com.sellavia.top1.model.Merchant;
import com.sellavia.top1.model.Notice;
import com.sellavia.top1.model.Place;
import com.sellavia.top1.model.Profile;
import com.sellavia.top1.myTop1.MyTop1CreditCardAddActivity;
import com.sellavia.top1.myTop1.MyTop1LoginActivity;
import com.sellavia.top1.myTop1.MyTop1SelfDriveBillActivity;
import com.sellavia.top1.widget.CalendarPickerActivity;
import com.sellavia.top1.widget.TimePickerDialog;
import com.sellavia.top1.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Self-drive hire from the app's start: the store chooser and Steps 1 to 5, one test each. */
@RunWith(RobolectricTestRunner.class)
public class SelfDriveJobsTest {

	@Before
	public void startBackend() throws Exception {
		Backend.start();
	}

	@Test
	public void theStoreChooserFiltersCitiesByLetterShowsAStoreAndHandsItBack() throws Exception {
		SelfDriveStep1Activity step1 = Booking.step1();
		// The chooser is opened for a result, so opened takes its intent off Step 1.
		step1.findViewById(R.id.pickupStoreLayout).performClick();
		Intent open = Booking.opened(step1);
		SelfDriveChooseStoreActivity chooser = Robolectric.buildActivity(SelfDriveChooseStoreActivity.class, open).setup().get();
		ListView letters = chooser.findViewById(R.id.cityList), cities = chooser.findViewById(R.id.branchList);
		// Used only to wait until the city list has loaded.
		Booking.row(cities, city -> ((Notice) city).getContent().equals("北京"));
		assertEquals("北京", ((Notice) cities.getAdapter().getItem(0)).getContent()); // the current city comes first

		// Tapping the letter narrows the city list to the cities filed under it; the test expects
		// exactly the two it names, in that order.
		Booking.tap(letters, Booking.row(letters, letter -> letter.equals("S")));
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < cities.getAdapter().getCount(); i++) {
			names.add(((Notice) cities.getAdapter().getItem(i)).getContent());
		}
		assertEquals(List.of("上海", "深圳"), names);

		// Tapping the store fills and shows the detail panel from the store's record.
		Booking.showStore(chooser, "上海", "虹桥机场店");
		assertEquals(View.VISIBLE, chooser.findViewById(R.id.detail).getVisibility());
		assertEquals("虹桥机场店", Booking.text(chooser, R.id.storeName));
		assertEquals("营业时间：07:00 - 00:00", Booking.text(chooser, R.id.businessHours));
		assertEquals("上海市长宁区虹桥机场T2航站楼到达层", Booking.text(chooser, R.id.storeAddress));
		assertEquals("T2到达层P6停车库", Booking.text(chooser, R.id.storeRemark));
		ImageView photo = chooser.findViewById(R.id.storeImage);
		// The photo loads after the panel is shown, hence the wait.
		Backend.waitFor(() -> photo.getDrawable() != null);

		chooser.findViewById(R.id.storePhoneLayout).performClick();
		// The phone row asks before calling; the positive button's work is posted, so idle runs it
		// before the call intent can be taken.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Booking.idle();
		Intent call = Booking.started(chooser);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:021-62681234", call.getDataString());

		chooser.findViewById(R.id.chooseStoreButton).performClick();
		// Choose hands the store back with RESULT_OK; Step 1 fills both the pickup and the return
		// store with it, as no return store was chosen yet.
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		shadowOf(step1).receiveResult(open, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
		assertEquals("虹桥机场店", Booking.text(step1, R.id.pickupStoreName));
		assertEquals("虹桥机场店", Booking.text(step1, R.id.returnStoreName));
	}

	@Test
	public void step1TakesStoresDateAndTimeAndGoesOnWhenTheServerAllows() throws Exception {
		// atLocalTime builds Step 1 with the clock at 10:50, so its default pickup time is known.
		SelfDriveStep1Activity step1 = Backend.atLocalTime(10, 50, Booking::step1);
		assertEquals("15:00", Booking.text(step1, R.id.pickupTime)); // four hours on is 14:50, whose slot is the next hour
		step1.findViewById(R.id.pickupDateLayout).performClick(); // no store yet: no calendar
		assertEquals("请先选择租车门店！", ShadowToast.getTextOfLatestToast());
		Booking.chooseStore(step1, R.id.pickupStoreLayout, "北京", "首都机场店");
		Booking.chooseStore(step1, R.id.returnStoreLayout, "北京", "国贸店");
		assertEquals("首都机场店", Booking.text(step1, R.id.pickupStoreName));
		assertEquals("国贸店", Booking.text(step1, R.id.returnStoreName));

		// With a store chosen the date row opens CalendarPickerActivity with type 1.
		step1.findViewById(R.id.pickupDateLayout).performClick();
		Intent calendar = Booking.opened(step1);
		assertEquals(CalendarPickerActivity.class.getName(), calendar.getComponent().getClassName());
		assertEquals(1, calendar.getIntExtra("type", 0));
		shadowOf(step1).receiveResult(calendar, Activity.RESULT_OK,
				new Intent().putExtra("selectedDate", Booking.day(1)));
		// The day strings from index 8 on are compared with the day rows; the return day, two days
		// after pickup, is day(3).
		assertEquals(Booking.day(1).substring(8), Booking.text(step1, R.id.pickupDay));
		assertEquals(Booking.day(3).substring(8), Booking.text(step1, R.id.returnDay));
		assertEquals("08:00", Booking.text(step1, R.id.pickupTime)); // another day: the store's opening time

		step1.findViewById(R.id.pickupTime).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		WheelView hours = time.findViewById(R.id.hourTimeWheelView), minutes = time.findViewById(R.id.minuteTimeWheelView);
		// Two steps on each wheel take 08:00 to 10:30, and the return time follows the pickup
		// time.
		hours.setCurrentItem(hours.getCurrentItem() + 2);
		minutes.setCurrentItem(minutes.getCurrentItem() + 2);
		time.findViewById(R.id.wheel_header_confirm).performClick();
		Booking.idle();
		assertEquals("10:30", Booking.text(step1, R.id.pickupTime));
		assertEquals("10:30", Booking.text(step1, R.id.returnTime));
		assertEquals(Booking.day(1).substring(8), Booking.text(step1, R.id.pickupDay)); // the time leaves the date

		step1.findViewById(R.id.step1SubmitButton).performClick();
		// The bill's getCategoryAndSize and getSeriesAndModel hold the pickup and return day
		// joined with the chosen time.
		CarDetail bill = (CarDetail) Booking.started(step1).getSerializableExtra("SelfDriveBill");
		assertEquals(Booking.day(1) + " 10:30", bill.getCategoryAndSize());
		assertEquals(Booking.day(3) + " 10:30", bill.getSeriesAndModel());
		assertEquals(101, bill.getPricingType());
		assertEquals(102, bill.getBags());
	}

	@Test
	public void step2ListsTheModelsSortsThemAndAsksALoggedOutUserToLogIn() throws Exception {
		SelfDriveStep2Activity step2 = Booking.step2("北京", "首都机场店");
		ListView cars = step2.findViewById(R.id.carList);
		// Any row ends the wait; this store then shows four models.
		Booking.row(cars, car -> true);
		assertEquals(4, cars.getAdapter().getCount());
		Backend.waitFor(() -> ((ImageView) cars.getChildAt(0).findViewById(R.id.icon_image)).getDrawable() != null);

		// Each sort button reorders the adapter in place, changing which model comes first.
		step2.findViewById(R.id.sortDescending).performClick();
		assertEquals("别克GL8", ((Merchant) cars.getAdapter().getItem(0)).getCity());
		step2.findViewById(R.id.sortAscending).performClick();
		assertEquals("本田飞度", ((Merchant) cars.getAdapter().getItem(0)).getCity());

		Booking.chooseModel(step2, "别克GL8"); // none left at this store
		assertEquals("该车型已租满！", ShadowToast.getTextOfLatestToast());
		Booking.chooseModel(step2, "大众朗逸");
		// Logged out, choosing a model starts the login screen with Type 1 and the bill, whose
		// getColor holds the chosen model.
		Intent login = Booking.started(step2);
		assertEquals(MyTop1LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(1, login.getIntExtra("Type", 0));
		assertEquals("大众朗逸", ((CarDetail) login.getSerializableExtra("SelfDriveBill")).getColor());

		Booking.logIn();
		// After Booking.logIn the same choice goes straight on to Step 3.
		Booking.chooseModel(step2, "大众朗逸");
		assertEquals(SelfDriveStep3Activity.class.getName(), Booking.started(step2).getComponent().getClassName());
	}

	@Test
	public void step3OffersActivitiesAndCouponsToJoinTakeOrSkip() throws Exception {
		SelfDriveStep3Activity step3 = Booking.step3("北京", "国贸店", "大众朗逸");
		ListView activities = step3.findViewById(R.id.promoList), coupons = step3.findViewById(R.id.couponList);
		// Waits for the activities to load; the discount layout is then shown.
		Booking.row(activities, activity -> true);
		assertEquals(View.VISIBLE, step3.findViewById(R.id.discountLayout).getVisibility());

		// Tapping an activity row expands its description; the row's button joins it and starts
		// Step 4 with the activity in getPickup and no coupon.
		View row = Booking.tap(activities, 0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.description_block).getVisibility());
		row.findViewById(R.id.expand_collapse_button).performClick();
		CarDetail joined = (CarDetail) Booking.started(step3).getSerializableExtra("SelfDriveBill");
		assertEquals("自驾返现5%", joined.getPickup().getTitle());
		assertNull(joined.getPriceInfo());

		// The coupon title switches away from the activity list, hiding it.
		step3.findViewById(R.id.titleCoupon).performClick();
		assertEquals(View.VISIBLE, step3.findViewById(R.id.empty).getVisibility());
		assertEquals(View.GONE, step3.findViewById(R.id.promoListLayout).getVisibility());
		// Taking a coupon starts Step 4 with it in getPriceInfo and no activity.
		Booking.tap(coupons, Booking.row(coupons, coupon -> true));
		CarDetail taken = (CarDetail) Booking.started(step3).getSerializableExtra("SelfDriveBill");
		assertEquals("自驾周末立减券", taken.getPriceInfo().getCarrier());
		assertNull(taken.getPickup());

		// Next with nothing chosen carries neither an activity nor a coupon.
		step3.findViewById(R.id.nextButton).performClick();
		CarDetail skipped = (CarDetail) Booking.started(step3).getSerializableExtra("SelfDriveBill");
		assertNull(skipped.getPickup());
		assertNull(skipped.getPriceInfo());
	}

	@Test
	public void step4TakesThePaymentModeECouponsAndPointsAndSavesTheOrder() throws Exception {
		SelfDriveStep4Activity step4 = Booking.step4("北京", "国贸店", "大众朗逸");
		// Submitting before a payment mode is chosen is refused; first_price_layout then chooses
		// one.
		step4.findViewById(R.id.submit_button).performClick();
		assertEquals("请您先选择现在支付或到店支付！", ShadowToast.getTextOfLatestToast());
		step4.findViewById(R.id.first_price_layout).performClick();

		step4.findViewById(R.id.coupon_row).performClick();
		ItemListDialog coupons = (ItemListDialog) ShadowDialog.getLatestDialog();
		ListView rows = coupons.findViewById(R.id.adltplst);
		// The row's increase button takes one e-coupon; the confirm's result is posted, so idle
		// runs it before the amount is read.
		Booking.tap(rows, 0).findViewById(R.id.order_increase).performClick();
		coupons.findViewById(R.id.confirm_button).performClick();
		Booking.idle();
		assertEquals("-50", Booking.text(step4, R.id.couponAmountText));

		step4.findViewById(R.id.ticket_row).performClick();
		PointsInputDialog points = (PointsInputDialog) ShadowDialog.getLatestDialog();
		((TextView) points.findViewById(R.id.points_edit)).setText("200");
		points.findViewById(R.id.confirm_button).performClick();
		Booking.idle();
		assertEquals("-2", Booking.text(step4, R.id.pointsTicketText));
		String payable = Booking.text(step4, R.id.payable_text);
		// The profile is read straight from the API, so the change made by submitting can be
		// measured without any screen.
		Profile before = TopOneApi.getCustomerDetail(Booking.CUSTOMER);

		step4.findViewById(R.id.submit_button).performClick();
		Intent step5 = Booking.started(step4);
		Profile after = TopOneApi.getCustomerDetail(Booking.CUSTOMER);
		// Submitting takes the 200 points from getFollowing and the deduction shown in
		// coupon_deduct_text from getScore.
		assertEquals(before.getFollowing() - 200, after.getFollowing());
		assertEquals(before.getScore() - Double.parseDouble(Booking.text(step4, R.id.coupon_deduct_text)), after.getScore(), 0);
		assertEquals(SelfDriveStep5Activity.class.getName(), step5.getComponent().getClassName());
		// Step 5 gets the payable amount both as needPay and as the saved result's getDistance;
		// both are formatted with no decimals to match the text.
		assertEquals(payable, String.format("%1$.0f", step5.getDoubleExtra("needPay", -1)));
		assertEquals(payable, String.format("%1$.0f",
				((Place) step5.getSerializableExtra("SelfDrivePreBillSaveResult")).getDistance()));
	}

	@Test
	public void step5ShowsTheOrderAndOpensItsBillAndTheCardPayment() throws Exception {
		SelfDriveStep4Activity step4 = Booking.step4("北京", "国贸店", "大众朗逸");
		step4.findViewById(R.id.first_price_layout).performClick();
		String payable = Booking.text(step4, R.id.payable_text);
		step4.findViewById(R.id.submit_button).performClick();
		SelfDriveStep5Activity step5 = Booking.next(step4, SelfDriveStep5Activity.class);
		// Step 4 finishing when Step 5 starts is what closes the booking steps behind it.
		assertTrue(step4.isFinishing()); // Steps 2-4 are closed
		String orderSN = Booking.text(step5, R.id.orderNo_value);
		// The order number is S followed by ten digits.
		assertTrue(orderSN.matches("S\\d{10}"));
		assertEquals(payable, Booking.text(step5, R.id.pay_amount_value));
		assertEquals("待支付", Booking.text(step5, R.id.pay_status_value));
		// The pay button hands customerDetail to the card screen, so it must have loaded first.
		Backend.waitFor(() -> step5.customerDetail != null);

		step5.findViewById(R.id.order_view).performClick();
		Intent bill = Booking.started(step5);
		assertEquals(MyTop1SelfDriveBillActivity.class.getName(), bill.getComponent().getClassName());
		assertEquals(orderSN, bill.getStringExtra("orderSN"));
		assertEquals(1, bill.getIntExtra("orderType", 0));
		assertEquals("待支付", bill.getStringExtra("orderStatus"));

		step5.findViewById(R.id.pay_view).performClick();
		Intent card = Booking.started(step5);
		assertEquals(MyTop1CreditCardAddActivity.class.getName(), card.getComponent().getClassName()); // the seed customer has no card
		assertEquals(orderSN, card.getStringExtra("orderSN"));
		assertEquals(1, card.getIntExtra("orderType", 0));
		assertEquals(payable, String.format("%1$.0f", card.getDoubleExtra("needPay", -1)));
		assertNotNull(card.getSerializableExtra("CustomerDetail"));

		// Built with no extras, the screen loads its fixed order, whose amount is 410.
		SelfDriveStep5Activity bare = Robolectric.buildActivity(SelfDriveStep5Activity.class).setup().get(); // no extras: its fixed order
		Backend.waitFor(() -> !bare.loadingDialog.isShowing());
		assertEquals("410", Booking.text(bare, R.id.pay_amount_value));
	}
}
