/*
 * Turns the store-list loader's result message into UI work on the handler's thread. The activity
 * redraws its list on success, and the dialog closes after it.
 */
package com.sellavia.top1.selfDrive;

import android.os.Handler;
import android.os.Message;

final class StoreListHandler
  implements Handler.Callback
{
  final SelfDriveChooseStoreActivity activity;

  StoreListHandler(SelfDriveChooseStoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean handleMessage(Message message)
  {
    // Message 1 refreshes the store list and falls through to 0. Both dismiss the dialog. Any
    // other value leaves it showing.
    switch (message.what)
    {
    // This label is listed first, yet only unmatched values land here, because a switch matches
    // case labels regardless of their order.
    default:
      return true;
    case 1:
      this.activity.refreshStoreList();
    case 0:
    }
    this.activity.loadingDialog.dismiss();
    return true;
  }
}
