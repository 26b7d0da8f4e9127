/*
 * Click handler that leaves the payment screen for the credit-card flow. With no saved cards
 * (creditCardCount is 0) it opens the add-card screen, otherwise the card-pay screen. Either way
 * it copies the customer detail, order SN, order type and amount due from the activity into the
 * extras and stores the intent in the activity's cardIntent. It then finishes the activity and
 * slides the new screen in from the left.
 */
package com.alipay.android.msp.demo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.myTop1.MyTop1CreditCardAddActivity;
import com.sellavia.top1.myTop1.MyTop1CreditCardPayActivity;

/**
 * 信用卡支付
 * */
final class CardPayClickListener implements View.OnClickListener {
    final CopyOfExternalPartner activity;

    CardPayClickListener(CopyOfExternalPartner paramCopyOfExternalPartner) {
        activity = paramCopyOfExternalPartner;
    }

    @Override
    public final void onClick(View paramView) {
        if (activity.creditCardCount == 0) {
            {
                Log.i("111", "111");
                activity.cardIntent = new Intent(activity, MyTop1CreditCardAddActivity.class);
                Log.i("222", "222");
                Bundle localBundle2 = new Bundle();

                localBundle2.putSerializable("CustomerDetail", activity.customerDetail);
                Log.i("333", "333");

                localBundle2.putString("orderSN", activity.orderSn);
                // orderType is held as a string on the activity and sent here as an int, so a
                // non-numeric value throws NumberFormatException before any screen is started.
                localBundle2.putInt("orderType", Integer.parseInt(activity.orderType));
                localBundle2.putDouble("needPay", activity.needPay);
                activity.cardIntent.putExtras(localBundle2);
                activity.finish();
                activity.startActivity(activity.cardIntent);
                activity.finish();
                Log.i("444", "444");
                activity.overridePendingTransition(R.anim.slide_left_in,
                        R.anim.slide_left_out);
            }
        } else {
            {
                Log.i("555", "555");

                activity.cardIntent = new Intent(activity,MyTop1CreditCardPayActivity.class);
                Bundle localBundle2 = new Bundle();

                localBundle2.putSerializable("CustomerDetail", activity.customerDetail);

                localBundle2.putString("orderSN", activity.orderSn);
                localBundle2.putInt("orderType", Integer.parseInt(activity.orderType));
                localBundle2.putDouble("needPay", activity.needPay);
                activity.cardIntent.putExtras(localBundle2);
                activity.finish();
                activity.startActivity(activity.cardIntent);
                Log.i("666", "666");
                activity.overridePendingTransition(R.anim.slide_left_in,
                        R.anim.slide_left_out);
            }

        }

    }
}
