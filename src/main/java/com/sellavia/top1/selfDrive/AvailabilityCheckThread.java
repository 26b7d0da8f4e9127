/*
 * Checks off the UI thread whether a booking can be made for step one. It reads the city id and
 * the pickup and return date-times from the activity's bill and sends them as a signed IsCanPre
 * SOAP call. It stores the parsed result in activity.bookingInfo and then posts 1 to dataHandler,
 * or 0 if anything throws.
 */
package com.sellavia.top1.selfDrive;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

final class AvailabilityCheckThread extends Thread {
  SelfDriveStep1Activity activity;
  AvailabilityCheckThread(SelfDriveStep1Activity activity){
    this.activity=activity;
  }
  @Override
  public void run() {
    try{
      int rentCityId = activity.bill.getMaxPassengers();
      // Each date-time is two bill fields joined by one space: category + " " + size for pickup,
      // series + " " + model for return.
      String rentTime = activity.bill.getCategory()+" "+activity.bill.getSize();
      String returnTime = activity.bill.getSeries()+" "+activity.bill.getModel();
      String encryptCustId = activity.bill.getEncryptCustId();
      SignedRequest request = new SignedRequest();
      request.addParam("rentCityID", String.valueOf(rentCityId));
      request.addParam("rentDate", rentTime);
      request.addParam("returnDate", returnTime);
      request.addParam("encryptCustID", encryptCustId);
      SoapObject soapRequest = request.fillRequest(new SoapObject("http://www.rental.example/", "IsCanPre"));
      // bookingInfo is assigned before message 1 is sent, so whatever handles that message can
      // read it.
      activity.bookingInfo = SoapResponseParser.parseSimpleResult(TopOneApi.callSoap("IsCanPre", soapRequest), "IsCanPre");
      activity.dataHandler.sendEmptyMessage(1);
    }catch(Exception e){
      activity.dataHandler.sendEmptyMessage(0);
    }
  }
}
