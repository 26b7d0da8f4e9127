/*
 * Worker thread that loads the customer's self-drive bill list from the SOAP service for
 * MyTop1BillActivity. It signs a request that carries customerId as encryptCustID and calls
 * GetSelfDriveBillList through TopOneApi.callSoap. It parses the reply with parsePreOrderItems and
 * stores the list before it signals the UI.
 */
package com.sellavia.top1.myTop1;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

/**
 * Fetches self-drive bills off the main thread and reports 1 or 0 through selfDriveHandler.
 */
final class SelfDriveBillListLoadThread extends Thread {

    final MyTop1BillActivity activity;

    SelfDriveBillListLoadThread(MyTop1BillActivity context) {
        this.activity = context;
    }

    @Override
    public final void run() {
        try {
            // Local copy of the activity reference, used to read customerId and to write the
            // result.
            final MyTop1BillActivity context = activity;
            final String encryptCustId = context.customerId;
            final SignedRequest signed = new SignedRequest();
            signed.addParam("encryptCustID", encryptCustId);

            // This name must match the SOAP element and the name handed to the parser.
            String methodName = "GetSelfDriveBillList";
            // The namespace and the method name together name the SOAP operation.
            final SoapObject request = signed.fillRequest(
                    new SoapObject("http://www.service.example/", methodName));

            SoapObject xml = TopOneApi.callSoap(methodName, request);
            // Assigned before code 1 is posted, since the list handler reads selfDriveBills on
            // that code.
            context.selfDriveBills = SoapResponseParser.parsePreOrderItems(xml, methodName);
            activity.selfDriveHandler.sendEmptyMessage(1);
        } catch (Exception exception) {
            // selfDriveBills keeps its previous value. If it is still null, the next self-drive
            // tab click loads again.
            activity.selfDriveHandler.sendEmptyMessage(0);
        }
    }
}
