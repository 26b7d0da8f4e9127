package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.Coordinates;

final class PointGetOnAreaClickListener implements View.OnClickListener {
    final ShuttleStep2PointActivity activity;

    PointGetOnAreaClickListener(ShuttleStep2PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.destinationCity == null) {
            AppUtils.showToastOnUiThread(this.activity, "\u8bf7\u9009\u62e9\u51fa\u53d1\u57ce\u5e02!");
            return;
        }
        this.activity.pendingIntent = new Intent(this.activity.context, ShuttleChooseAreaActivity.class);
        this.activity.pendingExtras = new Bundle();
        this.activity.pendingExtras.putInt("getType", 12);
        this.activity.pendingExtras.putInt("chauffeurTypeID", 2);
        this.activity.pendingExtras.putInt("getOnCityID", this.activity.destinationCity.getId());
        this.activity.pendingIntent.putExtras(this.activity.pendingExtras);
        Coordinates.setOffset(2130968580, 2130968579);
        this.activity.startActivityForResult(this.activity.pendingIntent, 12);
        this.activity.overridePendingTransition(2130968580, 2130968579);
    }
}
