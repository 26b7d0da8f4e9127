/*
 * Cancels a self-drive bill off the UI thread: sends orderSn to the SelfPreBillCancel SOAP call,
 * stores the parsed result in cancelResult, and signals cancelHandler with 1 on success or 0 on
 * any exception.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class SelfDriveBillCancelThread extends Thread {

	final MyTop1SelfDriveBillActivity activity;
	
    SelfDriveBillCancelThread(final MyTop1SelfDriveBillActivity activity) {

        super();

        this.activity = activity;
    }


    @Override
	public final void run() {

        try {

            SignedRequest params = new SignedRequest();
            params.addParam("orderSN", activity.orderSn);

            activity.cancelResult = SoapResponseParser.parseSimpleResult(
            		TopOneApi.callSoap("SelfPreBillCancel", 
            				params.fillRequest(new SoapObject(
            						"http://www.rental-service.example/", "SelfPreBillCancel"))), 
            		"SelfPreBillCancel");

            // cancelResult is set before this message, so the handler can read it; a failed call
            // or parse leaves the old value.
            activity.cancelHandler.sendEmptyMessage(1);

        } catch (Exception e) {

            e.printStackTrace();

            activity.cancelHandler.sendEmptyMessage(0);

        }
        
	}

}
