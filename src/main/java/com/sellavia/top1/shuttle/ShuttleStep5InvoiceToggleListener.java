package com.sellavia.top1.shuttle;

import android.view.View;

import com.sellavia.top1.R;

/**
 * Flips submitting, swaps the checkbox image and shows or hides the invoice panel. The submit
 * listener reads submitting to decide whether both invoice fields are required.
 */
final class ShuttleStep5InvoiceToggleListener implements View.OnClickListener {
    final ShuttleStep5Activity activity;

    ShuttleStep5InvoiceToggleListener(ShuttleStep5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.submitting) {
            this.activity.discountDivider.setBackgroundResource(R.drawable.checkbox_selector);
            this.activity.submitting = false;
            this.activity.discountLayout.setVisibility(View.GONE);
        } else {
            this.activity.submitting = true;
            this.activity.discountDivider.setBackgroundResource(R.drawable.checkbox_y_selector);
            this.activity.discountLayout.setVisibility(View.VISIBLE);
            // Turning the panel on fills its fields from the bill's invoice, so getCharge must
            // not return null.
            this.activity.titleView.setText(this.activity.bill.getCharge().getInvoiceHead());
            this.activity.messageView.setText(this.activity.bill.getCharge().getInvoicePostAddress());
        }
    }
}
