/*
 * Keeps a static, empty ItemInfo array and a per-instance ExternalPartnerHandler bound to this
 * activity.
 */
package com.alipay.android.msp.demo;

import android.app.Activity;
import android.os.Handler;

/**
 * The SDK demo's own product list, which nothing in the app starts: only what its helper classes
 * use is here.
 */
public class ExternalPartner extends Activity {
    static ItemInfo[] items = new ItemInfo[0];
    Handler handler = new ExternalPartnerHandler(this);
}
