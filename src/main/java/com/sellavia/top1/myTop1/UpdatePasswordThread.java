/*
 * Sends a password change off the UI thread: reads the stored customer id and both password
 * fields, calls ModifyPassword, stores the parsed reply in activity.result and signals handler
 * with 1, or 0 on any exception.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class UpdatePasswordThread extends Thread {

	final MyTop1UpdatePasswordActivity activity;
	
    UpdatePasswordThread(final MyTop1UpdatePasswordActivity activity) {

        super();

        this.activity = activity;
    }

    @Override
    public final void run() {

        try {

            SignedRequest params = new SignedRequest();
            // A missing EncryptCustID preference is sent as an empty string rather than failing.
            params.addParam("encryptCustID", activity.preferences.getString("EncryptCustID", ""));
            // Field text is read on this worker thread, at the moment it runs.
            params.addParam("oldPassword", activity.oldPassword.getText().toString());
            params.addParam("newPassword", activity.newPassword.getText().toString());

            activity.result = SoapResponseParser.parseApiResult(
            		TopOneApi.callSoap("ModifyPassword", 
            				params.fillRequest(new SoapObject(
            						"http://www.rental-service.example/", "ModifyPassword"))), 
            		"ModifyPassword");

            activity.handler.sendEmptyMessage(1);

        } catch (Exception e) {

            e.printStackTrace();

            activity.handler.sendEmptyMessage(0);

        }
        
    }

}
