/*
 * Starts UpdateService to download a new build, passing the app name and the activity's update URL
 * as extras.
 */
package com.sellavia.top1.common;

import android.content.DialogInterface;
import android.content.Intent;

import com.sellavia.top1.R;
import com.sellavia.top1.more.UpdateService;

/**
 * 更新程序
 */
final class MainUpdateDialogListener implements  DialogInterface.OnClickListener {

    final MainActivity activity ;

    MainUpdateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent updateIntent = new Intent(activity, UpdateService.class);
        updateIntent.putExtra( "app_name", activity.getResources().getString(R.string.app_name));
        // updateInfo must already hold a result from the update check before this dialog is shown.
        updateIntent.putExtra( "down_url",activity.updateInfo.getUpdateUrl());
        activity.startService(updateIntent);
    }
}
