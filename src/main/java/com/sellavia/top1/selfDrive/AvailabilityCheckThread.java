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
      int rentCityId = activity.bill.getRentCityId();
      // Date and time are joined with a single space into one string; the return time is built the
      // same way.
      String rentTime = activity.bill.getRentDate()+" "+activity.bill.getRentTime();
      String returnTime = activity.bill.getReturnDate()+" "+activity.bill.getReturnTime();
      String encryptCustId = activity.bill.getEncryptCustId();
      SignedRequest request = new SignedRequest();
      request.addParam("rentCityID", String.valueOf(rentCityId));
      request.addParam("rentDate", rentTime);
      request.addParam("returnDate", returnTime);
      request.addParam("encryptCustID", encryptCustId);
      SoapObject soapRequest = request.build(new SoapObject("http://www.rental.example/", "IsCanPre"));
      // bookingInfo is written here before message 1, which the handler reads on the UI thread.
      activity.bookingInfo = SoapResponseParser.parseBookingResult(TopOneApi.invoke("IsCanPre", soapRequest), "IsCanPre");
      activity.bookingHandler.sendEmptyMessage(1);
    }catch(Exception e){
      // Failures are not logged; message 0 still lets the handler dismiss the loading dialog.
      activity.bookingHandler.sendEmptyMessage(0);
    }
  }
}
