/*
 * Row tap on step 3's promotion list: it readies the row's join button for PromoJoinClickListener
 * and shows or hides the row's description block.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sellavia.top1.R;

final class PromoItemClickListener implements AdapterView.OnItemClickListener {
  SelfDriveStep3Activity activity;
  PromoItemClickListener(SelfDriveStep3Activity activity){
    this.activity=activity;
  }
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // Both views are looked up in the tapped row, so the row layout must contain
    // expand_collapse_button and description_block.
    Button expandCollapseButton = (Button)view.findViewById(R.id.expand_collapse_button);
    // The row's button is wired on each row click and tagged with the row position for
    // joinClickListener.
    expandCollapseButton.setTag(position);
    // Setting the same listener again changes nothing; refreshing the tag keeps it matched to the
    // row if the view was recycled.
    expandCollapseButton.setOnClickListener(activity.joinClickListener);
    LinearLayout descriptionLayout = (LinearLayout) view.findViewById(R.id.description_block);
    // Each click toggles this row's description block between shown and gone.
    if(descriptionLayout.getVisibility()==View.GONE){
      descriptionLayout.setVisibility(View.VISIBLE);
    }else{
      descriptionLayout.setVisibility(View.GONE);
    }
  }
}
