/*
 * Cancels a shuttle bill off the UI thread via the ChauffeurPreBillCancel SOAP call, storing the
 * parsed result in cancelResult and signalling cancelHandler with 1, or 0 on any exception.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class ShuttleBillCancelThread extends Thread {
	
	final MyTop1ShuttleBillActivity activity;

    ShuttleBillCancelThread(MyTop1ShuttleBillActivity activity) {

        super();

        this.activity = activity;
    }

    /**
     * 提交订单的取消
     */
	@Override
    public final void run() {

        try {

            SignedRequest params = new SignedRequest();
            // This call sends the order number under the key preSN, unlike the orderSN key of the
            // other calls here.
            params.addParam("preSN", activity.orderSn);

    	    activity.cancelResult = SoapResponseParser.parseSimpleResult(
    	    		TopOneApi.callSoap("ChauffeurPreBillCancel", 
    	    				params.fillRequest(new SoapObject(
    	    						"http://www.rental-service.example/", "ChauffeurPreBillCancel"))), 
    	    		"ChauffeurPreBillCancel");

    	    activity.cancelHandler.sendEmptyMessage(1);

        } catch (Exception e) {

            e.printStackTrace();

            activity.cancelHandler.sendEmptyMessage(0);

        }
        
    }

}
