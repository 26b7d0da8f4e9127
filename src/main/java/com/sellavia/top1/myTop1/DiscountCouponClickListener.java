/*
 * Opens the discount coupon screen on click with no extras. The intent is kept in the activity's
 * shared intent field, and the slide animation pair goes to Coordinates.setOffset first.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.Coordinates;

final class DiscountCouponClickListener implements
        View.OnClickListener {

    final MyTop1Activity activity;

    DiscountCouponClickListener(MyTop1Activity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        activity.intent = new Intent(activity,
                MyTop1DiscountCouponActivity.class);
        Coordinates.setOffset(R.anim.slide_in_right,
                R.anim.slide_out_left);
        activity.startActivity(activity.intent);
    }
}
