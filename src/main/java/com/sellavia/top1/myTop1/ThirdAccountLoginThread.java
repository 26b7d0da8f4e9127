/*
 * Logs in with a third-party account ID in the background. It signs weiboUid and bindTypeID "1"
 * into a "ThirdAccountLogIn" SOAP request and parses the customer info into the same loginResult
 * that password login uses. It then posts 1 to platformHandler, or 0 on any exception.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class ThirdAccountLoginThread extends Thread {
	
	final MyTop1LoginActivity a;

	ThirdAccountLoginThread(MyTop1LoginActivity activity) {
        a = activity;
    }

	public final void run() {

		try {
	
			String social = a.weiboUid;
			
			SignedRequest request = new SignedRequest();
			request.addParam("thirdAccountNo", social);
			request.addParam("bindTypeID", "1");
			SoapObject rpc = new SoapObject("http://www.rental.example/", "ThirdAccountLogIn");
			rpc = request.fillRequest(rpc);
			
			rpc = TopOneApi.callSoap("ThirdAccountLogIn", rpc);
			// loginResult is assigned before the message is posted, so code 1 always finds it set.
			a.loginResult = SoapResponseParser.parseCustomerInfo(rpc,"ThirdAccountLogIn");
			
			// Messages go to platformHandler rather than loginHandler, so the third-party flow is
			// answered by its own handler.
			a.platformHandler.sendEmptyMessage(1);

		} catch (Exception e) {
			a.platformHandler.sendEmptyMessage(0);
		}
	}

}
