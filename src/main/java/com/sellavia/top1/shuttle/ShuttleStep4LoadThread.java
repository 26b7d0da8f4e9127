package com.sellavia.top1.shuttle;

import com.sellavia.top1.api.TopOneApi;

/**
 * Fetches promotions for the chosen car group off the UI thread. It sends 1 to loadHandler on
 * success and 0 on any exception.
 */
final class ShuttleStep4LoadThread extends Thread {
    final ShuttleStep4Activity activity;

    private ShuttleStep4LoadThread(ShuttleStep4Activity activity) {
        this.activity = activity;
    }

    // Package-visible way in; the extra argument only tells it apart from the private constructor.
    ShuttleStep4LoadThread(ShuttleStep4Activity activity, byte marker) {
        this(activity);
    }

    @Override
    public final void run() {
        try {
            // The bill must already hold a product. A null product throws here and is reported as
            // message 0.
            this.activity.promotionInfo = TopOneApi.afterSelectCarGroup(this.activity.shuttleBill.getEncryptCustId(), this.activity.shuttleBill.getDepartureCityId(), this.activity.shuttleBill.getArrivalCityId(), this.activity.shuttleBill.getPickupTime(), this.activity.shuttleBill.getSales(), this.activity.shuttleBill.getServiceType(), this.activity.shuttleBill.getMaxOrder(), this.activity.shuttleBill.getProduct().getProductId(), this.activity.shuttleBill.getStartDate(), this.activity.shuttleBill.getEndDate(), this.activity.shuttleBill.getDepartureLongitude(), this.activity.shuttleBill.getDepartureLatitude(), this.activity.shuttleBill.getArrivalLongitude(), this.activity.shuttleBill.getArrivalLatitude(), this.activity.shuttleBill.getCarGroupCode(), this.activity.shuttleBill.getArrivalAddress(), this.activity.shuttleBill.getDistance());
            // The server's estimate replaces the bill's distance.
            this.activity.shuttleBill.setDistance(this.activity.promotionInfo.getEstimatedDistance());
            this.activity.shuttleBill.setTotalAmount(this.activity.promotionInfo.getTotalAmount());
            this.activity.shuttleBill.setOrderAmount(this.activity.promotionInfo.getOrderAmount());
            this.activity.shuttleBill.setPromotionInfo(this.activity.promotionInfo);
            // The amounts and promotionInfo are stored on the bill before message 1, so the
            // handler always sees them filled in.
            this.activity.loadHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            this.activity.loadHandler.sendEmptyMessage(0);
        }
    }
}
