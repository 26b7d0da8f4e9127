/*
 * Asks the SOAP service, off the main thread, whether socialUid is bound to customerId with bind
 * type 1. The parsed reply goes into activity.bindResult and socialHandler gets message 1. Any
 * exception, from building the request, the call or the parsing, sends 0 instead.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class BindCheckThread extends Thread {

    final MyTop1Activity activity;

    BindCheckThread(MyTop1Activity context) {
        this.activity = context;
    }

    @Override
    public final void run() {
        try {
            final MyTop1Activity context = activity;
            final String thirdAccountNo = context.socialUid;
            final int bindTypeId = 1;
            final String encryptCustId = context.customerId;
            final SignedRequest signed = new SignedRequest();
            signed.addParam("thirdAccountNo", thirdAccountNo);
            signed.addParam("bindTypeID", String.valueOf(bindTypeId));
            signed.addParam("encryptCustID", encryptCustId);

            // This one name builds the request, selects the call and guides the parsing, so all
            // three must stay in step.
            String methodName = "BindExistsToponeUser";
            final SoapObject request = signed.fillRequest(
                    new SoapObject("http://www.service.example/", methodName));

            SoapObject xml = TopOneApi.callSoap(methodName, request);
            context.bindResult = SoapResponseParser.parseSimpleResult(xml, methodName);
            // Sent only after bindResult is assigned, so the handler can read it.
            activity.socialHandler.sendEmptyMessage(1);
        } catch (Exception exception) {
            activity.socialHandler.sendEmptyMessage(0);
        }
    }
}
