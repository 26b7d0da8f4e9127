package com.sellavia.top1.shuttle;

import com.sellavia.top1.api.TopOneApi;

/**
 * Fetches the car groups for step 3 on a background thread from the fields of the shared
 * shuttleBill, stores them in the activity's fleets list and reports to loadHandler: 1 after
 * success, 0 after any exception, including one thrown by the API call.
 */
final class ShuttleStep3LoadThread extends Thread {
    final ShuttleStep3Activity activity;

    ShuttleStep3LoadThread(ShuttleStep3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // A null stay-hours value is sent to the API as 0.0.
            if (this.activity.shuttleBill.getDeposit() == null) {
                this.activity.shuttleBill.setDeposit(0.0D);
            }
            // fleets is assigned before message 1 is sent, so the handler side sees the new list
            // when it reacts to that message.
            this.activity.fleets = TopOneApi.getChauffeurCanRentCarGroupList(this.activity.encryptCustId, this.activity.shuttleBill.getYear(), this.activity.shuttleBill.getMileage(), this.activity.shuttleBill.getFuelLevel(), this.activity.shuttleBill.getTransmissionType(), this.activity.shuttleBill.getSeriesAndModelName(), this.activity.shuttleBill.getMakeAndCarType(), this.activity.shuttleBill.getDailyRate(), this.activity.shuttleBill.getWeeklyRate(), this.activity.shuttleBill.getMonthlyRate(), this.activity.shuttleBill.getExtraFee(), this.activity.shuttleBill.getLuggageCount(), this.activity.shuttleBill.getFreeMiles(), this.activity.shuttleBill.getDeposit());
            this.activity.loadHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            this.activity.loadHandler.sendEmptyMessage(0);
        }
    }
}
