/*
 * Builds the argument list for saveChauffeurPreBill from the activity's bill and its invoice
 * views, stores the result in saveResult, then notifies submitHandler. Each coupon id falls back
 * to 0 when its object is absent, and the chosen e-coupons are flattened into one string.
 */
package com.sellavia.top1.shuttle;

import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.model.CarInfo;
import com.sellavia.top1.model.Measure;

/**
 * Saves the shuttle order off the UI thread. It sends 1 to submitHandler once saveResult is
 * set and 0 on any exception.
 */
final class OrderSubmitThread extends Thread {
    final ShuttleStep5Activity activity;

    OrderSubmitThread(ShuttleStep5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            CarInfo bill = this.activity.bill;
            // With no discount picked (getDropoff null), the id sent is 0; couponStoreInId below
            // follows the same rule.
            int discountCashId = bill.getDropoff() != null ? bill.getDropoff().getQuantity() : 0;
            int couponStoreInId = bill.getPriceDetail() != null ? bill.getPriceDetail().getOrderStatus() : 0;
            // The chosen e-coupons go as "min,max,weight" entries split by ";", as in self-drive.
            String elecCoupons = "";
            // With null extras, elecCoupons stays an empty string.
            if (bill.getExtras() != null) {
                for (int i = 0; i < bill.getExtras().size(); i++) {
                    // The separator goes before every entry except the first, so two coupons give
                    // "3,10,5;4,20,8" with no trailing semicolon.
                    if (!elecCoupons.equals("")) {
                        elecCoupons += ";";
                    }
                    Measure measure = (Measure) bill.getExtras().get(i);
                    // %3$.0f prints the weight with no decimals, so 12.6 becomes "13"; min and max
                    // must be integer types to suit %d.
                    elecCoupons += String.format("%1$d,%2$d,%3$.0f", measure.getMin(), measure.getMax(), measure.getWeight());
                }
            }
            // The arguments are positional and many share a type, so a swapped pair still
            // compiles; keep their order matched to saveChauffeurPreBill.
            this.activity.saveResult = TopOneApi.saveChauffeurPreBill(bill.getInsurance().getMinOrder(), bill.getSeatCount(), bill.getMinDays(), bill.getEncryptCustId(),
                    bill.getYear(), bill.getMileage(), bill.getFuelLevel(), bill.getTransmissionType(), bill.getSeriesAndModelName(), bill.getMakeAndCarType(),
                    bill.getTrim(), bill.getFuelType(), bill.getEngine(), bill.getDrive(), bill.getDailyRate(), bill.getWeeklyRate(), bill.getMonthlyRate(), bill.getExtraFee(),
                    bill.getFreeMiles(), bill.getPickupStore(), bill.getMileageLimit(), bill.getPickupAddress(), bill.getReturnAddress(), bill.getInsuranceLevel(),
                    bill.getNeedsDeposit(), bill.getPickupCity(), this.activity.needInvoice, this.activity.invoiceTitleView.getText().toString(), this.activity.invoiceAddressView.getText().toString(),
                    bill.getRemark(), bill.getDoorCount(), bill.getDeposit(), bill.getFreeMiles(), discountCashId, couponStoreInId, elecCoupons, bill.getRatingCount());
            // Sent only after saveResult is assigned, so the handler for message 1 can read it.
            this.activity.submitHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.submitHandler.sendEmptyMessage(0);
        }
    }
}
