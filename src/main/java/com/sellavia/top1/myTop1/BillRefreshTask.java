package com.sellavia.top1.myTop1;

import android.os.Message;

import java.util.TimerTask;

/**
 * Runs on the timer thread, so it only posts code 1 and leaves the work to billHandler.
 */
final class BillRefreshTask extends TimerTask {

    final MyTop1BillActivity activity;

    BillRefreshTask(MyTop1BillActivity context) {
        this.activity = context;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 1;
        activity.billHandler.sendMessage(message);
    }
}
