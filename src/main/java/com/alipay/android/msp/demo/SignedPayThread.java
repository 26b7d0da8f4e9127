/*
 * Worker thread started by SignPayClickListener that reaches the activity through the listener. It
 * passes the signed order string to a(...) on a new com.alipay.android.app.sdk.a, logs the reply,
 * and posts it to the activity's handler with what 1, the code PayResultHandler acts on.
 */
package com.alipay.android.msp.demo;

import android.os.Message;
import android.util.Log;

final class SignedPayThread
  extends Thread
{
  final SignPayClickListener listener;
  private final String orderInfo;
  
  SignedPayThread(SignPayClickListener paramSignPayClickListener, String paramString)
  {
    this.listener = paramSignPayClickListener;
    this.orderInfo = paramString;
  }
  
  @Override
  public final void run()
  {
    String str = new com.alipay.android.app.sdk.a(this.listener.activity, this.listener.activity.handler).a(this.orderInfo);
    Log.i("alipay-sdk", "result = " + str);
    Message localMessage = new Message();
    localMessage.what = 1;
    localMessage.obj = str;
    this.listener.activity.handler.sendMessage(localMessage);
  }
}
