package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.webservice.SoapClient;
import com.sellavia.top1.webservice.SoapParams;
import com.sellavia.top1.webservice.SoapParser;

final class SelfDriveBillLoadThread extends Thread {

	final MyTop1SelfDriveBillActivity activity;
	
    SelfDriveBillLoadThread(MyTop1SelfDriveBillActivity activity) {

        super();
        
        this.activity = activity;
    }

    @Override
    public final void run() {
    	
        try {

            SoapParams params = new SoapParams();
            params.addProperty("orderSN", activity.orderSN);
            // orderType goes to the service in its string form.
            params.addProperty("orderType", String.valueOf(activity.orderType));

            activity.billDetail = SoapParser.parseSelfDriveBillDetail(
            		SoapClient.call("GetSelfDriveBillDetail", 
            				params.fillSoapObject(new SoapObject(
            						"http://www.rental-service.example/", "GetSelfDriveBillDetail"))), 
            		"GetSelfDriveBillDetail");
            
            // This runs only after the bill parsed. If it throws, billDetail is already replaced
            // but message 0 is sent.
            activity.customerDetail = SoapClient.getCustomerDetail(activity.customerId);
            
            // This is reached only when both billDetail and customerDetail were assigned.
            activity.loadHandler.sendEmptyMessage(1);

        } catch (Exception e) {

            e.printStackTrace();

            activity.loadHandler.sendEmptyMessage(0);

        }
        
    }

}
