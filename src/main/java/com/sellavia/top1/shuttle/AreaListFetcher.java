/*
 * Runs on a worker thread to load the districts of one city through a signed ksoap2 request,
 * storing the result in the choose-area activity's districtList. When getType is 11 it calls
 * GetOnAreaList with the given city; any other value calls GetOffAreaList, which also needs the
 * activity's own cityId and areaId. It reports through areaHandler: message 1 after the list is
 * stored, or message 0 after a network-error toast if anything in the call or parsing throws.
 */
package com.sellavia.top1.shuttle;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.cache.AppUtils;

import org.ksoap2.serialization.SoapObject;

final class AreaListFetcher extends Thread {
	final ShuttleChooseAreaActivity activity;
	/**
	 * Sent as getOnCityID in the GetOnAreaList branch, but as getOffCityID in the other branch,
	 * where the activity's cityId fills getOnCityID.
	 */
	private int cityId = 0;

	public AreaListFetcher(ShuttleChooseAreaActivity activity, int cityId) {
		super();

		this.activity = activity;
		this.cityId = cityId;
	}

	@Override
	public final void run() {
		try {
			if (activity.getType == 11) {
				SignedRequest request = new SignedRequest();
				request.addParam("chauffeurTypeID", String.valueOf(activity.chauffeurType));
				request.addParam("airPortTypeID", String.valueOf(activity.airportTypeId));
				request.addParam("getOnCityID", String.valueOf(cityId));
				activity.districtList = SoapResponseParser.parseAreas(TopOneApi.callSoap("GetOnAreaList",
						request.fillRequest(new SoapObject("http://www.shuttle-booking.example/", "GetOnAreaList"))), "GetOnAreaList");
			} else {
				SignedRequest request = new SignedRequest();
				request.addParam("chauffeurTypeID", String.valueOf(activity.chauffeurType));
				request.addParam("airPortTypeID", String.valueOf(activity.airportTypeId));
				request.addParam("getOnCityID", String.valueOf(activity.cityId));
				request.addParam("getOnAreaID", String.valueOf(activity.areaId));
				request.addParam("getOffCityID", String.valueOf(cityId));
				activity.districtList = SoapResponseParser.parseAreaList(TopOneApi.callSoap("GetOffAreaList",
						request.fillRequest(new SoapObject("http://www.shuttle-booking.example/", "GetOffAreaList"))), "GetOffAreaList");
			}
			// Sent only after districtList is assigned, so the handler reads the new list.
			activity.areaHandler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
			// The toast goes through the UI thread because this code runs on the worker thread.
			AppUtils.showToastOnUiThread(activity, "网络暂时不通，请重新操作...");
			activity.areaHandler.sendEmptyMessage(0);
		}
	}
}
