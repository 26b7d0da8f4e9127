/*
 * Runs on a worker thread to resolve the user's current city and then load a city list through a
 * signed ksoap2 request. The results go into the choose-area activity's selectedCity,
 * selectedAreaId and areas fields before cityHandler gets message 1; any exception shows a
 * network-error toast and sends message 0. When getType is 11 it calls GetOnCityList with only the
 * chauffeur and airport types; any other value calls GetOffCityList, which also sends the
 * activity's cityId and areaId.
 */
package com.sellavia.top1.shuttle;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.cache.AppUtils;

import org.ksoap2.serialization.SoapObject;

final class CityListFetcher extends Thread {
	final ShuttleChooseAreaActivity activity;

	CityListFetcher(ShuttleChooseAreaActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			if (activity.location != null) {
				// Longitude is passed before latitude.
				activity.selectedCity = TopOneApi.getCurrentCity(Double.valueOf(activity.location.getLongitude()), Double.valueOf(activity.location.getLatitude()));
			} else {
				// With no location, coordinates 0,0 are sent rather than skipping the lookup.
				activity.selectedCity = TopOneApi.getCurrentCity(Double.valueOf(0.0), Double.valueOf(0.0));
			}
			// When getCurrentCity yields null, selectedAreaId keeps whatever value it already had.
			if (activity.selectedCity != null) {
				activity.selectedAreaId = activity.selectedCity.getLevel();
			}

			// The city lookup and the list request share one try block, so a failed lookup also
			// skips the list request and ends in message 0.
			if (activity.getType == 11) {
				SignedRequest request = new SignedRequest();
				request.addParam("chauffeurTypeID", String.valueOf(activity.chauffeurType));
				request.addParam("airPortTypeID", String.valueOf(activity.airportTypeId));
				activity.areas = SoapResponseParser.parseCities(
						TopOneApi.callSoap("GetOnCityList",
						request.fillRequest(new SoapObject("http://www.shuttle-booking.example/", "GetOnCityList"))), "GetOnCityList");
			} else {
				SignedRequest request = new SignedRequest();
				request.addParam("chauffeurTypeID", String.valueOf(activity.chauffeurType));
				request.addParam("airPortTypeID", String.valueOf(activity.airportTypeId));
				request.addParam("getOnCityID", String.valueOf(activity.cityId));
				request.addParam("getOnAreaID", String.valueOf(activity.areaId));
				activity.areas = SoapResponseParser.parseCityList(
						TopOneApi.callSoap("GetOffCityList",
						request.fillRequest(new SoapObject("http://www.shuttle-booking.example/", "GetOffCityList"))), "GetOffCityList");
			}
			activity.cityHandler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.showToastOnUiThread(activity, "网络暂时不通，请重新操作...");
			activity.cityHandler.sendEmptyMessage(0);
		}
	}
}
