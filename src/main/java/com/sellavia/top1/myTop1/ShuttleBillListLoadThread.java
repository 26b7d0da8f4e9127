/*
 * Fetches a customer's chauffeur-drive bills over SOAP on a worker thread and leaves the parsed
 * list on the activity. It reads customerId, builds a signed request for
 * GetChauffeurDriveBillList, calls the service, parses the answer into shuttleBills and then posts
 * a result code to shuttleHandler. shuttleHandler must be set before start(), because both the
 * success and the failure path post to it.
 */
package com.sellavia.top1.myTop1;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

import org.ksoap2.serialization.SoapObject;

/**
 * Loads the chauffeur-drive bill list off the UI thread and reports through shuttleHandler: 1 on
 * success, 0 on any exception.
 */
final class ShuttleBillListLoadThread extends Thread {

	final MyTop1BillActivity activity;

	ShuttleBillListLoadThread(MyTop1BillActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {

		try {
			// customerId goes into the request as the encryptCustID parameter.
			String data = activity.customerId;
			SignedRequest request = new SignedRequest();
			request.addParam("encryptCustID", data);

			// The same method name is used for the request object, for callSoap and for the
			// parser, so all three must change together.
			final SoapObject soap = request.fillRequest(new SoapObject("http://www.antu.example/",
					"GetChauffeurDriveBillList"));
			final SoapObject response = TopOneApi.callSoap("GetChauffeurDriveBillList", soap);
			// shuttleBills is set before message 1 is sent, so the handler sees the new list.
			activity.shuttleBills = SoapResponseParser.parseOrderItems(response, "GetChauffeurDriveBillList");

			activity.shuttleHandler.sendEmptyMessage(1);
		} catch (Exception e) {
			// Any failure, from signing to parsing, leaves shuttleBills unchanged, since the
			// assignment is the last step before the success message.
			activity.shuttleHandler.sendEmptyMessage(0);
		}
	}
}
