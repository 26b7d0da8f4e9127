/*
 * Opens the bill list screen on click with orderType "01". BillHandler reads that value to start
 * on the self-drive list.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.Coordinates;

final class BillClickListener implements View.OnClickListener {

    final MyTop1Activity activity;

    BillClickListener(MyTop1Activity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        // The intent is stored in the activity's shared intent field, replacing whatever an
        // earlier click left there.
        activity.intent = new Intent(activity, MyTop1BillActivity.class);
        final Bundle extras = new Bundle();
        extras.putString("orderType", "01"); // 默认跳转到自驾列表界面
        activity.intent.putExtras(extras);
        Coordinates.setOffset(R.anim.slide_in_right,
                R.anim.slide_out_left);
        activity.startActivity(activity.intent);
    }
}
