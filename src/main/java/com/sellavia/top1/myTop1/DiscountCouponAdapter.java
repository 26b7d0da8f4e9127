/*
 * Adapter that fills a list with coupon rows from a raw list of Info objects. Each row shows the
 * name, the index as a number, the note, and an expiry line. The expiry line is built by parsing
 * getCode as a date, formatting it as a Chinese date and placing it in the activity_coupon_time
 * pattern. Rows are recycled through a DiscountCouponViewHolder stored as each view's tag.
 */
package com.sellavia.top1.myTop1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.DateUtils;
import com.sellavia.top1.model.Info;

import java.util.Calendar;
import java.util.List;

public final class DiscountCouponAdapter extends BaseAdapter {

	private Context context;
	private List coupons;
	private LayoutInflater inflater;
	private String dateFormat;
	/**
	 * Holder for the row being bound right now. It is overwritten on every getView call.
	 */
	DiscountCouponViewHolder holder;

	public DiscountCouponAdapter(Context context, List coupons) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.coupons = coupons;
		// Used as a format pattern whose only argument is the formatted date.
		dateFormat = context.getResources().getString(R.string.activity_coupon_time);
	}

	@Override
	public final int getCount() {
		// A null list is treated as empty.
		return coupons != null ? coupons.size() : 0; 
	}

	@Override
	public final Object getItem(int position) {
		// Returns the raw element; it is cast to Info only in getView.
		return coupons.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the row id, so ids shift when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on every call but replaced by the tagged one when a row is
		// recycled.
		holder = new DiscountCouponViewHolder();
		if(convertView == null){
			// Inflated without a parent, so layout params on the XML root are not applied.
			convertView = inflater.inflate(R.layout.item_activity_coupon_show_list_view, null);
			// These four lookups run only when a row is first inflated; recycled rows reuse the
			// tagged holder.
			holder.nameView = (TextView)convertView.findViewById(R.id.hotel_petition_name_text);
			holder.countView = (TextView)convertView.findViewById(R.id.order_end_layout);
			holder.remarkView = (TextView)convertView.findViewById(R.id.order_end_text);
			holder.expiryView = (TextView)convertView.findViewById(R.id.order_end_time);
			convertView.setTag(holder);
		}else{
			holder = (DiscountCouponViewHolder)convertView.getTag();
		}
		Info coupon = (Info)coupons.get(position);
		holder.nameView.setText(coupon.getName());
		// getIndex is shown through String.valueOf, so 3 appears as "3".
		holder.countView.setText(String.valueOf(coupon.getIndex()));
		
		// Calendar.getInstance uses the device time zone, and setTime then replaces its time with
		// the parsed date.
		Calendar date = Calendar.getInstance();
		// getCode must hold a date string that DateUtils.parseDate can read.
		date.setTime(DateUtils.parseDate(coupon.getCode()));
		holder.expiryView.setText(String.format(dateFormat, DateUtils.formatChineseDate(date)));
		holder.remarkView.setText(coupon.getNote());
		return convertView;
	}
}
