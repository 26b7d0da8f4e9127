/*
 * Closes the activity on click and replaces its exit animation with the hold and slide-down pair;
 * the override must follow finish() to apply to this transition.
 */
package com.alipay.android.msp.demo;

import android.view.View;

import com.sellavia.top1.R;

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
    this.activity.overridePendingTransition(R.anim.hold, R.anim.slide_down_out);
  }
}
