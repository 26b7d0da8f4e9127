/*
 * Walks the shuttle booking from start to finish through ShuttleFlow and checks what each screen
 * shows and passes on. Step 3 shows priced car groups, and a logged-out choice opens login. Step 4
 * offers promotions and coupons, and each choice decides the bill handed to step 5. Step 5 applies
 * passenger, invoice, e-coupon and points deductions down to the sum submitted, and step 6 shows
 * the order and opens the payment screens. Between screens the bill travels as a CarInfo under the
 * ShuttleBill extra, and submitted orders are checked against the back end's own record.
 */
package com.sellavia.top1.shuttle;

import static com.sellavia.top1.shuttle.ShuttleFlow.tapItem;
import static com.sellavia.top1.shuttle.ShuttleFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.msp.demo.CopyOfExternalPartner;
import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.model.CarInfo;
import com.sellavia.top1.model.Transfer;
import com.sellavia.top1.myTop1.MyTop1CreditCardAddActivity;
import com.sellavia.top1.myTop1.MyTop1CreditCardPayActivity;
import com.sellavia.top1.myTop1.MyTop1LoginActivity;
import com.sellavia.top1.myTop1.MyTop1ShuttleBillActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Car groups, promotions, the order and its payment, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ShuttleOrderTest {

	private static CarInfo billOf(Intent intent) {
		// Reads back the bill a screen passed on under the ShuttleBill extra.
		return (CarInfo) intent.getSerializableExtra("ShuttleBill");
	}

	@Test
	public void step3ListsTheCarGroupsPricedForTheTripAndALoggedOutChoiceAsksForLogin() throws Exception {
		// Two days ahead at 09:15, so the trip date is always in the future whenever the test
		// runs.
		ShuttleStep3Activity step3 = ShuttleFlow.dayRentToStep3(ShuttleFlow.inDays(2), 9);
		ListView groups = step3.findViewById(R.id.shuttle_step3FleetListView);
		assertEquals(3, groups.getAdapter().getCount());
		View comfort = groups.getAdapter().getView(0, null, groups);
		assertEquals("舒适型", ((TextView) comfort.findViewById(R.id.title_label)).getText().toString());
		assertEquals("600", ((TextView) comfort.findViewById(R.id.price_label)).getText().toString());
		assertEquals("大众帕萨特", ((TextView) comfort.findViewById(R.id.origin_label)).getText().toString());
		assertTrue(text(step3, R.id.shuttle_step3TipText).startsWith("报价包含10小时120公里"));

		tapItem(groups, "商务型");
		// Logged out, the tap starts login instead of step 4, carrying Type 2 and the bill for the
		// chosen group.
		Intent login = shadowOf(step3).getNextStartedActivity();
		assertEquals(MyTop1LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(2, login.getIntExtra("Type", 0));
		assertEquals("商务型", billOf(login).getPlate());
		// The bill's insurance rating holds the group's price, 800 for 商务型.
		assertEquals(800, billOf(login).getInsurance().getRating(), 0);
	}

	@Test
	public void step4OffersTheActivitiesAndCouponsAndEachChoiceOrSkipGoesToStep5() throws Exception {
		// The customer is logged in first, so step 4 puts this customer's encrypted id on the
		// bill.
		JSONObject customer = Backend.logInAsNewCustomer();
		ShuttleStep4Activity step4 = ShuttleFlow.step4(ShuttleFlow.airportPickupToStep3("浦东国际机场"), "舒适型");
		assertEquals(customer.getString("EnCustID"), step4.shuttleBill.getEncryptCustId());
		assertEquals(View.VISIBLE, step4.findViewById(R.id.self_driveStep4BottomPanel).getVisibility());
		// Skipping sends the bill on with no activity (getDropoff) and no coupon (getPriceDetail).
		step4.findViewById(R.id.self_driveStep4SkipButton).performClick();
		CarInfo skipped = billOf(shadowOf(step4).getNextStartedActivity());
		assertNull(skipped.getDropoff());
		assertNull(skipped.getPriceDetail());
		assertEquals(150, skipped.getAverageScore(), 0);
		assertEquals(1200, skipped.getReviewTotal());

		ListView activities = step4.findViewById(R.id.confirmPromotionActivityListView);
		View row = activities.getAdapter().getView(0, null, activities);
		// Tapping an activity row expands its extra layout, which holds the button that goes on.
		activities.performItemClick(row, 0, 0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.extra_layout).getVisibility());
		row.findViewById(R.id.next_step_btn).performClick();
		CarInfo withActivity = billOf(shadowOf(step4).getNextStartedActivity());
		assertEquals("接送机满200元返20元", withActivity.getDropoff().getTitle());
		assertNull(withActivity.getPriceDetail());

		// The right button swaps the promotion panel for the coupon panel; the left button swaps
		// back.
		step4.findViewById(R.id.confirmPromotionRightButton).performClick();
		assertEquals(View.GONE, step4.promoPanel.getVisibility());
		assertEquals(View.VISIBLE, step4.couponPanel.getVisibility());
		tapItem(step4.findViewById(R.id.confirmPromotionCouponListView), "接送机立减券");
		// A coupon tap goes straight to step 5, with the coupon on the bill's price detail.
		assertEquals(602, billOf(shadowOf(step4).getNextStartedActivity()).getPriceDetail().getOrderStatus());
		step4.findViewById(R.id.confirmPromotionLeftButton).performClick();
		assertEquals(View.VISIBLE, step4.promoPanel.getVisibility());
	}

	@Test
	public void step5TakesThePassengerInvoiceECouponAndPointsAndSubmitsTheOrder() throws Exception {
		Backend.logInAsNewCustomer();
		ShuttleStep4Activity step4 = ShuttleFlow.step4(ShuttleFlow.airportPickupToStep3("浦东国际机场"), "舒适型");
		// The coupon is chosen on step 4, so step 5 opens with it applied.
		tapItem(step4.findViewById(R.id.confirmPromotionCouponListView), "接送机立减券");
		ShuttleStep5Activity step5 = ShuttleFlow.step5(step4);
		assertEquals("216", text(step5, R.id.shuttleprice_total));
		assertEquals("20", text(step5, R.id.shuttleorder_promotionprice_view));

		// The passenger screen is driven by hand rather than through passengerIsTheBooker, so its
		// fields can be checked along the way.
		Intent request = ShuttleFlow.tapForResult(step5, R.id.shuttleorder_layout_btnorder);
		ShuttlePassengerActivity passenger = Robolectric.buildActivity(ShuttlePassengerActivity.class, request).setup().get();
		Backend.waitFor(() -> !passenger.progressDialog.isShowing());
		// The airport block is shown because this trip is an airport pickup.
		assertEquals(View.VISIBLE, passenger.findViewById(R.id.ll_air_port_show).getVisibility());
		passenger.findViewById(R.id.ll_same_pre_man).performClick();
		assertEquals("张伟", passenger.nameEdit.getText().toString());
		assertEquals("13800138000", passenger.phoneEdit.getText().toString());
		// This choice gives the 女士 title that step 5 shows below.
		passenger.findViewById(R.id.btn_wamen).performClick();
		passenger.seatCountEdit.setText("2");
		passenger.findViewById(R.id.ll_need_pick_up_sign).performClick();
		assertEquals(View.VISIBLE, passenger.findViewById(R.id.ll_pick_up_sign).getVisibility());
		passenger.pickupSignEdit.setText("接张伟");
		passenger.findViewById(R.id.btn_submit).performClick();
		ShuttleFlow.returnResult(step5, request, passenger);
		// Once the result comes back, step 5 sums up the passenger as name, title and seat count.
		assertEquals("张伟女士(2人)", text(step5, R.id.shuttleorder_view_paymentlayoutongoing));

		// Opens the invoice block, whose title and address are typed next.
		step5.findViewById(R.id.shuttleorder_layout_payschedule).performClick();
		assertEquals(View.VISIBLE, step5.findViewById(R.id.shuttleorder_layout_payway).getVisibility());
		((EditText) step5.findViewById(R.id.txt_title)).setText("某某科技有限公司");
		((EditText) step5.findViewById(R.id.txt_invoice_address)).setText("上海市黄浦区人民大道200号");

		step5.findViewById(R.id.shuttleorder_layout_extra).performClick();
		Dialog coupons = ShadowDialog.getLatestDialog();
		ListView couponList = coupons.findViewById(R.id.adltplst);
		// Adds one unit of the first e-coupon.
		couponList.getAdapter().getView(0, null, couponList).findViewById(R.id.order_increase).performClick();
		coupons.findViewById(R.id.confirm_button).performClick();
		ShuttleFlow.idle();
		step5.findViewById(R.id.shuttleorder_layout_confirm).performClick();
		// The dialog the confirm row opens is confirmed as it stands; idling then lets both
		// dialogs' choices reach the sums.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
		ShuttleFlow.idle();
		assertEquals("-30", text(step5, R.id.shuttleorder_layoutongoing_view));
		assertEquals("-12", text(step5, R.id.fare_label));
		assertEquals("150", text(step5, R.id.shuttleorder_usememberaccount));
		// After both dialogs, the amount left to pay is 4, the figure step 6 and the stored order
		// must both carry.
		assertEquals("4", text(step5, R.id.shuttleprice_view2));

		Intent step6 = ShuttleFlow.submit(step5);
		assertEquals(ShuttleStep6Activity.class.getName(), step6.getComponent().getClassName());
		assertEquals(4, step6.getDoubleExtra("needPay", 0), 0);
		// The order number comes back as the name of the Transfer under the
		// ChauffeurPreBillSaveResult extra.
		String orderSN = ((Transfer) step6.getSerializableExtra("ChauffeurPreBillSaveResult")).getName();
		JSONObject order = ShuttleFlow.order(orderSN);
		assertEquals(4, order.getDouble("NeedPay"), 0);
		// A newly submitted order waits for payment.
		assertEquals("待支付", order.getString("Status"));
		JSONObject info = order.getJSONObject("OrderInfo");
		assertEquals("接机", info.getString("ProductClass"));
		assertEquals("某某科技有限公司", info.getString("InvoiceHead"));
		assertEquals("接张伟", info.getString("PickBrandContent"));
		assertEquals(2, info.getInt("PassengerCount"));
	}

	@Test
	public void step6ShowsTheOrderAndOpensTheBillTheCardAndAlipayOrANewBooking() throws Exception {
		JSONObject customer = Backend.logInAsNewCustomer();
		ShuttleStep4Activity step4 = ShuttleFlow.step4(ShuttleFlow.dayRentToStep3(ShuttleFlow.inDays(2), 9), "舒适型");
		// Promotions are skipped this time, so the sum is checked with nothing taken off.
		step4.findViewById(R.id.self_driveStep4SkipButton).performClick();
		ShuttleStep5Activity step5 = ShuttleFlow.step5(step4);
		ShuttleFlow.passengerIsTheBooker(step5, "1");
		assertEquals("450", text(step5, R.id.shuttleprice_view2));
		// Step 6 is built from the intent the submit started.
		ShuttleStep6Activity step6 = Robolectric.buildActivity(ShuttleStep6Activity.class, ShuttleFlow.submit(step5)).setup().get();
		Backend.waitFor(() -> !step6.progressDialog.isShowing());
		// The order number is read off step 6 and then looked up in the back end's record.
		String orderSN = text(step6, R.id.shuttleorder_numberview);
		assertEquals("450", text(step6, R.id.shuttleorder_price));
		assertEquals("待支付", text(step6, R.id.shutttleorder_status));
		assertEquals("日租", ShuttleFlow.order(orderSN).getJSONObject("OrderInfo").getString("ProductClass"));

		// Each pay button starts its screen with the order number; popping each intent lets the
		// next read get the next button's intent.
		step6.findViewById(R.id.btnpayway_shuttle).performClick();
		Intent bill = shadowOf(step6).getNextStartedActivity();
		assertEquals(MyTop1ShuttleBillActivity.class.getName(), bill.getComponent().getClassName());
		assertEquals(orderSN, bill.getStringExtra("orderSN"));
		assertEquals(2, bill.getIntExtra("orderType", 0));
		assertEquals("待支付", bill.getStringExtra("orderStatus"));

		step6.findViewById(R.id.btnpayway_alipay).performClick();
		Intent alipay = shadowOf(step6).getNextStartedActivity();
		assertEquals(CopyOfExternalPartner.class.getName(), alipay.getComponent().getClassName());
		assertEquals(orderSN, alipay.getStringExtra("orderSN"));
		// Alipay is given the order type as the string 02, while the bill screen got the int 2.
		assertEquals("02", alipay.getStringExtra("orderType"));
		assertEquals(450, alipay.getDoubleExtra("needPay", 0), 0);
		assertEquals("舒适型", alipay.getStringExtra("ProductClass"));
		assertEquals("世界之窗", alipay.getStringExtra("GetOnArea"));

		// With no card on the customer, member pay opens the add-card screen.
		step6.findViewById(R.id.btnpayway_memberpay).performClick();
		Intent card = shadowOf(step6).getNextStartedActivity();
		assertEquals(MyTop1CreditCardAddActivity.class.getName(), card.getComponent().getClassName());
		assertEquals(orderSN, card.getStringExtra("orderSN"));
		assertEquals(450, card.getDoubleExtra("needPay", 0), 0);

		// A Card is put on the customer object, then step 6 is reopened with the same intent;
		// member pay now opens the pay-by-card screen.
		customer.put("Card", new JSONObject().put("BankID", 1).put("BankName", "中国工商银行").put("CardNo", "6222020200112233"));
		ShuttleStep6Activity again = Robolectric.buildActivity(ShuttleStep6Activity.class, step6.getIntent()).setup().get();
		Backend.waitFor(() -> !again.progressDialog.isShowing());
		// Booking again finishes step 6.
		again.findViewById(R.id.shuttlepay_retypeorder).performClick();
		assertTrue(again.isFinishing());
		again.findViewById(R.id.btnpayway_memberpay).performClick();
		assertEquals(MyTop1CreditCardPayActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

		ShuttleStep6Activity bare = Robolectric.buildActivity(ShuttleStep6Activity.class).setup().get(); // no extras: its fixed order
		Backend.waitFor(() -> !bare.progressDialog.isShowing());
		// That fixed order costs 410.
		assertEquals("410", text(bare, R.id.shuttleorder_price));
	}
}
