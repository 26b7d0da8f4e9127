/*
 * Handler for the signed payment on CopyOfExternalPartner. Each message's string is parsed into a
 * PayResult, and only what 1, the code SignedPayThread posts, opens the bill screen for the
 * current order and closes this one. Any other code, including the 2 that PayThread posts, does
 * nothing.
 */
package com.alipay.android.msp.demo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.myTop1.MyTop1BillActivity;

final class PayResultHandler
  extends Handler
{
  final CopyOfExternalPartner activity;

  PayResultHandler(CopyOfExternalPartner paramCopyOfExternalPartner)
  {
    this.activity = paramCopyOfExternalPartner;
  }
  
  @Override
  public final void handleMessage(Message paramMessage)
  {
    PayResult localPayResult = new PayResult((String)paramMessage.obj);
    Object localObject = paramMessage.obj;
    switch (paramMessage.what)
    {
    case 1:
      // The bill screen opens for every status, which is only printed to standard output; any
      // exception in this block is swallowed.
      try
      {
        String str1 = localPayResult.resultStatus;
        System.out.println("\u8fd4\u56de\u72b6\u6001\u7801---->>>" + str1);
        Intent intent = new Intent(this.activity, MyTop1BillActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderSN", this.activity.orderSn);
        bundle.putString("orderType", this.activity.orderType);
        intent.putExtras(bundle);
        // CLEAR_TOP reuses a bill activity already in the task and closes the activities above it,
        // rather than stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
      }
      catch (Exception exception)
      {
      }
      break;
    default:
      break;
    }
  }
}
