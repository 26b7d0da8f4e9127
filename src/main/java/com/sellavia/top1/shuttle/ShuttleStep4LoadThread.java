package com.sellavia.top1.shuttle;

import com.sellavia.top1.api.TopOneApi;

/**
 * Requests promotion and charge details for the chosen car group on a background thread, copies
 * parts of the reply onto the shared shuttleBill and signals loadHandler with 1 on success or 0 on
 * any exception.
 */
final class ShuttleStep4LoadThread extends Thread {
    final ShuttleStep4Activity activity;

    ShuttleStep4LoadThread(ShuttleStep4Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // getInsurance returns the Product set by the step 3 row click; if it is null the call
            // throws and message 0 is sent instead.
            this.activity.promotionInfo = TopOneApi.afterSelectCarGroup(this.activity.shuttleBill.getEncryptCustId(), this.activity.shuttleBill.getYear(), this.activity.shuttleBill.getMileage(), this.activity.shuttleBill.getFuelLevel(), this.activity.shuttleBill.getTransmissionType(), this.activity.shuttleBill.getSeriesAndModelName(), this.activity.shuttleBill.getMakeAndCarType(), this.activity.shuttleBill.getInsurance().getMinOrder(), this.activity.shuttleBill.getSeatCount(), this.activity.shuttleBill.getMinDays(), this.activity.shuttleBill.getDailyRate(), this.activity.shuttleBill.getWeeklyRate(), this.activity.shuttleBill.getMonthlyRate(), this.activity.shuttleBill.getExtraFee(), this.activity.shuttleBill.getDoorCount(), this.activity.shuttleBill.getFreeMiles(), this.activity.shuttleBill.getDeposit());
            // The account balance, the points and the day details go onto the bill for step 5.
            this.activity.shuttleBill.setAverageScore(this.activity.promotionInfo.getAccountUseCharge());
            this.activity.shuttleBill.setReviewTotal(this.activity.promotionInfo.getPoint());
            this.activity.shuttleBill.setImages(this.activity.promotionInfo.getDayCharges());
            // The whole reply is kept on the bill as its charge, which step 5 reads for the
            // invoice title and address. If promotionInfo came back null, the first getter above
            // throws and 0 is sent.
            this.activity.shuttleBill.setCharge(this.activity.promotionInfo);
            this.activity.loadHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            this.activity.loadHandler.sendEmptyMessage(0);
        }
    }
}
