package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.webservice.SoapClient;
import com.sellavia.top1.webservice.SoapParams;
import com.sellavia.top1.webservice.SoapParser;

final class SelfDriveBillCancelThread extends Thread {

	final MyTop1SelfDriveBillActivity activity;
	
    SelfDriveBillCancelThread(final MyTop1SelfDriveBillActivity activity) {

        super();

        this.activity = activity;
    }


    @Override
	public final void run() {

        try {

            SoapParams params = new SoapParams();
            params.addProperty("orderSN", activity.orderSN);

            // The result is stored on the activity before signalling, so the handler can read it
            // on message 1.
            activity.cancelResult = SoapParser.parseCancelResult(
            		SoapClient.call("SelfPreBillCancel", 
            				params.fillSoapObject(new SoapObject(
            						"http://www.rental-service.example/", "SelfPreBillCancel"))), 
            		"SelfPreBillCancel");

            activity.cancelHandler.sendEmptyMessage(1);

        } catch (Exception e) {

            // Any failure, including parsing, is reported as message 0 and leaves cancelResult as
            // it was.
            e.printStackTrace();

            activity.cancelHandler.sendEmptyMessage(0);

        }
        
	}

}
