/*
 * Click handler that builds a signed order and starts SignedPayThread to submit it. It signs the
 * activity's order info with RsaSigner, using the key in the system property
 * top1.alipay.private.key, and URL-encodes the signature. The signature and sign type are then
 * appended, giving orderInfo&sign="<sig>"& followed by getSignType().
 */
package com.alipay.android.msp.demo;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.net.URLEncoder;

final class SignPayClickListener
  implements View.OnClickListener
{
  final CopyOfExternalPartner activity;

  SignPayClickListener(CopyOfExternalPartner paramCopyOfExternalPartner)
  {
    this.activity = paramCopyOfExternalPartner;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    try
    {
      Log.i("ExternalPartner", "onItemClick");
      String orderInfo = this.activity.getOrderInfo();
      String str = URLEncoder.encode(RsaSigner.sign(orderInfo, System.getProperty("top1.alipay.private.key", "YOUR_RSA_PRIVATE_KEY")));
      StringBuilder localStringBuilder = new StringBuilder(String.valueOf(orderInfo)).append("&sign=\"").append(str).append("\"&");
      String info = localStringBuilder.append(CopyOfExternalPartner.getSignType()).toString();
      Log.i("ExternalPartner", "start pay");
      Log.i("alipay-sdk", "info = " + info);
      SignedPayThread localSignedPayThread = new SignedPayThread(this, info);
      localSignedPayThread.start();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      Toast.makeText(this.activity, 2131165245, Toast.LENGTH_SHORT).show();
    }
  }
}
