/*
 * Feeds a list of Coupon objects to a ListView as self-drive bill rows. getView inflates a row
 * layout only when no view is recycled, caches its five child views in a SelfDriveBillViewHolder
 * kept as the row's tag, then fills them from the coupon at that position, choosing the status
 * icon by exact text match.
 */
package com.sellavia.top1.myTop1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.Coupon;

import java.util.List;

public final class SelfDriveBillAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list; getView casts each element to Coupon, so any other type throws ClassCastException.
     */
    private List items;
    SelfDriveBillViewHolder holder;
    private LayoutInflater inflater;

    public SelfDriveBillAdapter(Context context, List items) {

    	super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int arg0) {
    	
        return items.get(arg0);
        
    }

    @Override
    public final long getItemId(int arg0) {
        // The id is just the position, so ids shift when the list changes.
        return arg0;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup arg2) {

        holder = new SelfDriveBillViewHolder();
        
        if(convertView==null) {
        	
            convertView = inflater.inflate(R.layout.item_self_drive_bill_list_view, null);
            
            holder.billNoView=(TextView)convertView.findViewById(R.id.txt_bill_no);
            holder.amountView=(TextView)convertView.findViewById(R.id.txt_price);
            holder.statusView=convertView.findViewById(R.id.v_status);
            holder.carView=(TextView)convertView.findViewById(R.id.txt_car_model);
            holder.timeView=(TextView)convertView.findViewById(R.id.txt_pre_time);
            
            convertView.setTag(holder);
        } else
            holder = (SelfDriveBillViewHolder)convertView.getTag();

        Coupon coupon = (Coupon)items.get(i);

        holder.billNoView.setText(coupon.getSubtitle());
        // Zero decimal places with half-up rounding, so 149.5 shows as 150 and 149.4 as 149.
        holder.amountView.setText(String.format("%1$.0f", coupon.getDiscountRate()));
        holder.carView.setText(coupon.getTerms());
        
        // Only these four exact strings set an icon; any other value leaves the background as it
        // is, and a null value throws NullPointerException here.
        if(coupon.getValidUntil().equals("待支付"))
        	holder.statusView.setBackgroundResource(R.drawable.icon_bill_wait_pay);
        else if(coupon.getValidUntil().equals("已确认"))
        	holder.statusView.setBackgroundResource(R.drawable.icon_bill_comfirm);
        else if(coupon.getValidUntil().equals("已取消"))
        	holder.statusView.setBackgroundResource(R.drawable.icon_bill_canel);
        else if(coupon.getValidUntil().equals("已完成"))
        	holder.statusView.setBackgroundResource(R.drawable.icon_bill_complete);
        
        holder.timeView.setText(coupon.getDescription());

        return convertView;
    }



}
