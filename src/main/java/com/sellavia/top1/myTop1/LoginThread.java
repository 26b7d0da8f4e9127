/*
 * Performs the password login in the background. It reads the name and password fields and signs
 * them into a "LogIn" SOAP request. It parses the reply as customer info into loginResult, then
 * posts 1 to loginHandler, or 0 on any exception.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class LoginThread extends Thread {
	
	final MyTop1LoginActivity a;

	LoginThread(MyTop1LoginActivity activity) {
        a = activity;
    }

	public final void run() {

		try {
	
			String username = a.usernameInput.getText().toString();
			String password = a.passwordInput.getText().toString();
			
			SignedRequest request = new SignedRequest();
			request.addParam("mobileOrEmail", username);
			request.addParam("password", password);
			SoapObject rpc = new SoapObject("http://www.rental.example/", "LogIn");
			// The object returned by fillRequest replaces rpc, so the signed parameters are what
			// callSoap sends.
			rpc = request.fillRequest(rpc);
			
			rpc = TopOneApi.callSoap("LogIn", rpc);
			// loginResult is assigned before the message is posted, so the handler finds it set
			// when code 1 arrives.
			a.loginResult = SoapResponseParser.parseCustomerInfo(rpc,"LogIn");
			
			a.loginHandler.sendEmptyMessage(1);

		} catch (Exception e) {
			a.loginHandler.sendEmptyMessage(0);
		}
	}

}
