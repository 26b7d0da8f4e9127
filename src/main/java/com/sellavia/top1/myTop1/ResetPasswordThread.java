/*
 * Resets the password for the entered mobile number in the background. It signs mobile and
 * newPassword into a "ResetPassword" SOAP request and parses the simple result into resetResult.
 * It then posts 1 to resetHandler on success, or 0 on any exception.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class ResetPasswordThread extends Thread {
	
	final MyTop1ForgetPasswordActivity a;

	ResetPasswordThread(MyTop1ForgetPasswordActivity activity) {
        a = activity;
    }
	
	public void run() {

		try {
	
			String mobile = a.phoneInput.getText().toString();
			String newPassword = a.newPasswordInput.getText().toString();
			
			SignedRequest request = new SignedRequest();
			request.addParam("mobile", mobile);
			request.addParam("newPassword", newPassword);
			SoapObject rpc = new SoapObject("http://www.rental.example/", "ResetPassword");
			rpc = request.fillRequest(rpc);
			
			rpc = TopOneApi.callSoap("ResetPassword", rpc);
			// resetResult is assigned before the message is posted, so code 1 always finds it set.
			a.resetResult = SoapResponseParser.parseSimpleResult(rpc,"ResetPassword");
			
			a.resetHandler.sendEmptyMessage(1);

		} catch (Exception e) {
			a.resetHandler.sendEmptyMessage(0);
		}
	}

}
