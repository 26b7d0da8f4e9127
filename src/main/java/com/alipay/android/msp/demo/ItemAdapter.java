/*
 * List adapter over the static ExternalPartner.items array, one row per entry, with the position
 * used as the item id. getView reuses a recycled row when given one and inflates product_item only
 * when it is null. It then writes the item's title, subtitle and detail into the subject, body and
 * price text views. Every entry must be an ItemInfo, or the cast in getView fails.
 */
package com.alipay.android.msp.demo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellavia.top1.R;

final class ItemAdapter
  extends BaseAdapter
{
  final ExternalPartner activity;

  ItemAdapter(ExternalPartner paramExternalPartner)
  {
    this.activity = paramExternalPartner;
  }
  
  @Override
  public final int getCount()
  {
    return ExternalPartner.items.length;
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    return ExternalPartner.items[paramInt];
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = paramView;
    if (localView == null)
      localView = LayoutInflater.from(this.activity).inflate(R.layout.product_item, null);
    ItemInfo localItemInfo = (ItemInfo)getItem(paramInt);
    ((TextView)localView.findViewById(R.id.subject)).setText(localItemInfo.title);
    ((TextView)localView.findViewById(R.id.body)).setText(localItemInfo.subtitle);
    ((TextView)localView.findViewById(R.id.price)).setText(localItemInfo.detail);
    return localView;
  }
}
