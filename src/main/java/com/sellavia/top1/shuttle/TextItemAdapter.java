/*
 * Adapter that turns a list of Voucher objects into rows of item_area_list_view, each showing the
 * Voucher's getCode in tv_area_name.
 */
package com.sellavia.top1.shuttle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.Voucher;

import java.util.List;

/**
 * Lists the areas (Voucher) of the chosen city by name.
 */
final class TextItemAdapter extends BaseAdapter {

	/**
	 * A raw List; every element must be a Voucher, or getView's cast throws ClassCastException.
	 */
	private List items;
	private LayoutInflater inflater;

	TextItemAdapter(Context context, List items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty.
		return (items != null) ? items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		// Unlike getCount, this has no null check, so it expects a non-null list and a position
		// within it.
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row id is just the position, so ids change whenever the list's order changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as is and only its text is replaced. Inflating with a null
			// parent means the root's layout params from the XML are not applied.
			convertView = inflater.inflate(R.layout.item_area_list_view, null);
		}
		((TextView) convertView.findViewById(R.id.tv_area_name)).setText(((Voucher) items.get(position)).getCode());
		// Returns the same view that was passed in whenever one was given.
		return convertView;
	}
}
