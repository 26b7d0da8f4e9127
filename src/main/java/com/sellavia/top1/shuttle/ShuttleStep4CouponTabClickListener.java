/*
 * Switches step 4 back to the coupon tab, the reverse of ShuttleStep4ActivityTabClickListener.
 * Every colour and visibility is written outright, so the result never depends on the previous
 * tab.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.R;

/**
 * Gives the left tab green background with white text and the right tab white with black text,
 * then shows couponPanel in place of promoPanel.
 */
final class ShuttleStep4CouponTabClickListener implements View.OnClickListener {
    final ShuttleStep4Activity activity;

    ShuttleStep4CouponTabClickListener(ShuttleStep4Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The left button gets the green and white pair whenever couponPanel is the visible panel.
        this.activity.leftButton.setBackgroundColor(this.activity.getResources().getColor(R.color.h_green));
        this.activity.rightButton.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        this.activity.leftButton.setTextColor(this.activity.getResources().getColor(R.color.h_white));
        this.activity.rightButton.setTextColor(this.activity.getResources().getColor(R.color.h_black));

        // This mirrors ShuttleStep4ActivityTabClickListener, so change both together.
        this.activity.promoPanel.setVisibility(View.GONE);
        // GONE rather than INVISIBLE, so promoPanel gives up its space while the coupons show.
        this.activity.couponPanel.setVisibility(View.VISIBLE);
    }
}
