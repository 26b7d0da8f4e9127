/*
 * Loads the bank list and the ID-paper type list for the add-card screen on a worker thread, using
 * two signed SOAP calls in a row. It then fills the activity's parallel name arrays for the
 * pickers. It also loads the customer profile when none is cached yet. It reports the outcome to
 * cardListHandler: message 1 when everything succeeded, 0 when any step threw.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

/**
 * Must be started with start(), not run(), so the blocking network calls stay off the UI thread.
 */
final class BankListLoadThread extends Thread {
	
	final MyTop1CreditCardAddActivity activity;
	
	BankListLoadThread(final MyTop1CreditCardAddActivity myActivity) {
		activity = myActivity;
	}
	
	public final void run() {
		try {
			SoapObject soapResponse;
			String action = "GetBankList";
			SoapObject soapRequest = new SoapObject("http://www.rental.example/", action);
			SignedRequest signedRequest = new SignedRequest();
			soapRequest = signedRequest.fillRequest(soapRequest);
			soapResponse = TopOneApi.callSoap(action, soapRequest);
			// The same action string names both the SOAP method and the response element that the
			// parser reads, so it must change together with the request.
			activity.bankList = SoapResponseParser.parseBanks(soapResponse, action);
			
			action = "GetPaperType";
			soapRequest = new SoapObject("http://www.rental.example/", action);
			signedRequest = new SignedRequest();
			soapRequest = signedRequest.fillRequest(soapRequest);
			soapResponse = TopOneApi.callSoap(action, soapRequest);
			activity.paperTypeList = SoapResponseParser.parseCustomerTypes(soapResponse, action);
			
			// bankNames[i] mirrors bankList.get(i), so the index a picker dialog reports can be
			// used directly on bankList, as BankSelectListener does.
			activity.bankNames = new String[activity.bankList.size()];
			for (int i = 0; i < activity.bankList.size(); i ++) {
				activity.bankNames[i] = activity.bankList.get(i).getLabel();
			}
			activity.paperTypeNames = new String[activity.paperTypeList.size()];
			for (int i = 0; i < activity.paperTypeList.size(); i ++) {
				activity.paperTypeNames[i] = activity.paperTypeList.get(i).getLabel();
			}
			// The profile is fetched only once; later loads reuse the cached profile and
			// customerName.
			if (activity.profile == null) {
				activity.profile = TopOneApi.getCustomerDetail(activity.customerId);
				activity.customerName = activity.profile.getDisplayName();
			}
			activity.cardListHandler.sendEmptyMessage(1);
		} catch (final Exception e) {
			e.printStackTrace();
			activity.cardListHandler.sendEmptyMessage(0);
		}
	}
}
