/*
 * Runs on a background thread and fetches address suggestions for the activity's city name and the
 * search box text with one signed SOAP call. The results go into suggestions and 1 is sent to
 * searchHandler; on any exception a network-error toast is shown and 0 is sent.
 */
package com.sellavia.top1.shuttle;

import android.util.Log;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.cache.AppUtils;

import org.ksoap2.serialization.SoapObject;

final class KeywordSearchThread extends Thread {

	final ShuttleSearchAddressActivity activity;
	
	KeywordSearchThread(ShuttleSearchAddressActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			String cityName = activity.cityName;
			// The keywords are read from the input when the thread runs, not when it was
			// constructed.
			String keywords = activity.searchInput.getText().toString();
			
			Log.d("keywords", keywords);
			
			SignedRequest request = new SignedRequest();
			request.addParam("cityName", cityName);
			request.addParam("keywords", keywords);
			activity.suggestions = SoapResponseParser.parseMapPoints(
					TopOneApi.callSoap("GetAddressListByKeywords",
							request.fillRequest(new SoapObject("http://service.example/", "GetAddressListByKeywords"))),
					"GetAddressListByKeywords");

			activity.searchHandler.sendEmptyMessage(1);
		} catch (Exception exception) {
			exception.printStackTrace();
			AppUtils.showToastOnUiThread(activity, "网络暂时不通，请重新操作...");
			activity.searchHandler.sendEmptyMessage(0);
		}
	}
}
