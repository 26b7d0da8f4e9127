package com.sellavia.top1.selfDrive;

import android.view.View;

import com.sellavia.top1.R;

final class FirstTabClickListener implements View.OnClickListener {
  SelfDriveStep3Activity activity;
  FirstTabClickListener(SelfDriveStep3Activity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(View v) {
    // Selects the promo tab with a white background and red text, greys the skip tab, and shows
    // the promo list instead of the empty layout.
    activity.promoButton.setBackgroundColor(activity.getResources().getColor(R.color.white));
    activity.skipButton.setBackgroundColor(activity.getResources().getColor(R.color.gray_fba));
    activity.promoButton.setTextColor(activity.getResources().getColor(R.color.red));
    activity.skipButton.setTextColor(activity.getResources().getColor(R.color.gray_darkest));
    activity.promoListLayout.setVisibility(View.VISIBLE);
    activity.emptyLayout.setVisibility(View.GONE);
  }
}
