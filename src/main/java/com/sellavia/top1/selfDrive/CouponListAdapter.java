/*
 * getView fills each row from a Delivery in the list: the carrier as the name, the shipping fee as
 * a whole-yuan amount, the days as the count and the tracking number inserted into the
 * activity_coupon_time string. The list is read live, so changes show after notifyDataSetChanged.
 */
package com.sellavia.top1.selfDrive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.Delivery;

import java.util.List;

/**
 * Lists discount coupons (Delivery): name, amount, count and expiry date.
 */
public final class CouponListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Raw list; every element must be a Delivery, or getView throws ClassCastException.
	 */
	private List coupons;

	public CouponListAdapter(Context context, List coupons) {
		this.context = context;
		this.coupons = coupons;
	}

	@Override
	public final int getCount() {
		return coupons.size();
	}

	@Override
	public final Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled rows are reused as they are; every text below is overwritten, so nothing
			// from the old item remains.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_activity_coupon_list_view, null);
		}
		// The fee uses %1$.0f, e.g. 20.4 becomes 20元, and the count reads like x3 for three days.
		Delivery coupon = (Delivery) coupons.get(position);
		((TextView) convertView.findViewById(R.id.txt_coupon_name)).setText(coupon.getCarrier());
		((TextView) convertView.findViewById(R.id.txt_coupon_price))
				.setText(String.format("%1$.0f元", coupon.getShippingFee()));
		((TextView) convertView.findViewById(R.id.txt_coupon_count)).setText("x" + coupon.getDays());
		((TextView) convertView.findViewById(R.id.txt_coupon_time))
				.setText(context.getString(R.string.activity_coupon_time, coupon.getTrackingNumber()));
		return convertView;
	}
}
