package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.webservice.SoapClient;
import com.sellavia.top1.webservice.SoapParams;
import com.sellavia.top1.webservice.SoapParser;

final class UpdatePasswordThread extends Thread {

	final MyTop1UpdatePasswordActivity activity;
	
    UpdatePasswordThread(final MyTop1UpdatePasswordActivity activity) {

        super();

        this.activity = activity;
    }

    @Override
    public final void run() {

        try {

            SoapParams params = new SoapParams();
            // Field names are the service's parameter names. The id comes from preferences and the
            // passwords straight from the text fields.
            params.addProperty("encryptCustID", activity.preferences.getString("EncryptCustID", ""));
            params.addProperty("oldPassword", activity.oldPasswordText.getText().toString());
            params.addProperty("newPassword", activity.newPasswordText.getText().toString());

            // result is set before message 1. Any exception sends 0 and keeps the previous result.
            activity.result = SoapParser.parsePasswordResult(
            		SoapClient.call("ModifyPassword", 
            				params.fillSoapObject(new SoapObject(
            						"http://www.rental-service.example/", "ModifyPassword"))), 
            		"ModifyPassword");

            activity.handler.sendEmptyMessage(1);

        } catch (Exception e) {

            e.printStackTrace();

            activity.handler.sendEmptyMessage(0);

        }
        
    }

}
