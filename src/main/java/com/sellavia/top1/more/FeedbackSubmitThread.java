/*
 * Sends the feedback text and the encrypted customer id to the FeedBack SOAP method, off the UI
 * thread. It stores the parsed SimpleResult on the activity and then signals the activity's
 * handler.
 */
package com.sellavia.top1.more;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

import org.ksoap2.serialization.SoapObject;

final class FeedbackSubmitThread extends Thread {
	
	final MoreFeedbackActivity activity;
	
	FeedbackSubmitThread(MoreFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void run() {
        try {
        	String custId = this.activity.custId;
        	String content = this.activity.contentInput.getText().toString();
        	SignedRequest request = new SignedRequest();
        	request.addParam("encryptCustID", custId);
        	request.addParam("content", content);
        	// feedbackResult is written before message 1 is sent, so FeedbackHandler always reads
        	// the new result.
        	this.activity.feedbackResult = SoapResponseParser.parseSimpleResult(
        			TopOneApi.callSoap("FeedBack",
        					request.fillRequest(new SoapObject("http://www.top1.cn/", "FeedBack"))),
			    					"FeedBack");
        	
        	this.activity.handler.sendEmptyMessage(1);
        } catch (Exception ex) {        	
            // Any failure, whether network or parsing, sends 0 and leaves feedbackResult as it
            // was.
            this.activity.handler.sendEmptyMessage(0);
        }
    }
}
