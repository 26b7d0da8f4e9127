/*
 * Fills extraItems with the e-coupons for the bill's encrypted customer id, then reports 1 or 0 to
 * handler. If the call fails, extraItems keeps whatever it held before.
 */
package com.sellavia.top1.shuttle;

import com.sellavia.top1.api.TopOneApi;

/**
 * Loads the customer's e-coupons for a shuttle order (use type 2) off the UI thread. It sends 1 to
 * handler on success and 0 on any exception.
 */
final class ElecCouponLoadThread extends Thread {
    final ShuttleStep5Activity activity;

    ElecCouponLoadThread(ShuttleStep5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            this.activity.extraItems = TopOneApi.getElecCouponList(this.activity.bill.getEncryptCustId(), 2);
            this.activity.handler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.handler.sendEmptyMessage(0);
        }
    }
}
