package com.sellavia.top1.selfDrive;

import android.view.View;

/**
 * 隐藏详情页面
 *
 */
final class HideViewOnClickListener implements View.OnClickListener {
  SelfDriveChooseStoreActivity activity;
  HideViewOnClickListener(SelfDriveChooseStoreActivity activity){
    this.activity=activity;
  }
  /**
   * Starts the fadeOut animation on the detail layout, then hides it and shows the detail block
   * instead.
   */
  @Override
  public void onClick(View v) {
    activity.detailLayout.setAnimation(activity.fadeOut);
    activity.fadeOut.startNow();
    activity.detailLayout.setVisibility(View.GONE);
    activity.detailBlock.setVisibility(View.VISIBLE);
  }
}
