package com.sellavia.top1.shuttle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

/**
 * Handles the result of submitting the step 5 order: for code 1 it either opens step 6 or shows
 * why the save failed, and for code 0 it only closes the progress dialog. Both codes close the
 * dialog; other codes are ignored.
 */
final class ShuttleStep5SubmitHandler implements Handler.Callback {
    final ShuttleStep5Activity activity;

    ShuttleStep5SubmitHandler(ShuttleStep5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
            case 1:
                // With no saveResult, a fixed toast asks the user to submit again.
                if (this.activity.saveResult != null) {
                    // An empty order number counts as a failed save, and getTitle is shown
                    // instead. A null order number would throw here.
                    if (!this.activity.saveResult.getName().equals("")) {
                        this.activity.intent = new Intent(this.activity, ShuttleStep6Activity.class);
                        this.activity.extras = new Bundle();
                        this.activity.extras.putSerializable("ChauffeurPreBillSaveResult", this.activity.saveResult);
                        this.activity.extras.putSerializable("ShuttleBill", this.activity.bill);
                        // Step 6 receives the save result, the bill, the fixed order type "02" and
                        // payableAmount under needPay.
                        this.activity.extras.putString("orderType", "02");
                        this.activity.extras.putDouble("needPay", this.activity.payableAmount);
                        this.activity.intent.putExtras(this.activity.extras);
                        this.activity.startActivity(this.activity.intent);
                        this.activity.overridePendingTransition(2130968585, 2130968586);
                    } else {
                        AppUtils.showToastOnUiThread(this.activity, this.activity.saveResult.getTitle());
                    }
                } else {
                    AppUtils.showToastOnUiThread(this.activity, "订单提交不成功，请您重新提交！");
                }
                // The dialog closes after the toast or the navigation, on every branch of code 1.
                this.activity.dialog.dismiss();
                break;
            case 0:
                this.activity.dialog.dismiss();
                break;
        }
        return true;
    }
}
