/*
 * Shows the pay-way sheet and builds the Alipay order text from the launching intent's extras.
 * onCreate must run first. It saves the extras bundle and copies the order and customer values
 * into the fields that getOrderInfo and the three click listeners read. Each of those listeners is
 * built on this activity, and the PayResultHandler made with the instance is bound to it too.
 * getOrderInfo reads the store, time and pick-up extras from the saved bundle only when it is
 * called.
 */
package com.alipay.android.msp.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.sellavia.top1.R;
import com.sellavia.top1.model.Profile;

import java.util.Locale;

/**
 * The pay-way sheet that the bill screens open: Alipay, credit card or cancel. Its extras carry the
 * order ("orderSN", "orderType" "01" self-drive or "02" shuttle, "needPay"), the customer
 * ("CustomerDetail", "CardCount") and the text of the Alipay order.
 */
public class CopyOfExternalPartner extends Activity {
    Handler handler = new PayResultHandler(this);
    int creditCardCount;
    Intent cardIntent;
    Profile customerDetail;
    String orderSn;
    String orderType;
    double needPay;
    private Bundle extras;

    /**
     * Returns a fixed clause in the same key="value" form that getOrderInfo uses for its fields.
     */
    static String getSignType() {
        return "sign_type=\"RSA\"";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payway);

        extras = getIntent().getExtras();
        // getInt and getDouble give 0 for a missing key, so an absent CardCount or needPay reads
        // as 0.
        creditCardCount = extras.getInt("CardCount");
        customerDetail = (Profile) extras.getSerializable("CustomerDetail");
        orderSn = extras.getString("orderSN");
        orderType = extras.getString("orderType");
        needPay = extras.getDouble("needPay");

        findViewById(R.id.payway_zhifubao).setOnClickListener(new SignPayClickListener(this));
        findViewById(R.id.payway_creditcard).setOnClickListener(new CardPayClickListener(this));
        findViewById(R.id.payway_cancle).setOnClickListener(new FinishClickListener(this));
    }

    /**
     * The Alipay order: a self-drive order names its store and rental times, a shuttle order its
     * product and its pick-up place and time.
     */
    String getOrderInfo() {
        String subject;
        String body;
        // Any orderType other than "01", null included, takes the shuttle branch. Calling equals
        // on the literal keeps a null orderType from throwing.
        if ("01".equals(orderType)) {
            subject = extras.getString("StoreName");
            body = extras.getString("PreTime") + " - " + extras.getString("ReturnTime");
        } else {
            subject = extras.getString("ProductClass");
            body = extras.getString("GetOnCity") + extras.getString("GetOnArea") + " " + extras.getString("PreTime");
        }
        // Locale.US keeps a dot as the decimal separator on any device locale, so a needPay of
        // 12.5 becomes "12.50" and 3.456 becomes "3.46". A missing extra is joined in as the text
        // null.
        return "partner=\"YOUR_PARTNER_ID\"&seller=\"YOUR_SELLER_ID\"&out_trade_no=\"" + orderSn
                + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + String.format(Locale.US, "%1$.2f", needPay) + "\"&notify_url=\"YOUR_NOTIFY_URL\"";
    }
}
