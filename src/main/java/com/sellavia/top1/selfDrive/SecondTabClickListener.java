package com.sellavia.top1.selfDrive;

import android.view.View;

import com.sellavia.top1.R;

final class SecondTabClickListener implements View.OnClickListener {
  SelfDriveStep3Activity activity;
  SecondTabClickListener(SelfDriveStep3Activity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(View v) {
    // Selects the skip tab with a white background and red text, greys the promo tab, and shows
    // the empty layout instead of the promo list.
    activity.promoButton.setBackgroundColor(activity.getResources().getColor(R.color.gray_fba));
    activity.skipButton.setBackgroundColor(activity.getResources().getColor(R.color.white));
    activity.promoButton.setTextColor(activity.getResources().getColor(R.color.gray_darkest));
    activity.skipButton.setTextColor(activity.getResources().getColor(R.color.red));
    activity.promoListLayout.setVisibility(View.GONE);
    activity.emptyLayout.setVisibility(View.VISIBLE);
  }
}
