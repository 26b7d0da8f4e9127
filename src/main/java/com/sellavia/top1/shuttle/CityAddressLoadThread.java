/*
 * Runs on a background thread and fetches a city's common-use addresses into cityResults through a
 * signed SOAP call. When encryptedCustId is non-empty, a second call fetches that customer's
 * addresses for the same city into areaResults. It then sends 1 to resultHandler; any exception
 * instead shows a network-error toast and sends 0.
 */
package com.sellavia.top1.shuttle;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.cache.AppUtils;

import org.ksoap2.serialization.SoapObject;

final class CityAddressLoadThread extends Thread {
	
	final ShuttleSearchAddressActivity activity;
	
	CityAddressLoadThread(ShuttleSearchAddressActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			SignedRequest cityRequest = new SignedRequest();
			cityRequest.addParam("cityID", String.valueOf(activity.cityId));
			activity.cityResults = SoapResponseParser.parseKeyWordPoints(
					TopOneApi.callSoap("GetCityCommonUseAddressList",
							cityRequest.fillRequest(new SoapObject("http://service.example/", "GetCityCommonUseAddressList"))),
					"GetCityCommonUseAddressList");

			// With an empty id the history call is skipped and areaResults keeps whatever value it
			// had before.
			if (!activity.encryptedCustId.equals("")) {
				SignedRequest historyRequest = new SignedRequest();
				historyRequest.addParam("encryptCustID", activity.encryptedCustId);
				historyRequest.addParam("cityID", String.valueOf(activity.cityId));
				activity.areaResults = SoapResponseParser.parseAddressPoints(
						TopOneApi.callSoap("GetCustomerHistoryAddressListByCityID",
								historyRequest.fillRequest(new SoapObject("http://service.example/",
										"GetCustomerHistoryAddressListByCityID"))), "GetCustomerHistoryAddressListByCityID");
			}

			activity.resultHandler.sendEmptyMessage(1);
		} catch (Exception exception) {
			exception.printStackTrace();
			AppUtils.showToastOnUiThread(activity, "网络暂时不通，请重新操作...");
			activity.resultHandler.sendEmptyMessage(0);
		}
	}

}
