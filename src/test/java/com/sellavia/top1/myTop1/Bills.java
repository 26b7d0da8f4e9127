/*
 * Builds bill and payment test data and opens the bill screens. It registers a fresh customer and
 * places self-drive and shuttle orders by calling the back end's SOAP methods directly, with the
 * same requests the app's screens send. billList reaches the bill list through the member tab, and
 * payWay goes on from that list through an order to its pay screen. Each step waits in next for
 * the started intent before building that activity. The static orders counter spreads the
 * self-drive dates, so successive orders in one run get different days.
 */
package com.sellavia.top1.myTop1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.msp.demo.CopyOfExternalPartner;
import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.model.Coupon;
import com.sellavia.top1.model.Place;
import com.sellavia.top1.model.RegisterResult;
import com.sellavia.top1.model.Transfer;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.ksoap2.serialization.SoapObject;
import org.robolectric.Robolectric;

/** Test helper for the bill and card screens: a fresh customer, orders made through the server's own methods, the screens. */
final class Bills {
	private static int orders;

	private Bills() {
	}

	/** A customer registered as the register screen does it. */
	static String newCustomer() throws Exception {
		// The phone number is 137 followed by the last eight decimal digits of nanoTime,
		// zero-padded. For example, nanoTime 12345678901 leaves 45678901, so each call is likely
		// to register a new number.
		String phone = "137" + String.format("%08d", System.nanoTime() % 100000000);
		SignedRequest request = new SignedRequest().addParam("name", "李娜").addParam("gender", "0")
				.addParam("mobileNo", phone).addParam("identityNo", "").addParam("identityType", "0").addParam("email", "")
				.addParam("password", "123456").addParam("registerEntranceID", "38");
		RegisterResult customer = SoapResponseParser.parseRegisterResult(
				TopOneApi.callSoap("Register", request.fillRequest(new SoapObject("http://www.carhire.example/", "Register"))), "Register");
		return customer.getEncryptCustId();
	}

	/**
	 * A self-drive order as Step 4 saves it: the 大众朗逸 at 国贸店 for two days some weeks ahead,
	 * paid at the store (1) or now (2), with points.
	 */
	static String selfDriveOrder(String customer, int mode, int points) throws Exception {
		Calendar day = Calendar.getInstance();
		// The first order is 15 days ahead, then 18, 21 and so on up to 39, and the tenth goes
		// back to 15. Rent is at 10:00 and return is two days later at the same hour.
		day.add(Calendar.DATE, 15 + 3 * (orders++ % 9));
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd 10:00");
		String rent = format.format(day.getTime());
		day.add(Calendar.DATE, 2);
		SignedRequest request = new SignedRequest().addParam("reservationTypeID", String.valueOf(mode))
				.addParam("encryptCustID", customer).addParam("rentTime", rent).addParam("returnTime", format.format(day.getTime()))
				.addParam("rentCityID", "1").addParam("returnCityID", "1").addParam("rentStoreID", "102")
				.addParam("returnStoreID", "102").addParam("modelID", "1").addParam("canPreRentStatusID", "1")
				.addParam("discountID", "0").addParam("activityCouponStoreInID", "0").addParam("remark", "")
				.addParam("strECoupon", "").addParam("usePoint", String.valueOf(points)).addParam("isUseStoreDiscount", "false");
		Place saved = SoapResponseParser.parsePreSubmitResult(TopOneApi.callSoap("SaveSelfDrivePreBill",
				request.fillRequest(new SoapObject("http://www.carhire.example/", "SaveSelfDrivePreBill"))), "SaveSelfDrivePreBill");
		// A saved bill comes back with an empty address, and its placeName holds the order number,
		// which is returned.
		assertEquals("", saved.getAddress());
		return saved.getPlaceName();
	}

	/** A shuttle order as Step 5 saves it: a day rent in Beijing for 8 hours, days ahead, for one passenger. */
	static String shuttleOrder(String customer) throws Exception {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 3);
		// A day rent from 09:00 to 17:00, three days ahead. The result's title is expected to be
		// empty and its name holds the order number.
		Transfer saved = TopOneApi.saveChauffeurPreBill(1, 4, 2, customer, 1, 0, 1, 0,
				new SimpleDateFormat("yyyy-MM-dd 09:00").format(day.getTime()),
				new SimpleDateFormat("yyyy-MM-dd 17:00").format(day.getTime()), "国贸大厦", "", "", "", 116.461, 39.909, 116.461,
				39.909, 0, "", 1, "李娜", "13712345678", 0, false, "", false, "", "", "", 1, 8.0, 0, 0, 0, "", 0);
		assertEquals("", saved.getTitle());
		return saved.getName();
	}

	/** The bill list, opened from the member tab's bills row. */
	static MyTop1BillActivity billList(String customer) throws Exception {
		MyTop1Activity tab = MyTop1WeiboTest.memberTab(customer);
		tab.findViewById(R.id.bill_line).performClick();
		return next(tab, MyTop1BillActivity.class);
	}

	/** The pay-way screen, opened from the pay button of the self-drive bill that the list opens. */
	static CopyOfExternalPartner payWay(String customer, String orderSN) throws Exception {
		MyTop1BillActivity bills = billList(customer);
		tapOrder(bills.findViewById(R.id.selfdrive_list), orderSN);
		MyTop1SelfDriveBillActivity bill = next(bills, MyTop1SelfDriveBillActivity.class);
		// The bill's details load from the server, so the pay button is only tapped once the
		// content view is visible.
		Backend.waitFor(() -> bill.findViewById(R.id.content).getVisibility() == View.VISIBLE);
		bill.findViewById(R.id.pay_order_button).performClick();
		return next(bill, CopyOfExternalPartner.class);
	}

	/** The order's status in the customer's self-drive bill list. */
	static String status(String customer, String orderSN) throws Exception {
		// The parsed list holds Coupon objects: subtitle holds the order number and validUntil
		// holds its status. The method returns null when no row matches.
		for (Object item : SoapResponseParser.parsePreOrderItems(TopOneApi.callSoap("GetSelfDriveBillList",
				new SignedRequest().addParam("encryptCustID", customer)
						.fillRequest(new SoapObject("http://www.carhire.example/", "GetSelfDriveBillList"))), "GetSelfDriveBillList")) {
			if (((Coupon) item).getSubtitle().equals(orderSN)) {
				return ((Coupon) item).getValidUntil();
			}
		}
		return null;
	}

	/** Waits for the screen the activity starts, checks its class and opens it. */
	static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		// peek leaves the intent in place while polling; getNextStartedActivity then removes it so
		// it is not seen twice.
		Backend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits for the list to show the order's row and taps it. */
	static void tapOrder(ListView list, String orderSN) throws Exception {
		// A one-element array lets the lambda record the row it found for use after the wait.
		int[] row = { -1 };
		Backend.waitFor(() -> (row[0] = row(list, orderSN)) >= 0);
		// The row's view is built through the adapter, so the click works whether or not the list
		// has laid that row out; the row index serves as both position and id.
		View view = list.getAdapter().getView(row[0], null, list);
		list.performItemClick(view, row[0], row[0]);
	}

	/** The row that shows the order number, or -1. */
	static int row(ListView list, String orderSN) {
		// A list with no adapter yet gives -1, which keeps tapOrder's wait polling.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View view = list.getAdapter().getView(i, null, list);
			if (((TextView) view.findViewById(R.id.txt_bill_no)).getText().toString().equals(orderSN)) {
				return i;
			}
		}
		return -1;
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
