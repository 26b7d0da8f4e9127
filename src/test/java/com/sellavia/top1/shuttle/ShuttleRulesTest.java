/*
 * Checks the rules shuttle booking enforces, from the step 2 forms to the order screen and its
 * result. Each test walks the flow with ShuttleFlow helpers (openTab, the step 3 builders, step4,
 * step5 and submit) and reads the toast that names the first failed rule. ShuttleFlow.submit
 * returns null when the order is refused, and otherwise returns the intent that opens step 6.
 * Backend.logInAsNewCustomer returns the new customer's data, and writing into it (balance, coupon
 * lists) sets what the later steps see.
 */
package com.sellavia.top1.shuttle;

import static com.sellavia.top1.shuttle.ShuttleFlow.next;
import static com.sellavia.top1.shuttle.ShuttleFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules shuttle booking rests on: required fields, what the balance covers, refusals, no promotions. */
@RunWith(RobolectricTestRunner.class)
public class ShuttleRulesTest {

	@Test
	public void eachFormNamesItsFirstMissingFieldAndGoesNoFurther() throws Exception {
		// A point-to-point form submitted with nothing filled in names the departure city and
		// starts no next screen.
		ShuttleStep1Activity tab = ShuttleFlow.openTab();
		tab.findViewById(R.id.airportLayout).performClick();
		ShuttleStep2PointActivity point = next(tab, ShuttleStep2PointActivity.class);
		point.findViewById(R.id.shuttle_step_pointSubmitButton).performClick();
		assertEquals("请您选择出发城市！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(point).getNextStartedActivity());
		// A day-rent form with a city but no pickup address is refused at the address, so the city
		// check comes first.
		tab.findViewById(R.id.dayRentLayout).performClick();
		ShuttleStep2DayRentActivity dayRent = next(tab, ShuttleStep2DayRentActivity.class);
		ShuttleFlow.chooseArea(dayRent, R.id.terminalLayout, "北京", null);
		dayRent.findViewById(R.id.nextButton).performClick();
		assertEquals("请您搜索上车地址！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(dayRent).getNextStartedActivity());

		Backend.logInAsNewCustomer();
		// Builds an airport order to step 5 with no passenger filled in; submit returns null and
		// names the missing passenger.
		ShuttleStep4Activity step4 = ShuttleFlow.step4(ShuttleFlow.airportPickupToStep3("浦东国际机场"), "舒适型");
		step4.findViewById(R.id.self_driveStep4SkipButton).performClick();
		ShuttleStep5Activity step5 = ShuttleFlow.step5(step4);
		assertNull(ShuttleFlow.submit(step5));
		assertEquals("请填写乘客信息！", ShadowToast.getTextOfLatestToast());

		// The passenger screen checks its fields in a fixed order: name, gender and phone
		// together, then an 11-digit phone (a 10-digit number is refused), then a seat count of at
		// most 4, then the pick-up sign text.
		Intent request = ShuttleFlow.tapForResult(step5, R.id.shuttleorder_layout_btnorder);
		ShuttlePassengerActivity passenger = Robolectric.buildActivity(ShuttlePassengerActivity.class, request).setup().get();
		// The screen shows a progress dialog while it loads; typing into it before that closes
		// could be overwritten.
		Backend.waitFor(() -> !passenger.progressDialog.isShowing());
		passenger.phoneEdit.setText("1390000000");
		passenger.findViewById(R.id.btn_submit).performClick();
		assertEquals("请填写乘客姓名，性别，手机号！", ShadowToast.getTextOfLatestToast());
		passenger.nameEdit.setText("李娜");
		passenger.findViewById(R.id.btn_submit).performClick();
		assertEquals("请填写11位手机号码", ShadowToast.getTextOfLatestToast());
		passenger.phoneEdit.setText("13900000000");
		passenger.seatCountEdit.setText("5");
		passenger.findViewById(R.id.btn_submit).performClick();
		assertEquals("您填写的乘客人数大于最大座位数4人", ShadowToast.getTextOfLatestToast());
		passenger.seatCountEdit.setText("");
		// Turning the pick-up sign on makes an empty sign text fail; the failed submit also shows
		// that an emptied seat count is refilled with "1".
		passenger.findViewById(R.id.ll_need_pick_up_sign).performClick();
		passenger.findViewById(R.id.btn_submit).performClick();
		assertEquals("请填写接机牌内容", ShadowToast.getTextOfLatestToast());
		assertEquals("1", passenger.seatCountEdit.getText().toString());
		// Turning the sign off again lets the submit pass, so the result returned to step 5 has a
		// complete passenger.
		passenger.findViewById(R.id.ll_need_pick_up_sign).performClick();
		passenger.findViewById(R.id.btn_submit).performClick();
		ShuttleFlow.returnResult(step5, request, passenger);

		// payschedule turns the invoice request on, and submitting without an invoice title and
		// mailing address is refused.
		step5.findViewById(R.id.shuttleorder_layout_payschedule).performClick();
		assertNull(ShuttleFlow.submit(step5));
		assertEquals("你选择了需要发票，请您填写发票抬头及邮寄地址！", ShadowToast.getTextOfLatestToast());
		// Clicking it again turns the invoice off and hides the payway layout.
		step5.findViewById(R.id.shuttleorder_layout_payschedule).performClick();
		assertEquals(View.GONE, step5.findViewById(R.id.shuttleorder_layout_payway).getVisibility());
	}

	@Test
	public void anOrderLessThanTwoHoursAheadIsRefusedWithTheServersReason() throws Exception {
		Backend.logInAsNewCustomer();
		// One hour from now falls inside the two-hour limit, so the booking reaches the server and
		// is refused there, with the server's reason shown as the toast.
		Calendar soon = Calendar.getInstance();
		soon.add(Calendar.HOUR_OF_DAY, 1);
		ShuttleStep4Activity step4 = ShuttleFlow.step4(
				ShuttleFlow.dayRentToStep3(ShuttleFlow.inDays(0), soon.get(Calendar.HOUR_OF_DAY)), "舒适型");
		step4.findViewById(R.id.self_driveStep4SkipButton).performClick();
		ShuttleStep5Activity step5 = ShuttleFlow.step5(step4);
		ShuttleFlow.passengerIsTheBooker(step5, "1");
		assertNull(ShuttleFlow.submit(step5));
		assertEquals("用车时间须在当前时间2小时之后，请重新选择", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anOrderTheBalanceCoversIsConfirmedWithNothingToPay() throws Exception {
		// A balance (UseCharge) of 1000 covers the 600 fare in full, so step 5 takes 600 from the
		// account and leaves 0 to pay.
		Backend.logInAsNewCustomer().put("UseCharge", 1000.0);
		ShuttleStep4Activity step4 = ShuttleFlow.step4(ShuttleFlow.dayRentToStep3(ShuttleFlow.inDays(3), 9), "舒适型");
		step4.findViewById(R.id.self_driveStep4SkipButton).performClick();
		ShuttleStep5Activity step5 = ShuttleFlow.step5(step4);
		ShuttleFlow.passengerIsTheBooker(step5, "1");
		assertEquals("600", text(step5, R.id.shuttleorder_usememberaccount));
		assertEquals("0", text(step5, R.id.shuttleprice_view2));
		// The intent that submit returns opens step 6, which shows the order as confirmed and
		// hides the pay action because nothing is left to pay.
		ShuttleStep6Activity step6 = Robolectric.buildActivity(ShuttleStep6Activity.class, ShuttleFlow.submit(step5)).setup().get();
		assertEquals("提交成功", text(step6, R.id.txt_header_text));
		assertEquals("已确认", text(step6, R.id.shutttleorder_status));
		assertEquals(View.GONE, step6.findViewById(R.id.shuttlepay_action).getVisibility());
	}

	@Test
	public void withNoActivityOrCouponForTheTripStep4GoesStraightToStep5WhereAnECouponCountsAtMostTheFare() throws Exception {
		// No activity coupons and one e-coupon worth 500 leave step 4 with nothing to offer, so it
		// shows a toast and finishes itself.
		Backend.logInAsNewCustomer().put("ActivityCoupons", new JSONArray()).put("ElecCoupons", new JSONArray().put(new JSONObject()
				.put("StoreInID", 599).put("CouponName", "专车接送500元电子券").put("ExpiryDate", "2099-12-31").put("Prize", 500.0).put("Qty", 1).put("UseTypeID", 2)));
		ShuttleStep4Activity step4 = ShuttleFlow.step4(ShuttleFlow.airportPickupToStep3("虹桥国际机场T2航站楼"), "舒适型");
		assertEquals("没有可选的优惠活动与优惠券，自动为您跳转到下一步！", ShadowToast.getTextOfLatestToast());
		assertTrue(step4.isFinishing());
		ShuttleStep5Activity step5 = ShuttleFlow.step5(step4);
		// The fare for this trip is 128, well below the coupon's 500.
		assertEquals("128", text(step5, R.id.shuttleprice_total));

		step5.findViewById(R.id.shuttleorder_layout_extra).performClick();
		ListView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.adltplst);
		// order_increase on the first coupon row adds one coupon, and confirm closes the dialog.
		coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.order_increase).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
		// idle lets the work posted by confirm run before the dialog is opened again.
		ShuttleFlow.idle();
		step5.findViewById(R.id.shuttleorder_layout_extra).performClick(); // opened again with the coupon chosen
		// With the 500 coupon chosen, total_value still reads 128, so the coupon is counted only
		// up to the fare.
		assertEquals("128", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.total_value)).getText().toString());
	}
}
