/*
 * Sorts the car list in place by price, dearest first, rebuilds the adapter and marks the
 * descending button as the current one. It runs only while the ascending flag is set.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.model.Merchant;

final class SortDescendingClickListener implements View.OnClickListener {
  SelfDriveStep2Activity activity;
  SortDescendingClickListener(SelfDriveStep2Activity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(View v) {
    // Runs only while the list is ascending (sortedAscending true), and clears the flag afterwards.
    if(activity.sortedAscending){
      // Same double loop with the comparison flipped: cars[i] is swapped with cars[j] whenever it
      // is dearer. For example, prices 10,30,20 become 30,10,20 at i=1 and then 30,20,10 at i=2.
      for (int i = 0; i < activity.cars.size(); i++) {
        for (int j = 0; j < activity.cars.size(); j++) {
          if (((Merchant) activity.cars.get(i)).getPrice() > ((Merchant) activity.cars.get(j)).getPrice()) {
            Merchant temp = (Merchant) activity.cars.get(j);
            activity.cars.set(j, (Merchant) activity.cars.get(i));
            activity.cars.set(i, temp);
          }
        }
      }
      activity.sortedAscending = false;
      // A fresh adapter is set so the ListView redraws from the reordered list.
      activity.carAdapter = new CarListAdapter(activity.context, activity.cars);
      activity.carListView.setAdapter(activity.carAdapter);
      activity.sortDescendingButton.setBackgroundResource(R.drawable.bg_step_next_current);
      activity.sortAscendingButton.setBackgroundResource(R.drawable.bg_step_prev);
    }
  }
}
