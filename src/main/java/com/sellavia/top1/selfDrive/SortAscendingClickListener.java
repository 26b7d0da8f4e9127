/*
 * Sorts the car list in place by price, cheapest first. It then rebuilds the adapter so the list
 * shows the new order, and marks the ascending button as the current one.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.model.Merchant;

final class SortAscendingClickListener implements View.OnClickListener {
  SelfDriveStep2Activity activity;
  SortAscendingClickListener(SelfDriveStep2Activity activity){
    this.activity=activity;
  }
  @Override
  public void onClick(View v) {
    // sortedAscending false means the list is not yet ascending; the sort runs only then and sets
    // the flag, so repeat clicks do nothing.
    if(!activity.sortedAscending){
      // Every pair (i, j) is compared, and cars[i] is swapped with cars[j] when it is cheaper. For
      // example, prices 30,10,20 become 10,30,20 at i=1 and then 10,20,30 at i=2.
      for (int i = 0; i < activity.cars.size(); i++) {
        for (int j = 0; j < activity.cars.size(); j++) {
          if (((Merchant) activity.cars.get(i)).getPrice() < ((Merchant) activity.cars.get(j)).getPrice()) {
            Merchant temp = (Merchant) activity.cars.get(j);
            activity.cars.set(j, (Merchant) activity.cars.get(i));
            activity.cars.set(i, temp);
          }
        }
      }
      activity.sortedAscending = true;
      // A fresh adapter is set rather than notifying the old one, so the ListView redraws from the
      // reordered list.
      activity.carAdapter = new CarListAdapter(activity.context, activity.cars);
      activity.carListView.setAdapter(activity.carAdapter);
      activity.sortDescendingButton.setBackgroundResource(R.drawable.bg_step_next);
      activity.sortAscendingButton.setBackgroundResource(R.drawable.bg_step_prev_current);
    }
  }
}
