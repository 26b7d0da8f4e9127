package com.sellavia.top1.shuttle;

import com.sellavia.top1.api.TopOneApi;

/**
 * Fetches the car groups off the UI thread. It reports 1 to loadHandler on success and 0 on any
 * exception.
 */
final class ShuttleStep3LoadThread extends Thread {
    final ShuttleStep3Activity activity;

    ShuttleStep3LoadThread(ShuttleStep3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // A null distance is sent to the API as 0.0.
            if (this.activity.shuttleBill.getDistance() == null) {
                this.activity.shuttleBill.setDistance(0.0D);
            }
            // fleets is written on this worker thread, and message 1 is the signal that it is
            // ready to read.
            this.activity.fleets = TopOneApi.getChauffeurCanRentCarGroupList(this.activity.encryptCustId, this.activity.shuttleBill.getDepartureCityId(), this.activity.shuttleBill.getArrivalCityId(), this.activity.shuttleBill.getPickupTime(), this.activity.shuttleBill.getSales(), this.activity.shuttleBill.getServiceType(), this.activity.shuttleBill.getMaxOrder(), this.activity.shuttleBill.getDepartureLongitude(), this.activity.shuttleBill.getDepartureLatitude(), this.activity.shuttleBill.getArrivalLongitude(), this.activity.shuttleBill.getArrivalLatitude(), this.activity.shuttleBill.getDepartureAddress(), this.activity.shuttleBill.getArrivalAddress(), this.activity.shuttleBill.getDistance());
            this.activity.loadHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            this.activity.loadHandler.sendEmptyMessage(0);
        }
    }
}
