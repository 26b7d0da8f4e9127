/*
 * Works on lists owned by SelfDriveChooseStoreActivity: letters and allBranches are only read,
 * branchStores is rewritten in place, and branchAdapter together with the branch list view's
 * adapter is replaced on every tap.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.model.Notice;

/**
 * Letter list handler. It keeps only the branches whose getDate() equals the chosen letter, then
 * rebuilds the branch list.
 */
final class LetterClickListener
  implements AdapterView.OnItemClickListener
{
  final SelfDriveChooseStoreActivity activity;

  LetterClickListener(SelfDriveChooseStoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int index, long id)
  {
    this.activity.letterAdapter.setSelectedIndex(index);
    // Redrawn so the new selection shows in the letter list.
    this.activity.letterAdapter.notifyDataSetChanged();
    // branchStores is reused, so the old adapter's list is emptied too before the new adapter
    // replaces it.
    this.activity.branchStores.clear();
    // The loop ends only through the return after the last store. The adapter is rebuilt even when
    // no store matches.
    for (int i = 0; ; i++)
    {
      if (i >= this.activity.allBranches.size())
      {
        this.activity.branchAdapter = new SelectableNameAdapter(this.activity, this.activity.branchStores);
        this.activity.branchListView.setAdapter(this.activity.branchAdapter);
        return;
      }
      // letters.get(index) assumes letters lines up with the letter list's rows; a branch whose
      // getDate() is null would throw here.
      if (((Notice)this.activity.allBranches.get(i)).getDate().equals(this.activity.letters.get(index)))
        this.activity.branchStores.add((Notice)this.activity.allBranches.get(i));
    }
  }
}
