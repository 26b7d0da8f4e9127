package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.R;

/**
 * Flips needInvoice, swaps the checkbox image and shows or hides the invoice panel. The submit
 * listener reads needInvoice to decide whether both invoice fields are required.
 */
final class ShuttleStep5InvoiceToggleListener implements View.OnClickListener {
    final ShuttleStep5Activity activity;

    ShuttleStep5InvoiceToggleListener(ShuttleStep5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.needInvoice) {
            this.activity.invoiceCheckView.setBackgroundResource(R.drawable.checkbox_selector);
            this.activity.needInvoice = false;
            this.activity.invoiceLayout.setVisibility(View.GONE);
        } else {
            this.activity.needInvoice = true;
            this.activity.invoiceCheckView.setBackgroundResource(R.drawable.checkbox_y_selector);
            this.activity.invoiceLayout.setVisibility(View.VISIBLE);
            // Turning the panel on fills its fields from the bill's invoice, so getCharge must
            // not return null.
            this.activity.invoiceTitleView.setText(this.activity.bill.getCharge().getInvoiceHead());
            this.activity.invoiceAddressView.setText(this.activity.bill.getCharge().getInvoicePostAddress());
        }
    }
}
