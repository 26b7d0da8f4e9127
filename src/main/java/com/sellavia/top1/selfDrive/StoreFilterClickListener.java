package com.sellavia.top1.selfDrive;

import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.model.Notice;

/**
 * City list handler. It keeps only the stores whose getDate() equals the chosen entry of
 * branchNames, then rebuilds the branch list.
 */
final class StoreFilterClickListener
  implements AdapterView.OnItemClickListener
{
  final SelfDriveChooseStoreActivity activity;

  StoreFilterClickListener(SelfDriveChooseStoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int index, long id)
  {
    this.activity.cityAdapter.setSelectedIndex(index);
    this.activity.cityAdapter.notifyDataSetChanged();
    this.activity.branchStores.clear();
    // The loop ends only through the return after the last store. The adapter is rebuilt even when
    // no store matches.
    for (int i = 0; ; i++)
    {
      if (i >= this.activity.allStores.size())
      {
        this.activity.branchAdapter = new SelectableNameAdapter(this.activity, this.activity.branchStores);
        this.activity.branchListView.setAdapter(this.activity.branchAdapter);
        return;
      }
      if (((Notice)this.activity.allStores.get(i)).getDate().equals(this.activity.branchNames.get(index)))
        this.activity.branchStores.add((Notice)this.activity.allStores.get(i));
    }
  }
}
