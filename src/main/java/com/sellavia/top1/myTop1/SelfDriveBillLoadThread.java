package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class SelfDriveBillLoadThread extends Thread {

	final MyTop1SelfDriveBillActivity activity;
	
    SelfDriveBillLoadThread(MyTop1SelfDriveBillActivity activity) {

        super();
        
        this.activity = activity;
    }

    @Override
    public final void run() {
    	
        try {

            SignedRequest params = new SignedRequest();
            params.addParam("orderSN", activity.orderSn);
            // orderType goes to the service in its string form.
            params.addParam("orderType", String.valueOf(activity.orderType));

            activity.bill = SoapResponseParser.parseOrderSummary(
            		TopOneApi.callSoap("GetSelfDriveBillDetail", 
            				params.fillRequest(new SoapObject(
            						"http://www.rental-service.example/", "GetSelfDriveBillDetail"))), 
            		"GetSelfDriveBillDetail");
            
            // This runs only after the bill parsed. If it throws, bill is already replaced
            // but message 0 is sent.
            activity.customerDetail = TopOneApi.getCustomerDetail(activity.custId);
            
            // This is reached only when both bill and customerDetail were assigned.
            activity.loadHandler.sendEmptyMessage(1);

        } catch (Exception e) {

            e.printStackTrace();

            activity.loadHandler.sendEmptyMessage(0);

        }
        
    }

}
