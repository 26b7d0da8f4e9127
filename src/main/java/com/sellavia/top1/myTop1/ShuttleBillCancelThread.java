package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.webservice.SoapClient;
import com.sellavia.top1.webservice.SoapParams;
import com.sellavia.top1.webservice.SoapParser;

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

            SoapParams params = new SoapParams();
            // This service names the order number "preSN", not "orderSN" as the other calls do.
            params.addProperty("preSN", activity.orderSN);

    	    // cancelResult is set before message 1. Any exception leaves it unchanged and sends 0.
    	    activity.cancelResult = SoapParser.parseCancelResult(
    	    		SoapClient.call("ChauffeurPreBillCancel", 
    	    				params.fillSoapObject(new SoapObject(
    	    						"http://www.rental-service.example/", "ChauffeurPreBillCancel"))), 
    	    		"ChauffeurPreBillCancel");

    	    activity.cancelHandler.sendEmptyMessage(1);

        } catch (Exception e) {

            e.printStackTrace();

            activity.cancelHandler.sendEmptyMessage(0);

        }
        
    }

}
