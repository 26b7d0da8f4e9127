package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.webservice.WebServiceClient;

final class CouponLoadThread extends Thread {
	
	final MyTop1DiscountCouponActivity activity;
	
	private CouponLoadThread(final MyTop1DiscountCouponActivity myActivity) {
		activity = myActivity;
	}
	
	CouponLoadThread(final MyTop1DiscountCouponActivity myActivity, final byte flag) {
		this(myActivity);
	}
	
	public final void run() {
		try {
			final String action = "GetActivityCouponList";
			final SignedRequest signedRequest = new SignedRequest().addParam("encryptCustID", activity.custId);
			final SoapObject soapRequest = signedRequest.fillRequest(new SoapObject("http://www.rental.example/", action));
			final SoapObject soapResponse = WebServiceClient.callSoap(action, soapRequest);
			activity.coupons = SoapResponseParser.parseCouponDetails(soapResponse, action);
			activity.loadHandler.sendEmptyMessage(1);
		} catch (final Exception e) {
			activity.loadHandler.sendEmptyMessage(0);
		}
	}
}
