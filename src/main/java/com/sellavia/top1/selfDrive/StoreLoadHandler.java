/*
 * Handler callback for the store chooser's loading. Message 1 refreshes the branch list when
 * allBranches is set, and message 0 only closes the loading dialog.
 */
package com.sellavia.top1.selfDrive;

import android.os.Handler;
import android.os.Message;

/**
 * 进度条控制
 *
 */
final class StoreLoadHandler implements Handler.Callback {
  SelfDriveChooseStoreActivity activity;
  StoreLoadHandler(SelfDriveChooseStoreActivity activity){
    this.activity=activity;
  }
  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      //分店列表加载成功
      case 1:
        // A null allBranches skips the refresh, but the dialog still closes.
        if(activity.allBranches!=null){
          activity.refreshBranchList();
        }
        activity.loadingDialog.dismiss();
        break;
        //加载失败
      case 0:
        activity.loadingDialog.dismiss();
        break;
    }
    return true;
  }
}
