/*
 * Loads the rentable car models for step two off the UI thread. It builds a signed
 * GetSelfCanRentCarModelList request from the bill's customer id, city, pickup and return store
 * ids and the two date-times, then calls the service. It stores the parsed list in activity.cars
 * and then posts 1 to dataHandler, or 0 on any exception. cars is set before the success message,
 * so the list is ready when that message arrives.
 */
package com.sellavia.top1.selfDrive;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;

/**
 * 加载车型列表
 *
 */
final class CarModelListThread extends Thread {
  SelfDriveStep2Activity activity;
  CarModelListThread(SelfDriveStep2Activity activity){
    this.activity=activity;
  }
  @Override
  public void run() {
    try {
      String encryptCustId = activity.bill.getEncryptCustId();
      int rentCityId = activity.bill.getMaxPassengers();
      int rentStoreId = activity.bill.getPricingType();
      int returnStoreId = activity.bill.getBags();
      // Date-times are built the same way as in the availability check: a date field and a time
      // field joined by one space.
      String rentTime = activity.bill.getCategory()+" "+activity.bill.getSize();
      String returnTime = activity.bill.getSeries()+" "+activity.bill.getModel();
      SignedRequest request = new SignedRequest();
      request.addParam("encryptCustID", encryptCustId);
      request.addParam("rentCityID", String.valueOf(rentCityId));
      request.addParam("rentStoreID", String.valueOf(rentStoreId));
      request.addParam("returnStoreID", String.valueOf(returnStoreId));
      request.addParam("rentTime", rentTime);
      request.addParam("returnTime", returnTime);
      SoapObject soapObject = new SoapObject("http://www.rental.example/", "GetSelfCanRentCarModelList");
      // Debug output only; it does not change the request.
      System.out.println(soapObject);
      SoapObject soapRequest = request.fillRequest(soapObject);
      soapRequest.toString();
      SoapObject response = TopOneApi.callSoap("GetSelfCanRentCarModelList", soapRequest);
      System.out.println("车型--》" + response.toString());
      // If parsing throws, the assignment does not happen and cars keeps its previous value.
      activity.cars = SoapResponseParser.parseCarModels(response, "GetSelfCanRentCarModelList");
      activity.dataHandler.sendEmptyMessage(1);
    } catch (Exception e) {
      activity.dataHandler.sendEmptyMessage(0);
    }
  }
}
