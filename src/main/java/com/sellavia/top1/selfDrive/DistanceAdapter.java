/*
 * getView shows each store's code as its name, in red when its position equals selectedIndex, next
 * to the value of GeoDistance.distance formatted to one decimal place with km. The position and
 * city are fixed at construction. setSelectedIndex only stores the index, so the caller must call
 * notifyDataSetChanged for the colours to change.
 */
package com.sellavia.top1.selfDrive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.GeoDistance;
import com.sellavia.top1.model.Item;

import java.util.List;

/**
 * Lists stores (Item) with their distance from the user's position (longitude, latitude).
 * The distance is shown only for stores in the user's current city (cityId) and only when a
 * position is known; 0, 0 means none. The selected row is shown in red.
 */
final class DistanceAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Raw list; every element must be an Item.
	 */
	private List stores;
	/**
	 * Fixed at construction; a new position or city needs a new adapter.
	 */
	private double longitude;
	private double latitude;
	private int cityId;
	/**
	 * -1 matches no position, so no row is red until setSelectedIndex is called.
	 */
	private int selectedIndex = -1;

	DistanceAdapter(Context context, List stores, double longitude, double latitude, int cityId) {
		this.context = context;
		this.stores = stores;
		this.longitude = longitude;
		this.latitude = latitude;
		this.cityId = cityId;
	}

	final void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	@Override
	public final int getCount() {
		return stores.size();
	}

	@Override
	public final Object getItem(int position) {
		return stores.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Both texts and the colour are set on every call, so recycled rows carry nothing
			// over.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_store_list_view, null);
		}
		Item store = (Item) stores.get(position);
		TextView nameText = (TextView) convertView.findViewById(R.id.tv_store_name);
		TextView distanceText = (TextView) convertView.findViewById(R.id.tv_store_distance);
		nameText.setText(store.getCode());
		nameText.setTextColor(context.getResources().getColor(
				position == selectedIndex ? R.color.red : R.color.text));
		// getRating is the store's PointY (latitude) and getPrice its PointX (longitude).
		if ((longitude != 0 || latitude != 0) && store.getCount() == cityId) {
			// The result is rounded to one decimal, e.g. 3.46 shows as 3.5km.
			distanceText.setText(String.format("%1$.1fkm",
					GeoDistance.distance(latitude, longitude, store.getRating(), store.getPrice())));
		} else {
			// Cleared so a recycled row doesn't keep another store's distance.
			distanceText.setText("");
		}
		return convertView;
	}
}
