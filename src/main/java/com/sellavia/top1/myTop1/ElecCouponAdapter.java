/*
 * Adapter that fills a list from a raw list of PickupSelection objects and recycles rows through
 * an ElecCouponViewHolder stored as each view's tag. Each row shows the address and the city id.
 * It also shows a date line, made by parsing the time string and placing it in the
 * activity_coupon_time pattern, and the stay hours with no decimals.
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
import com.sellavia.top1.model.PickupSelection;

import java.util.Calendar;
import java.util.List;

public final class ElecCouponAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List items;
	/**
	 * Pattern whose single argument is the formatted date.
	 */
	private String dateFormat;
	
	ElecCouponViewHolder holder;

	public ElecCouponAdapter(Context c, List l) {
		context = c;
		inflater = LayoutInflater.from(context);
		items = l;

		dateFormat = this.context.getResources().getString(R.string.activity_coupon_time);
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Replaced by the tagged holder when convertView is recycled.
		holder = new ElecCouponViewHolder();

		if (convertView == null) {
			// Inflated with no parent, as in DiscountCouponAdapter, so the root's layout params
			// are not applied.
			convertView = inflater.inflate(R.layout.my_contents_menuitem, null);
			holder.labelView = (TextView) convertView.findViewById(R.id.label);
			holder.valueView = (TextView) convertView.findViewById(R.id.value);
			holder.hintView = (TextView) convertView.findViewById(R.id.hint);
			holder.footerView = (TextView) convertView.findViewById(R.id.footer);
			convertView.setTag(holder);
		} else
			holder = (ElecCouponViewHolder) convertView.getTag();

		PickupSelection selection = (PickupSelection) items.get(position);
		
		holder.labelView.setText(selection.getAddress());
		// The city id is shown as its decimal text.
		holder.valueView.setText(String.valueOf(selection.getCityId()));
		
		// 设置日历对象
		Calendar cal = Calendar.getInstance();

		cal.setTime(DateUtils.parseDate(selection.getTime()));
		holder.hintView.setText(String.format(dateFormat, DateUtils.formatChineseDate(cal)));
		// The pattern %1$.0f rounds half up to a whole number, so 2.5 shows as "3" and 2.4 as "2".
		// getStayHours must give a float or a double, because %f rejects integer types.
		holder.footerView.setText(String.format("%1$.0f", selection.getStayHours()));
		
		return convertView;
	}
}
