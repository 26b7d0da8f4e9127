/*
 * Handles taps on the store list of SelfDriveChooseStoreActivity. When the list is for return
 * stores and returning in another city is not allowed, a store whose getCount() differs from
 * rentCityId is refused with a toast. Otherwise the tap selects the store and shows its details.
 */
package com.sellavia.top1.selfDrive;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.model.Item;

final class StoreListClickListener
  implements AdapterView.OnItemClickListener
{
  final SelfDriveChooseStoreActivity activity;

  StoreListClickListener(SelfDriveChooseStoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int position, long id)
  {
    Log.d("onStoreListViewItemClickListener", String.valueOf(position));
    // All three conditions must hold to refuse the tap; a pick-up list, or a list that allows
    // other-city returns, accepts any store.
    if ((this.activity.type == this.activity.returnStoreType) && (!this.activity.isOtherReturnCar) && (((Item)this.activity.storeList.get(position)).getCount() != this.activity.rentCityId))
      AppUtils.showToastOnUiThread(this.activity, "请见谅，租车门店不支持异地还车，只支持同城异门店还车!");
    else
    {
      // On a valid pick, the row is highlighted, detailLayout is shown and detailBlock hidden.
      // selectedStore is then set before showStoreDetail runs.
      this.activity.adapter.setSelectedIndex(position);
      this.activity.adapter.notifyDataSetChanged();
      this.activity.detailLayout.setAnimation(this.activity.fadeIn);
      this.activity.fadeIn.startNow();
      this.activity.detailLayout.setVisibility(View.VISIBLE);
      this.activity.detailBlock.setAnimation(this.activity.fadeOut);
      this.activity.fadeOut.startNow();
      this.activity.detailBlock.setVisibility(View.GONE);
      this.activity.selectedStore = ((Item)this.activity.storeList.get(position));
      this.activity.showStoreDetail();
    }
  }
}
