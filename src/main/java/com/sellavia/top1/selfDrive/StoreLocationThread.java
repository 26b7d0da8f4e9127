/*
 * Loads the city list, with the user's current city, off the UI thread. It sends the device
 * location when one is known, stores the items and current city id in the activity, and posts 1 to
 * dataHandler, or 0 on failure.
 */
package com.sellavia.top1.selfDrive;

import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.model.Stock;

/**
 * 加载门店列表
 *
 */
final class StoreLocationThread extends Thread {
  SelfDriveChooseStoreActivity activity;
  StoreLocationThread(SelfDriveChooseStoreActivity activity){
    this.activity=activity;
  }
  @Override
  public void run() {
    try {
      Stock map;
      if (activity.location!=null){
        map = TopOneApi.getCityListWithCurrent(Double.valueOf(activity.location.getLongitude()), Double.valueOf(activity.location.getLatitude()));
      }else{
        // Without a location, longitude and latitude of 0.0 are sent.
        map = TopOneApi.getCityListWithCurrent(Double.valueOf(0.0), Double.valueOf(0.0));
      }
      // Both allBranches and currentCityId are set before message 1 is posted.
      activity.allBranches =map.getItems();
      // currentCityId takes the response's count field, the id of the city the user is in.
      activity.currentCityId=map.getCount();
      activity.dataHandler.sendEmptyMessage(1);//加载成功
    } catch (Exception e) {
      e.printStackTrace();
      AppUtils.showToastOnUiThread(activity, "网络暂时不通，请重新操作...");
      activity.dataHandler.sendEmptyMessage(0);//发生网络异常
    }
  }
}
