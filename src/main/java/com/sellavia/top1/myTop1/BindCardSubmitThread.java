/*
 * Sends the new card's details to the PaySubmitWithBindCreditCard SOAP action on a worker thread,
 * reading the form fields and order data straight from the activity. It stores the parsed result
 * in activity.contact before it signals bindResultHandler. Message 1 means a reply was parsed, and
 * 0 means the call or parsing threw.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import java.util.Locale;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class BindCardSubmitThread extends Thread {
	
	final MyTop1CreditCardAddActivity activity;
	
	BindCardSubmitThread(final MyTop1CreditCardAddActivity myActivity) {
		activity = myActivity;
	}
	
	public final void run() {
		try {
			final String action = "PaySubmitWithBindCreditCard";
			String validYear = "";
			// The year is shortened to its last two characters; for example, 2027 is sent as 27,
			// and an unset year is sent empty.
			if (!activity.validYear.equals("")) {
				validYear = activity.validYear.substring(2);
			}
			// contact is assigned before the message is sent, so the handler can read it as soon
			// as message 1 arrives.
			activity.contact = SoapResponseParser.parseSimpleResult(
					TopOneApi.callSoap(action, new SignedRequest().addParam("encryptCustID", activity.customerId)
									.addParam("bankID", String.valueOf(activity.bankId))
									.addParam("bankName", activity.bankName)
									.addParam("creditCardNo", activity.cardNumberView.getText().toString())
									.addParam("validMonth", activity.validMonth)
									.addParam("validYear", validYear)
									.addParam("cvv2", activity.cvvInput.getText().toString())
									.addParam("paperTypeID", String.valueOf(activity.paperType))
									.addParam("paperNo", activity.idNumberInput.getText().toString())
									.addParam("mobilePhone", activity.phoneInput.getText().toString())
									.addParam("orderType", String.valueOf(activity.orderType))
									.addParam("orderSN", activity.orderSn)
									.addParam("payCharge", String.format(Locale.US, "%1$.2f", activity.needPay))
									.fillRequest(new SoapObject("http://www.rental.example/", action))), action);
			activity.bindResultHandler.sendEmptyMessage(1);
		} catch (final Exception e) {
			e.printStackTrace();
			activity.bindResultHandler.sendEmptyMessage(0);
		}
	}
}
