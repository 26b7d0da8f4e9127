/*
 * Handler for ExternalPartner's payment results. It wraps each message's string in a PayResult and
 * toasts the result text for what 1 or 2, the codes ExternalPayThread and ExternalPayResultThread
 * post; other codes are ignored.
 */
package com.alipay.android.msp.demo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ExternalPartnerHandler
  extends Handler
{
  final ExternalPartner activity;

  ExternalPartnerHandler(ExternalPartner paramExternalPartner)
  {
    this.activity = paramExternalPartner;
  }
  
  @Override
  public final void handleMessage(Message paramMessage)
  {
    PayResult localPayResult = new PayResult((String)paramMessage.obj);
    switch (paramMessage.what)
    {
    case 1:
    case 2:
      Toast.makeText(this.activity, localPayResult.getResult(), Toast.LENGTH_SHORT).show();
      break;
    default:
      break;
    }
  }
}
