package com.sellavia.top1.selfDrive;

import org.ksoap2.serialization.SoapObject;

import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.cache.AppUtils;

/**
 * 按城市加载门店列表
 *
 */
final class StoreListThread extends Thread {
  SelfDriveChooseStoreActivity activity;
  public StoreListThread(SelfDriveChooseStoreActivity activity,int id){
    this.activity=activity;
    this.cityId=id;
  }

  /**
   * The initializer runs before the constructor body, so the id passed in always replaces this 0.
   */
  private int cityId = 0;
  @Override
  public void run() {
    try {
      SignedRequest request = new SignedRequest();
      request.addParam("cityID", String.valueOf(cityId));
      // storeList is written on this thread before message 1, so storeListHandler should read it
      // only after that message.
      activity.storeList = SoapResponseParser.parseStoreList(TopOneApi.callSoap("GetStoreListByCityID", request.fillRequest(new SoapObject("http://www.rental.example/", "GetStoreListByCityID"))), "GetStoreListByCityID");// 解析数据
      activity.storeListHandler.sendEmptyMessage(1);//加载成功
    } catch (Exception e) {
      e.printStackTrace();
      // Failures show the toast and then send 0 to storeListHandler.
      AppUtils.showToastOnUiThread(activity, "网络暂时不通，请重新操作...");
      activity.storeListHandler.sendEmptyMessage(0);//发生网络异常
    }
  }
}
