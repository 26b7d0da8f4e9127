/*
 * Supplies a list view with one row per element of a list given by the caller, filling each row's
 * two text views from the element's name and address. getCount treats a null list as empty, and
 * item ids are the positions. getView binds the element at the requested position on every call,
 * whether the row was just inflated or recycled.
 */
package com.sellavia.top1.shuttle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.AddressPoint;

import java.util.List;

/**
 * Lists AddressPoint entries as name and address rows, reusing rows through an AddressViewHolder stored in
 * the view tag.
 */
public final class ShuttleAddressAdapter extends BaseAdapter {

	// 填充数据的list
	private List addresses;
	// 上下文
	private Context context;
	//容器
	private LayoutInflater inflater;
	/**
	 * Each getView call sets this field, so it points at the holder of the row bound last.
	 */
	AddressViewHolder holder;

	public ShuttleAddressAdapter(Context context, List addresses) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.addresses = addresses;
	}

	// 获取地址的个数
	@Override
	public final int getCount() {
		return (addresses != null) ? addresses.size() : 0;
	}

	// 不返回具体条目
	@Override
	public final Object getItem(int position) {
		return null;
	}

	// 以位置作为ID
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 适配器方法 parent表示组件
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made on every call, but for a recycled row it is replaced by the one
		// stored in that row's tag.
		holder = new AddressViewHolder();
		if (convertView == null) {
			// Inflated without a parent; the list view attaches the returned row itself.
			convertView = inflater.inflate(R.layout.shuttlecar_item_pickup, null);
			holder.labelView = (TextView) convertView.findViewById(R.id.dropaddr_item_name);
			holder.valueView = (TextView) convertView.findViewById(R.id.dropaddr_item_addr);
			
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}

		// Every list element must be an AddressPoint.
		holder.labelView.setText(((AddressPoint) addresses.get(position)).getName());
		holder.valueView.setText(((AddressPoint) addresses.get(position)).getAddress());
 
		return convertView;
	}
}
