package com.alipay.android.msp.demo;

import android.view.View;

final class FinishClickListener
  implements View.OnClickListener
{
  final CopyOfExternalPartner activity;

  FinishClickListener(CopyOfExternalPartner paramCopyOfExternalPartner)
  {
    this.activity = paramCopyOfExternalPartner;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
    this.activity.overridePendingTransition(2130968579, 2130968583);
  }
}
