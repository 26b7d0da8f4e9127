/*
 * Switches step 4 to the promotion tab. It and ShuttleStep4CouponTabClickListener write the same
 * four colour settings and two visibilities with the values swapped, so after either one runs
 * exactly one panel is visible, whatever was shown before.
 */
package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.R;

/**
 * Gives the left tab white background with black text and the right tab green with white text,
 * then shows promoPanel in place of couponPanel.
 */
final class ShuttleStep4ActivityTabClickListener implements View.OnClickListener {
    final ShuttleStep4Activity activity;

    ShuttleStep4ActivityTabClickListener(ShuttleStep4Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both buttons get both colours on every tap, so tapping the tab that is already selected
        // just reapplies the same state.
        this.activity.leftButton.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        this.activity.rightButton.setBackgroundColor(this.activity.getResources().getColor(R.color.h_green));
        this.activity.leftButton.setTextColor(this.activity.getResources().getColor(R.color.h_black));
        this.activity.rightButton.setTextColor(this.activity.getResources().getColor(R.color.h_white));
        // This mirrors ShuttleStep4CouponTabClickListener, so change both together.
        this.activity.promoPanel.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden panel takes no space in the layout.
        this.activity.couponPanel.setVisibility(View.GONE);
    }
}
