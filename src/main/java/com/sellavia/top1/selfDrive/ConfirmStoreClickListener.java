package com.sellavia.top1.selfDrive;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sellavia.top1.R;

final class ConfirmStoreClickListener
  implements View.OnClickListener
{
  final SelfDriveChooseStoreActivity activity;

  ConfirmStoreClickListener(SelfDriveChooseStoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Returns selectedStore under "store" with RESULT_OK. If no store was
    // picked, the extra is null.
    Intent intent = new Intent();
    intent.putExtra("store", this.activity.selectedStore);
    this.activity.setResult(Activity.RESULT_OK, intent);
    this.activity.finish();
    this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }
}
