/*
 * Loads a shuttle bill and its customer off the UI thread, storing them in activity.order and
 * activity.detail and signalling loadHandler with 1 when both succeed or 0 on any exception.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class ShuttleBillLoadThread extends Thread {

	final MyTop1ShuttleBillActivity activity;
	
    ShuttleBillLoadThread(MyTop1ShuttleBillActivity activity) {

        super();
        
        this.activity = activity;
    }

    /**
     * 根据orderSN（订单编号）和orderType（订单类型01-自驾行，02-接送机）
     * 及客户id，获取订单内容及客户信息
     */
    @Override
    public final void run() {
    	
        try {

            SignedRequest params = new SignedRequest();
            // Both parameters come from activity fields read on this worker thread, so they must
            // be set before the thread starts.
            params.addParam("orderSN", activity.orderSn);
            params.addParam("orderType", String.valueOf(activity.orderType));

            // The customer is fetched only after the bill parsed. A failure in either sends
            // message 0, though order may already be replaced.
            activity.order = SoapResponseParser.parseOrderDetail(
            		TopOneApi.callSoap("GetChauffeurDriveBillDetail", 
            				params.fillRequest(new SoapObject(
            						"http://www.rental-service.example/", "GetChauffeurDriveBillDetail"))), 
            		"GetChauffeurDriveBillDetail");
        
            activity.detail = TopOneApi.getCustomerDetail(activity.customerId);
        
            activity.loadHandler.sendEmptyMessage(1);

        } catch (Exception e) {

            e.printStackTrace();

            // Message 0 is sent for any failure, so the handler cannot tell a network error from a
            // parse error.
            activity.loadHandler.sendEmptyMessage(0);

        }
        
    }

}
