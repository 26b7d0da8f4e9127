/*
 * Handles taps on the branch list. It highlights the tapped branch and, with a network, loads that
 * branch's stores on a StoreListThread keyed by the branch's getLevel().
 */
package com.sellavia.top1.selfDrive;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.model.Notice;

import java.util.ArrayList;

final class StoreSelectClickListener
  implements AdapterView.OnItemClickListener
{
  final SelfDriveChooseStoreActivity activity;

  StoreSelectClickListener(SelfDriveChooseStoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int index, long id)
  {
    // The highlight is applied before the network check, so it moves even when no stores can be
    // loaded.
    this.activity.branchAdapter.setSelectedIndex(index);
    this.activity.branchAdapter.notifyDataSetChanged();
    if (AppUtils.isNetworkAvailable(this.activity))
    {
      this.activity.loadingDialog = ProgressDialog.show(this.activity, "", "加载中...", true, false);
      new StoreListThread(this.activity, ((Notice)this.activity.branchStores.get(index)).getLevel()).start();
      return;
    }
    // Without a network the store list is replaced by an empty one in a new DistanceAdapter with
    // zero coordinates.
    this.activity.storeList = new ArrayList();
    this.activity.adapter = new DistanceAdapter(this.activity, this.activity.storeList, 0.0D, 0.0D, 0);
    this.activity.storeListView.setAdapter(this.activity.adapter);
  }
}
