/*
 * Drives the bill screens against the test backend and checks what they show and how they cancel.
 * Each test makes a new customer and orders through the Bills helpers, opens the bill list, and
 * waits through Backend.waitFor until lists and detail screens have filled before asserting,
 * because the screens load off the main thread. The status reader and the cancel helper are shared
 * by the tests. The last test opens one order on two detail screens and cancels from both, to
 * check that the server refuses the second cancel.
 */
package com.sellavia.top1.myTop1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.cache.DateUtils;
import com.sellavia.top1.model.Coupon;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The bill list, the self-drive bill (its store, cancel), the shuttle bill (cancel), and the cancel rules. */
@RunWith(RobolectricTestRunner.class)
public class MyTop1BillTest {
	/**
	 * Runs before every test, so every call in a test reaches a running backend.
	 */
	@Before
	public void startBackend() throws Exception {
		Backend.start();
	}

	/** The order's status as the list shows it. */
	private static String status(ListView list, String orderSN) {
		// Bills.row gives the order's row index, which is used as the adapter position. The list's
		// items are Coupon objects, and getValidUntil carries the status text that the row shows.
		return ((Coupon) list.getAdapter().getItem(Bills.row(list, orderSN))).getValidUntil();
	}

	/** Taps the detail's cancel button and confirms. */
	private static void cancel(Activity detail, int button) {
		detail.findViewById(button).performClick();
		// Cancelling asks for confirmation first, and pressing the positive button of the latest
		// alert dialog gives it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the click queued, so the cancel request has started
		// before the caller begins waiting.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theBillListShowsBothTabsOpensABillAndReloadsOnReturn() throws Exception {
		// A new customer means the lists hold only the two orders made here.
		String customer = Bills.newCustomer();
		String orderSN = Bills.selfDriveOrder(customer, 1, 0), shuttleSN = Bills.shuttleOrder(customer);
		MyTop1BillActivity bills = Bills.billList(customer);
		ListView selfDrive = bills.findViewById(R.id.selfdrive_list);
		// A row index of 0 means the order is the first row. Waiting lets the list arrive from the
		// server before the status is read.
		Backend.waitFor(() -> Bills.row(selfDrive, orderSN) == 0);
		assertEquals("待支付", status(selfDrive, orderSN));

		// Switching to the shuttle tab hides the self-drive layout, which is checked once the
		// shuttle list has loaded.
		bills.findViewById(R.id.shuttle_tab).performClick();
		ListView shuttle = bills.findViewById(R.id.shuttle_list);
		Backend.waitFor(() -> Bills.row(shuttle, shuttleSN) == 0);
		assertEquals(View.GONE, bills.findViewById(R.id.selfdrive_layout).getVisibility());
		// Tapping a shuttle order starts the shuttle detail for a result. The test reads only the
		// started intent and does not build that screen.
		Bills.tapOrder(shuttle, shuttleSN);
		assertEquals(MyTop1ShuttleBillActivity.class.getName(),
				shadowOf(bills).getNextStartedActivityForResult().intent.getComponent().getClassName());
		bills.findViewById(R.id.selfdrive_tab).performClick();
		assertEquals(View.VISIBLE, bills.findViewById(R.id.selfdrive_layout).getVisibility());

		// The self-drive detail gets the order number and the status shown in the row as extras.
		Bills.tapOrder(selfDrive, orderSN);
		Intent detail = shadowOf(bills).getNextStartedActivityForResult().intent;
		assertEquals(MyTop1SelfDriveBillActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(orderSN, detail.getStringExtra("orderSN"));
		assertEquals("待支付", detail.getStringExtra("orderStatus"));
		// Cancels the order on the server directly, so the list can only show the change after it
		// reads the order again.
		TopOneApi.callSoap("SelfPreBillCancel", new SignedRequest().addParam("orderSN", orderSN)
				.fillRequest(new SoapObject("http://www.carhire.example/", "SelfPreBillCancel")));
		// Handing RESULT_OK back for the detail intent makes the list reload. The wait passes only
		// once the reloaded row shows the cancelled status.
		shadowOf(bills).receiveResult(detail, Activity.RESULT_OK, null);
		Backend.waitFor(() -> "已取消".equals(status(selfDrive, orderSN)));
	}

	@Test
	public void theSelfDriveBillShowsItsDailyPricesOpensTheStoreAndCancels() throws Exception {
		String customer = Bills.newCustomer();
		String orderSN = Bills.selfDriveOrder(customer, 1, 0);
		MyTop1BillActivity bills = Bills.billList(customer);
		Bills.tapOrder(bills.findViewById(R.id.selfdrive_list), orderSN);
		MyTop1SelfDriveBillActivity bill = Bills.next(bills, MyTop1SelfDriveBillActivity.class);
		// The content view stays hidden until the bill has loaded, so the fields are read only
		// after it shows.
		Backend.waitFor(() -> bill.findViewById(R.id.content).getVisibility() == View.VISIBLE);
		assertEquals("国贸店", Bills.text(bill, R.id.pickup_store));
		assertEquals("大众朗逸(3厢/5座)", Bills.text(bill, R.id.car_info));
		assertEquals("到店支付 总额：", Bills.text(bill, R.id.pay_type_label));
		// The first-week row has one child per weekday, indexed from Sunday at 0, because
		// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). For example, a Saturday
		// pickup checks child 6 for the weekend price 238, and a Tuesday pickup checks child 2 for
		// 198.
		Calendar pickup = Calendar.getInstance();
		pickup.setTime(DateUtils.parseDate(Bills.text(bill, R.id.pickup_time)));
		int weekday = pickup.get(Calendar.DAY_OF_WEEK);
		LinearLayout firstWeek = bill.findViewById(R.id.first_week);
		assertEquals(weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY ? "238" : "198",
				((TextView) firstWeek.getChildAt(weekday - 1)).getText().toString());

		// Tapping the pickup row opens the store screen. Its progress dialog closing marks the
		// store details as loaded.
		bill.findViewById(R.id.pickup_layout).performClick();
		MyTop1SelfDriveStoreActivity store = Bills.next(bill, MyTop1SelfDriveStoreActivity.class);
		Backend.waitFor(() -> !store.progressDialog.isShowing());
		assertEquals("国贸店", Bills.text(store, R.id.txt_store_name));
		assertEquals("营业时间：08:00 - 20:00", Bills.text(store, R.id.txt_store_time));

		// A successful cancel finishes the detail with RESULT_OK, which is what makes an opening
		// list reload.
		cancel(bill, R.id.cancel_order_button);
		Backend.waitFor(bill::isFinishing);
		assertEquals("您已成功取消该订单", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(bill).getResultCode());
	}

	@Test
	public void theShuttleBillShowsTheTripAndCancels() throws Exception {
		String customer = Bills.newCustomer();
		String orderSN = Bills.shuttleOrder(customer);
		MyTop1BillActivity bills = Bills.billList(customer);
		bills.findViewById(R.id.shuttle_tab).performClick();
		Bills.tapOrder(bills.findViewById(R.id.shuttle_list), orderSN);
		MyTop1ShuttleBillActivity bill = Bills.next(bills, MyTop1ShuttleBillActivity.class);
		// The detail layout turns visible only after the shuttle bill has loaded.
		Backend.waitFor(() -> bill.findViewById(R.id.detail_layout).getVisibility() == View.VISIBLE);
		assertEquals("日租", Bills.text(bill, R.id.time_category));
		assertEquals("8小时", Bills.text(bill, R.id.txt_use_hour));
		assertEquals("480", Bills.text(bill, R.id.return_score_tips));
		assertEquals("李娜", Bills.text(bill, R.id.name_departure));
		assertEquals(View.VISIBLE, bill.findViewById(R.id.order_shuttle_buttons).getVisibility());

		// Same confirm-and-idle cancel as the self-drive bill, through the shuttle screen's own
		// button.
		cancel(bill, R.id.shuttle_cancel_button);
		Backend.waitFor(bill::isFinishing);
		assertEquals("您已成功取消该订单", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(bill).getResultCode());
	}

	@Test
	public void aCancelledOrderIsRefused() throws Exception {
		// Uses the seed customer, not a new one, and saves its id under "EncryptCustID" in the
		// "Customer" preferences, because both detail screens are built directly rather than from
		// the list.
		String orderSN = Bills.selfDriveOrder(MyTop1LoginTest.SEED_ID, 1, 0);
		RuntimeEnvironment.getApplication().getSharedPreferences("Customer", 0).edit()
				.putString("EncryptCustID", MyTop1LoginTest.SEED_ID).commit();
		// The same intent builds both screens, so both hold the same order in its unpaid state.
		Intent open = new Intent().putExtra("orderSN", orderSN).putExtra("orderType", 1).putExtra("orderStatus", "待支付");
		// One after the other, each until its screen shows the bill (and so its cancel button
		// works): the app's date formats are shared and not safe on two threads at once.
		MyTop1SelfDriveBillActivity first = Robolectric.buildActivity(MyTop1SelfDriveBillActivity.class, open).setup().get();
		Backend.waitFor(() -> first.findViewById(R.id.content).getVisibility() == View.VISIBLE);
		MyTop1SelfDriveBillActivity second = Robolectric.buildActivity(MyTop1SelfDriveBillActivity.class, open).setup().get();
		Backend.waitFor(() -> second.findViewById(R.id.content).getVisibility() == View.VISIBLE);

		// The first cancel succeeds and finishes its screen.
		cancel(first, R.id.cancel_order_button);
		Backend.waitFor(first::isFinishing);

		// The second screen still shows the order as cancellable. Its request is refused by the
		// server, its progress dialog closes on the answer, the server's message is toasted, and
		// the screen stays open.
		cancel(second, R.id.cancel_order_button);
		Backend.waitFor(() -> !second.progressDialog.isShowing());
		assertEquals("该订单已取消", ShadowToast.getTextOfLatestToast());
		assertFalse(second.isFinishing());
	}
}
