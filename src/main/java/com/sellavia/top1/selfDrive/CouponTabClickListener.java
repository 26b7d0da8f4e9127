/*
 * Click listener for step 3's coupon tab; it changes only the tab colours and which list is
 * visible on SelfDriveStep3Activity, leaving the bill alone, and mirrors PromoTabClickListener.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

import com.sellavia.top1.R;

final class CouponTabClickListener implements View.OnClickListener {
  SelfDriveStep3Activity activity;
  CouponTabClickListener(SelfDriveStep3Activity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(View v) {
    // Selects the coupon tab with a white background and red text, greys the promo tab, and shows
    // the coupon list instead of the promo list.
    activity.promoButton.setBackgroundColor(activity.getResources().getColor(R.color.gray_fba));
    activity.couponButton.setBackgroundColor(activity.getResources().getColor(R.color.white));
    activity.promoButton.setTextColor(activity.getResources().getColor(R.color.gray_darkest));
    activity.couponButton.setTextColor(activity.getResources().getColor(R.color.red));
    // Only the layouts switch; neither list's adapter nor its contents is touched.
    activity.promoListLayout.setVisibility(View.GONE);
    activity.couponListLayout.setVisibility(View.VISIBLE);
  }
}
