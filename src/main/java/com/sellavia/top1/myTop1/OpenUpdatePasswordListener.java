/*
 * Click listener that opens MyTop1UpdatePasswordActivity from MyTop1Activity with slide
 * animations.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.Coordinates;

//修改密码
final class OpenUpdatePasswordListener implements
        View.OnClickListener {

    final MyTop1Activity activity;

    OpenUpdatePasswordListener(MyTop1Activity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        // Opens the password change screen through plain startActivity, so no result comes back to
        // this activity.
        activity.intent = new Intent(activity,
                MyTop1UpdatePasswordActivity.class);
        // Coordinates.setOffset receives the two slide animations before the screen is started.
        Coordinates.setOffset(R.anim.slide_in_right,
                R.anim.slide_out_left);
        // activity.intent is overwritten on each click and is left holding this intent.
        activity.startActivity(activity.intent);
    }
}
