/*
 * Fetches the customer's activity coupons with a signed GetActivityCouponList SOAP call on a
 * worker thread. It stores the parsed list in discountCoupons before it signals couponHandler.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class CouponLoadThread extends Thread {
	
	final MyTop1DiscountCouponActivity activity;
	
	CouponLoadThread(final MyTop1DiscountCouponActivity myActivity) {
		activity = myActivity;
	}
	
	public final void run() {
		try {
			final String action = "GetActivityCouponList";
			final SignedRequest signedRequest = new SignedRequest().addParam("encryptCustID", activity.customerId);
			final SoapObject soapRequest = signedRequest.fillRequest(new SoapObject("http://www.rental.example/", action));
			final SoapObject soapResponse = TopOneApi.callSoap(action, soapRequest);
			// discountCoupons is written before message 1 is sent, so showCouponList sees the new
			// list.
			activity.discountCoupons = SoapResponseParser.parseCouponDetails(soapResponse, action);
			activity.couponHandler.sendEmptyMessage(1);
		} catch (final Exception e) {
			activity.couponHandler.sendEmptyMessage(0);
		}
	}
}
