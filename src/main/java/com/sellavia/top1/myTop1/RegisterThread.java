/*
 * Sends the registration in the background using one of two SOAP operations. When weiboUid is set,
 * "BindNewToponeUser" creates the account bound to that third-party ID; otherwise a plain
 * "Register" call is made. Both calls read the same form fields, send an empty identity number and
 * email, and parse the reply into registerResult. It then posts 1 to registerHandler, or 0 if
 * anything throws.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class RegisterThread extends Thread {
	
	final MyTop1RegisterActivity a;

	RegisterThread(MyTop1RegisterActivity activity) {
        a = activity;
    }
		
	public void run() {

		try {
			// A non-null weiboUid selects the binding call; null sends a plain registration.
			if(a.weiboUid != null) {
				String social = a.weiboUid;
			
				String name = a.nameInput.getText().toString();
				int gender = a.gender;
				String mobileNo = a.phoneInput.getText().toString();
				String password = a.passwordInput.getText().toString();
				
				SignedRequest request = new SignedRequest();
				request.addParam("thirdAccountNo", social);
				// thirdAccountNo and bindTypeID are the only parameters the plain branch lacks.
				// bindTypeID is always 1 here, the same value ThirdAccountLoginThread sends.
				request.addParam("bindTypeID", String.valueOf(1));
				request.addParam("name", name);
				// By now gender is 0 or 1, because submit rejects 9.
				request.addParam("gender", String.valueOf(gender));
				request.addParam("mobileNo", mobileNo);
				request.addParam("identityNo", "");
				request.addParam("identityType", String.valueOf(0));
				request.addParam("email", "");
				request.addParam("password", password);
				// The remaining parameters have the same names and values in both branches.
				request.addParam("registerEntranceID", String.valueOf(38));
				SoapObject rpc = new SoapObject("http://www.rental.example/", "BindNewToponeUser");
				rpc = request.fillRequest(rpc);
				rpc = TopOneApi.callSoap("BindNewToponeUser", rpc);
				// Both branches use parseRegisterResult, each passing the operation name it
				// called.
				a.registerResult = SoapResponseParser.parseRegisterResult(rpc,"BindNewToponeUser");
				
			}else {
		
				String name = a.nameInput.getText().toString();
				int gender = a.gender;
				String mobileNo = a.phoneInput.getText().toString();
				String password = a.passwordInput.getText().toString();
				
				SignedRequest request = new SignedRequest();
				request.addParam("name", name);
				request.addParam("gender", String.valueOf(gender));
				request.addParam("mobileNo", mobileNo);
				request.addParam("identityNo", "");
				request.addParam("identityType", String.valueOf(0));
				request.addParam("email", "");
				request.addParam("password", password);
				request.addParam("registerEntranceID", String.valueOf(38));
				SoapObject rpc = new SoapObject("http://www.rental.example/", "Register");
				rpc = request.fillRequest(rpc);
				
				rpc = TopOneApi.callSoap("Register", rpc);
				a.registerResult = SoapResponseParser.parseRegisterResult(rpc,"Register");
				
			}
			
			// Posted only after registerResult is assigned, so the handler reads the fresh result.
			a.registerHandler.sendEmptyMessage(1);

		} catch (Exception e) {
			a.registerHandler.sendEmptyMessage(0);
		}
	}

}
