package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.webservice.SoapClient;
import com.sellavia.top1.webservice.SoapParams;
import com.sellavia.top1.webservice.SoapParser;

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

            SoapParams params = new SoapParams();
            // storeId is sent as a string, e.g. 42 becomes "42".
            params.addProperty("storeID", String.valueOf(activity.storeId));

        	activity.storeInfo = SoapParser.parseStoreInfo(
        			SoapClient.call("GetStoreInfo", 
        					params.fillSoapObject(new SoapObject(
        							"http://www.rental-service.example/", "GetStoreInfo"))), 
        			"GetStoreInfo");

            // storeInfo is assigned before this message. Any exception, including from parsing,
            // sends 0 instead and leaves it unchanged.
            activity.handler.sendEmptyMessage(1);

        } catch (Exception e) {

            e.printStackTrace();

            activity.handler.sendEmptyMessage(0);

        }

    }

}
