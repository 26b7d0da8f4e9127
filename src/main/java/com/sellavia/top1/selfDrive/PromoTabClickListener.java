/*
 * Click listener for step 3's promotion tab; it recolours both tabs and swaps the visible list on
 * SelfDriveStep3Activity, exactly mirroring CouponTabClickListener, and touches no bill data.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

import com.sellavia.top1.R;

final class PromoTabClickListener implements View.OnClickListener {
  SelfDriveStep3Activity activity;
  PromoTabClickListener(SelfDriveStep3Activity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(View v) {
    // Selects the promo tab with a white background and red text, greys the coupon tab, and shows
    // the promo list instead of the coupon list.
    activity.promoButton.setBackgroundColor(activity.getResources().getColor(R.color.white));
    activity.couponButton.setBackgroundColor(activity.getResources().getColor(R.color.gray_fba));
    activity.promoButton.setTextColor(activity.getResources().getColor(R.color.red));
    activity.couponButton.setTextColor(activity.getResources().getColor(R.color.gray_darkest));
    // Only visibility changes; neither list is reloaded or cleared.
    activity.promoListLayout.setVisibility(View.VISIBLE);
    activity.couponListLayout.setVisibility(View.GONE);
  }
}
