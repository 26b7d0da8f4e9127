/*
 * Submits a payment with the already bound card on a worker thread, identified by its last four
 * digits. It stores the parsed reply in activity.contact before it signals payHandler with 1, or
 * with 0 on any exception.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import java.util.Locale;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class PaySubmitThread extends Thread {
	
	final MyTop1CreditCardPayActivity activity;
	
	PaySubmitThread(final MyTop1CreditCardPayActivity myActivity) {
		activity = myActivity;
	}
	
	public final void run() {
		try {
			final String action = "PaySubmit";
			activity.contact = SoapResponseParser.parseSimpleResult(
					TopOneApi.callSoap(action, new SignedRequest().addParam("encryptCustID", activity.customerId)
							.addParam("end4Number", activity.codeInput.getText().toString())
							.addParam("orderType", String.valueOf(activity.orderType))
							.addParam("orderSN", activity.orderSn)
							.addParam("payCharge", String.format(Locale.US, "%1$.2f", activity.needPay))
							.fillRequest(new SoapObject("http://www.rental.example/", action))), action);
			activity.payHandler.sendEmptyMessage(1);
		} catch (final Exception e) {
			e.printStackTrace();
			activity.payHandler.sendEmptyMessage(0);
		}
	}
}
