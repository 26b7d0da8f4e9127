/*
 * Worker thread that passes one order string to a(...) on a new com.alipay.android.app.sdk.a built
 * from the activity and its handler. It logs the returned string and posts it to that handler with
 * what 1; the activity's handler must be set before start().
 */
package com.alipay.android.msp.demo;

import android.os.Message;
import android.util.Log;

final class ExternalPayThread
  extends Thread
{
  final ExternalPartner activity;
  private final String orderInfo;
  
  ExternalPayThread(ExternalPartner paramExternalPartner, String paramString)
  {
    this.activity = paramExternalPartner;
    this.orderInfo = paramString;
  }
  
  @Override
  public final void run()
  {
    String str = new com.alipay.android.app.sdk.a(this.activity, this.activity.handler).a(this.orderInfo);
    Log.i("alipay-sdk", "result = " + str);
    Message localMessage = new Message();
    localMessage.what = 1;
    localMessage.obj = str;
    this.activity.handler.sendMessage(localMessage);
  }
}
