/*
 * Tests paying for orders: the pay-way screen (CopyOfExternalPartner), adding a card while paying,
 * paying with a bound card, and cancelling the binding, all against the test backend.
 * BillMethods.acceptCardPayments decides whether the backend's bank accepts a charge. Tests switch
 * it on only around the steps that must succeed, and the After hook switches it off and clears the
 * Alipay key property, so every test starts refused and without a key. bindCard binds the card
 * through the SOAP API directly, while fillIn drives the add screen's pickers and fields. The last
 * four digits typed on the pay and cancel screens come from CARD, so they must match whatever card
 * was bound.
 */
package com.sellavia.top1.myTop1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.android.msp.demo.CopyOfExternalPartner;
import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.common.WebViewActivity;
import com.sellavia.top1.widget.wheel.WheelView;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Calendar;
import java.util.Locale;

import mobileservice.BillMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pay-way screen (Alipay, credit card, cancel), adding a card and paying, paying with it, cancelling the binding, and the payment rules. */
@RunWith(RobolectricTestRunner.class)
public class MyTop1CardTest {
	/**
	 * Sixteen digits, so CARD.substring(12) is the last four, the value the pay and cancel screens
	 * ask for.
	 */
	private static final String CARD = "6225880212345678";

	@Before
	public void startBackend() throws Exception {
		Backend.start();
	}

	/**
	 * Resets the process-wide state that tests change, so a test that fails midway cannot leave
	 * charges accepted or a key set for the next one.
	 */
	@After
	public void billingAnswersUnpaid() {
		BillMethods.acceptCardPayments(false);
		System.clearProperty("top1.alipay.private.key");
	}

	/** Binds the card as the add screen does without an order (the bank accepting its charge). */
	private static void bindCard(String customer) throws Exception {
		// Accepting only around this call lets the binding's charge through. Switching back off
		// afterwards makes the customer's later charges start refused.
		BillMethods.acceptCardPayments(true);
		// orderType "0", an empty orderSN and a payCharge of "1.00" are the values sent for a
		// binding with no order.
		TopOneApi.callSoap("PaySubmitWithBindCreditCard", new SignedRequest().addParam("encryptCustID", customer)
				.addParam("bankID", "1").addParam("bankName", "中国工商银行").addParam("creditCardNo", CARD)
				.addParam("validMonth", "12").addParam("validYear", "99").addParam("cvv2", "123").addParam("paperTypeID", "1")
				.addParam("paperNo", "110101199001011234").addParam("mobilePhone", "13712345678").addParam("orderType", "0")
				.addParam("orderSN", "").addParam("payCharge", "1.00")
				.fillRequest(new SoapObject("http://www.carhire.example/", "PaySubmitWithBindCreditCard")));
		BillMethods.acceptCardPayments(false);
	}

	/** Once the add screen's lists have loaded: the first bank and paper type, January next year, the card's numbers and a phone. */
	private static void fillIn(MyTop1CreditCardAddActivity add) throws Exception {
		// The bank and paper-type lists arrive from the server, and the progress dialog closing
		// means both are ready to pick from.
		Backend.waitFor(() -> !add.progressDialog.isShowing());
		add.findViewById(R.id.personalInformation_layout).performClick();
		// Each picker is a list dialog, and item 0 is its first entry, giving the bank and paper
		// type asserted later.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		add.findViewById(R.id.payreturn_line).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		add.findViewById(R.id.payMethod_layout).performClick();
		// The expiry uses a wheel dialog. Item 1 on the hour wheel, then confirm, gives January of
		// the current year plus one, which is the validity text asserted later.
		Dialog expiry = ShadowDialog.getLatestDialog();
		((WheelView) expiry.findViewById(R.id.hourTimeWheelView)).setCurrentItem(1);
		expiry.findViewById(R.id.wheel_header_confirm).performClick();
		// Runs the confirm's posted work so the validity text is set before the fields are typed.
		shadowOf(Looper.getMainLooper()).idle();
		((TextView) add.findViewById(R.id.payreturnIdNumber)).setText(CARD);
		((TextView) add.findViewById(R.id.cvv)).setText("123");
		((TextView) add.findViewById(R.id.idnumber)).setText("110101199001011234");
		((TextView) add.findViewById(R.id.cardHolder)).setText("13712345678");
	}

	@Test
	public void thePayWayScreenClosesOpensTheCardScreenAndPaysByAlipayToTheBillList() throws Exception {
		String customer = Bills.newCustomer();
		String orderSN = Bills.selfDriveOrder(customer, 2, 0);
		CopyOfExternalPartner payWay = Bills.payWay(customer, orderSN);
		payWay.findViewById(R.id.payway_cancle).performClick();
		assertTrue(payWay.isFinishing());

		// Built again from the same intent, because the first screen is already finishing.
		payWay = Robolectric.buildActivity(CopyOfExternalPartner.class, payWay.getIntent()).setup().get();
		payWay.findViewById(R.id.payway_creditcard).performClick();
		// The card screen gets the order number and orderType 1, the value used for self-drive
		// orders.
		Intent card = shadowOf(payWay).getNextStartedActivity();
		assertEquals(MyTop1CreditCardAddActivity.class.getName(), card.getComponent().getClassName());
		assertEquals(orderSN, card.getStringExtra("orderSN"));
		assertEquals(1, card.getIntExtra("orderType", 0));

		// Generates a new RSA key each run. Its getEncoded bytes in Base64 go into the system
		// property the Alipay button reads, and the After hook clears it.
		KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
		keys.initialize(1024);
		System.setProperty("top1.alipay.private.key",
				Base64.getEncoder().encodeToString(keys.generateKeyPair().getPrivate().getEncoded()));
		// Built after the property is set, so this screen can sign the order.
		payWay = Robolectric.buildActivity(CopyOfExternalPartner.class, payWay.getIntent()).setup().get();
		payWay.findViewById(R.id.payway_zhifubao).performClick();
		// The Alipay path opens the bill list and closes the pay-way screen. No payment completes,
		// so the order stays unpaid.
		MyTop1BillActivity bills = Bills.next(payWay, MyTop1BillActivity.class);
		assertTrue(payWay.isFinishing());
		Backend.waitFor(() -> Bills.row(bills.findViewById(R.id.selfdrive_list), orderSN) == 0);
		assertEquals("待支付", Bills.status(customer, orderSN));
	}

	@Test
	public void theAlipayButtonWithTheCodesPlaceholderKeyReportsAFailure() throws Exception {
		String customer = Bills.newCustomer();
		CopyOfExternalPartner payWay = Bills.payWay(customer, Bills.selfDriveOrder(customer, 2, 0));
		// With the property cleared, the Alipay button toasts the remote-call failure string and
		// starts no screen.
		payWay.findViewById(R.id.payway_zhifubao).performClick();
		assertEquals(payWay.getString(R.string.remote_call_failed), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(payWay).getNextStartedActivity());
	}

	@Test
	public void addACardAndPayThenPayWithTheBoundCardAndCancelTheBinding() throws Exception {
		// Accepted for the whole test, so both charges below succeed.
		BillMethods.acceptCardPayments(true);
		String customer = Bills.newCustomer();
		// The first order is paid while the card is being added, and the second is paid with the
		// card bound by then.
		String first = Bills.selfDriveOrder(customer, 2, 0), second = Bills.selfDriveOrder(customer, 2, 0);
		CopyOfExternalPartner payWay = Bills.payWay(customer, first);
		// With no card bound, the credit-card button opens the add screen. After the binding, the
		// same button opens the pay screen, as the second order shows.
		payWay.findViewById(R.id.payway_creditcard).performClick();
		MyTop1CreditCardAddActivity add = Bills.next(payWay, MyTop1CreditCardAddActivity.class);
		fillIn(add);
		assertEquals("中国工商银行", Bills.text(add, R.id.first_header_title));
		assertEquals("身份证", Bills.text(add, R.id.hintMessage));
		assertEquals((Calendar.getInstance().get(Calendar.YEAR) + 1) + "年 01月", Bills.text(add, R.id.validity));
		// The protocol link opens a web view on the agreement page.
		add.findViewById(R.id.protocol_text).performClick();
		WebViewActivity protocol = Bills.next(add, WebViewActivity.class);
		assertEquals("http://www.antu.example/PayAuthProtocol.html",
				shadowOf((WebView) protocol.findViewById(R.id.web_view)).getLastLoadedUrl());
		// The agreement must be ticked before the submit is accepted.
		add.findViewById(R.id.agree_line).performClick();
		add.findViewById(R.id.submit_button).performClick();
		// A successful bind-and-pay opens the self-drive bill, whose action layout is hidden once
		// the server has confirmed the order.
		MyTop1SelfDriveBillActivity paid = Bills.next(add, MyTop1SelfDriveBillActivity.class);
		assertEquals("绑定并提交支付成功，请等待银行返回信息", ShadowToast.getTextOfLatestToast());
		Backend.waitFor(() -> paid.findViewById(R.id.content).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, paid.findViewById(R.id.order_action_layout).getVisibility());
		assertEquals("已确认", Bills.status(customer, first));

		payWay = Bills.payWay(customer, second);
		payWay.findViewById(R.id.payway_creditcard).performClick();
		MyTop1CreditCardPayActivity pay = Bills.next(payWay, MyTop1CreditCardPayActivity.class);
		((TextView) pay.findViewById(R.id.code)).setText(CARD.substring(12));
		pay.findViewById(R.id.pay_submit_button).performClick();
		Bills.next(pay, MyTop1SelfDriveBillActivity.class);
		assertEquals("已确认", Bills.status(customer, second));

		MyTop1Activity tab = MyTop1WeiboTest.memberTab(customer);
		Backend.waitFor(() -> "1".equals(Bills.text(tab, R.id.my_card_count)));
		tab.findViewById(R.id.credit_card_line).performClick();
		// The card line starts the cancel screen for a result, and the test builds that screen
		// from the same intent.
		Intent open = shadowOf(tab).getNextStartedActivityForResult().intent;
		MyTop1CreditCardCancelActivity cancel = Robolectric.buildActivity(MyTop1CreditCardCancelActivity.class, open).setup().get();
		((TextView) cancel.findViewById(R.id.code)).setText(CARD.substring(12));
		cancel.findViewById(R.id.cancel_submit_button).performClick();
		Backend.waitFor(cancel::isFinishing);
		// The count is checked with no wait, so the tab updates it while it handles the cancel
		// screen's result.
		shadowOf(tab).receiveResult(open, shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());
		assertEquals("0", Bills.text(tab, R.id.my_card_count));
	}

	@Test
	public void aCardTheBankRefusesIsNotAddedAndTheAddScreenStays() throws Exception {
		// Opens the member tab for a new customer first. The add screen is then built with no
		// order extras, as opened from outside an order.
		MyTop1WeiboTest.memberTab(Bills.newCustomer());
		MyTop1CreditCardAddActivity add = Robolectric.buildActivity(MyTop1CreditCardAddActivity.class).setup().get();
		fillIn(add);
		add.findViewById(R.id.agree_line).performClick();
		// Card payments are still refused, as the After hook left them, so the bank rejects the
		// charge.
		add.findViewById(R.id.submit_button).performClick();
		Backend.waitFor(() -> !add.progressDialog.isShowing());
		// A refused charge leaves the add screen open, so the customer can retry.
		assertEquals("银行未确认扣款，支付未成功", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
	}

	@Test
	public void aShuttleOrderPaidByCardGoesBackToTheShuttleBillPaid() throws Exception {
		String customer = Bills.newCustomer();
		String orderSN = Bills.shuttleOrder(customer);
		// The card is bound while charges are accepted. The shuttle charge stays refused until the
		// pay screen is ready.
		bindCard(customer);
		MyTop1BillActivity bills = Bills.billList(customer);
		bills.findViewById(R.id.shuttle_tab).performClick();
		Bills.tapOrder(bills.findViewById(R.id.shuttle_list), orderSN);
		MyTop1ShuttleBillActivity bill = Bills.next(bills, MyTop1ShuttleBillActivity.class);
		Backend.waitFor(() -> bill.findViewById(R.id.detail_layout).getVisibility() == View.VISIBLE);
		// On an unpaid shuttle bill the retry button opens the pay-way screen for that order.
		bill.findViewById(R.id.shuttle_retry_button).performClick();
		CopyOfExternalPartner payWay = Bills.next(bill, CopyOfExternalPartner.class);
		payWay.findViewById(R.id.payway_creditcard).performClick();
		MyTop1CreditCardPayActivity pay = Bills.next(payWay, MyTop1CreditCardPayActivity.class);
		// The amount due is shown with two decimals: 480 becomes "480.00".
		assertEquals("480.00", Bills.text(pay, R.id.money));
		// Accepted only now, so that only the pay-screen charge below succeeds.
		BillMethods.acceptCardPayments(true);
		((TextView) pay.findViewById(R.id.code)).setText(CARD.substring(12));
		// On a device whose locale writes 480,00 the charge still goes to the server as 480.00.
		MyTop1ShuttleBillActivity paid = Backend.inLocale(Locale.GERMANY, () -> {
			// Clicking and waiting for the next screen both run inside the German locale, so the
			// charge is formatted under it.
			pay.findViewById(R.id.pay_submit_button).performClick();
			return Bills.next(pay, MyTop1ShuttleBillActivity.class);
		});
		Backend.waitFor(() -> paid.findViewById(R.id.detail_layout).getVisibility() == View.VISIBLE);
		// The shuttle bill reopens and loads with the order-id layout hidden.
		assertEquals(View.GONE, paid.findViewById(R.id.time_report_order_id_layout).getVisibility());
	}

	@Test
	public void wrongLastFourDigitsNeitherPayNorCancelTheBinding() throws Exception {
		String customer = Bills.newCustomer();
		// The binding charge is accepted inside bindCard, and the order below is charged with
		// payments refused.
		bindCard(customer);
		MyTop1WeiboTest.memberTab(customer);
		// needPay supplies the amount directly, because this pay screen is built without the
		// pay-way screen.
		Intent order = new Intent().putExtra("orderSN", Bills.selfDriveOrder(customer, 2, 0)).putExtra("orderType", 1)
				.putExtra("needPay", 1.0);
		MyTop1CreditCardPayActivity pay = Robolectric.buildActivity(MyTop1CreditCardPayActivity.class, order).setup().get();
		((TextView) pay.findViewById(R.id.code)).setText("0000");
		// A wrong last four digits is refused with a message before any charge is made.
		pay.findViewById(R.id.pay_submit_button).performClick();
		Backend.waitFor(() -> !pay.progressDialog.isShowing());
		assertEquals("信用卡后四位不正确", ShadowToast.getTextOfLatestToast());

		// The cancel screen is built without extras, as the member tab's card line would open it.
		MyTop1CreditCardCancelActivity cancel = Robolectric.buildActivity(MyTop1CreditCardCancelActivity.class).setup().get();
		((TextView) cancel.findViewById(R.id.code)).setText("0000");
		cancel.findViewById(R.id.cancel_submit_button).performClick();
		Backend.waitFor(() -> !cancel.progressDialog.isShowing());
		assertEquals("信用卡后四位不正确", ShadowToast.getTextOfLatestToast());
		assertFalse(cancel.isFinishing());
		// getAge on the customer's detail still answers 1 after the refused cancel, the same count
		// the member tab shows for a bound card.
		assertEquals(1, TopOneApi.getCustomerDetail(customer).getAge());
	}
}
