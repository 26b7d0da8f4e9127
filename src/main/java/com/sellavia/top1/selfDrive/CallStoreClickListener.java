/*
 * Dialog button handler that calls the selected store, using the value in the store's icon field
 * as the number in a tel: URI.
 */
package com.sellavia.top1.selfDrive;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class CallStoreClickListener implements DialogInterface.OnClickListener {
  SelfDriveChooseStoreActivity activity;
  CallStoreClickListener(SelfDriveChooseStoreActivity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // ACTION_CALL dials directly instead of opening the dialer, which needs the call-phone
    // permission; a null selectedStore throws here.
    Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+activity.selectedStore.getIcon()));
    activity.startActivity(intent);
  }
}
