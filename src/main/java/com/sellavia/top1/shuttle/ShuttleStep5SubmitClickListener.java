package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.cache.AppUtils;

/**
 * Submits only when a passenger name is set. If needInvoice is on, both invoice fields must also be
 * non-empty; otherwise a toast names what is missing.
 */
final class ShuttleStep5SubmitClickListener implements View.OnClickListener {
    final ShuttleStep5Activity activity;

    ShuttleStep5SubmitClickListener(ShuttleStep5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.bill.getPickupAddress() == null || this.activity.bill.getPickupAddress().equals("")) {
            AppUtils.showToastOnUiThread(this.activity, "请填写乘客信息！");
        } else {
            if (this.activity.needInvoice && (this.activity.invoiceTitleView.getText().toString().equals("") || this.activity.invoiceAddressView.getText().toString().equals(""))) {
                AppUtils.showToastOnUiThread(this.activity, "你选择了需要发票，请您填写发票抬头及邮寄地址！");
            } else {
                // This runs only after both checks pass.
                this.activity.submitOrder();
            }
        }
    }
}
