/*
 * Worker thread for CopyOfExternalPartner that passes one order string to a(...) on a new
 * com.alipay.android.app.sdk.a built from the activity and its handler. It logs the reply and
 * posts it to that handler with what 2.
 */
package com.alipay.android.msp.demo;

import android.os.Message;
import android.util.Log;

final class PayThread
  extends Thread
{
  final CopyOfExternalPartner activity;
  private final String orderInfo;
  
  PayThread(CopyOfExternalPartner paramCopyOfExternalPartner, String paramString)
  {
    this.activity = paramCopyOfExternalPartner;
    this.orderInfo = paramString;
  }
  
  @Override
  public final void run()
  {
	  String str  = new com.alipay.android.app.sdk.a(this.activity, this.activity.handler).a(this.orderInfo);
    Log.i("alipay-sdk", "result = " + str);
    Message localMessage = new Message();
    localMessage.what = 2;
    localMessage.obj = str;
    this.activity.handler.sendMessage(localMessage);
  }
}
