/*
 * Asks the server, on a worker thread, to unbind the customer's card, identified by the last four
 * digits typed into codeInput. It stores the parsed reply in cancelResult and then signals
 * cancelHandler with 1, or with 0 when the call or parsing throws.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class CancelBindThread extends Thread {
	
	final MyTop1CreditCardCancelActivity activity;
	
	CancelBindThread(final MyTop1CreditCardCancelActivity myActivity) {
		activity = myActivity;
	}
	
	public final void run() {
		try {
			final String action = "CancelBindCreditCard";
			activity.cancelResult = SoapResponseParser.parseSimpleResult(
					TopOneApi.callSoap(action, new SignedRequest().addParam("encryptCustID", activity.customerId)
							.addParam("end4Number", activity.codeInput.getText().toString())
							.fillRequest(new SoapObject("http://www.rental.example/", action))), action);
			activity.cancelHandler.sendEmptyMessage(1);
		} catch (final Exception e) {
			e.printStackTrace();
			activity.cancelHandler.sendEmptyMessage(0);
		}
	}
}
