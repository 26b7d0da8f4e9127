/*
 * Feeds a list of Address objects to a ListView as shuttle bill rows. A row layout is inflated
 * only when no view is recycled, its five child views are cached in a ShuttleBillViewHolder stored
 * as the row's tag, and each call fills them from the element at that position.
 */
package com.sellavia.top1.myTop1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.Address;

import java.util.List;

public final class ShuttleBillAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list; getView casts each element to Address, so any other type throws
     * ClassCastException.
     */
    private List items;
    ShuttleBillViewHolder holder;
    private LayoutInflater inflater;

    public ShuttleBillAdapter(Context context, List items) {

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
        // The position serves as the id.
        return arg0;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup arg2) {

        holder = new ShuttleBillViewHolder();
        
        if(convertView==null) {
        	
            convertView = inflater.inflate(R.layout.item_shuttle_bill_list_view, null);
            
            holder.billNoView=(TextView)convertView.findViewById(R.id.txt_bill_no);
            holder.amountView=(TextView)convertView.findViewById(R.id.txt_price);
            holder.statusView=convertView.findViewById(R.id.v_status);
            holder.carView=(TextView)convertView.findViewById(R.id.txt_car_group);
            holder.timeView=(TextView)convertView.findViewById(R.id.txt_pre_time);
            
            convertView.setTag(holder);
        } else
            holder = (ShuttleBillViewHolder)convertView.getTag();

        // The Address getters fill the row as follows: street as the bill number, latitude as the
        // price, province as the status, phone as the car group and city as the time.
        Address address = (Address)items.get(i);

        holder.billNoView.setText(address.getStreet());
        // No decimal places with half-up rounding, so 88.5 shows as 89.
        holder.amountView.setText(String.format("%1$.0f", address.getLatitude()));

        // Only these four exact province strings set an icon; other values keep the current
        // background, and null throws NullPointerException.
        if(address.getProvince().equals("待支付"))
        	holder.statusView.setBackgroundResource(R.drawable.icon_bill_wait_pay);
        else if(address.getProvince().equals("已确认"))
        	holder.statusView.setBackgroundResource(R.drawable.icon_bill_comfirm);
        else if(address.getProvince().equals("已取消"))
        	holder.statusView.setBackgroundResource(R.drawable.icon_bill_canel);
        else if(address.getProvince().equals("已完成"))
        	holder.statusView.setBackgroundResource(R.drawable.icon_bill_complete);
        
        holder.carView.setText(address.getPhone());
        holder.timeView.setText(address.getCity());

        return convertView;
    }


}
