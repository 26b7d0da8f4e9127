/*
 * Loads one store's details off the UI thread: sends storeId to the GetStoreInfo SOAP call, parses
 * the reply into activity.store, and reports the outcome to activity.handler as message 1 or 0.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class SelfDriveStoreLoadThread extends Thread {

	final MyTop1SelfDriveStoreActivity activity;
	
    SelfDriveStoreLoadThread(final MyTop1SelfDriveStoreActivity activity) {

        super();

        this.activity = activity;
    }

    /**
     * 加载门店信息，加载失败时通知处理器
     */
    @Override
    public final void run() {

        try {

            SignedRequest params = new SignedRequest();
            // String.valueOf turns storeId into text, so an id of 12 is sent as 12.
            params.addParam("storeID", String.valueOf(activity.storeId));

        	activity.store = SoapResponseParser.parseStoreDetail(
        			TopOneApi.callSoap("GetStoreInfo", 
        					params.fillRequest(new SoapObject(
        							"http://www.rental-service.example/", "GetStoreInfo"))), 
        			"GetStoreInfo");

            // store is assigned before this message. Any exception, including from parsing,
            // sends 0 instead and leaves it unchanged.
            activity.handler.sendEmptyMessage(1);

        } catch (Exception e) {

            // The stack trace goes only to the log; the user-facing report comes from message 0.
            e.printStackTrace();

            activity.handler.sendEmptyMessage(0);

        }

    }

}
