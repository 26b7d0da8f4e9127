package com.sellavia.top1.selfDrive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellavia.top1.R;

import java.util.List;

/**
 * Lists strings (the cities' pinyin letters) and shows the selected row in red.
 */
public final class StringListAdapter extends BaseAdapter {
	private Context context;
	private List items;
	private int selectedIndex = -1;

	public StringListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Marks a row; the caller refreshes the list with notifyDataSetChanged.
	 */
	public final void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_letter_list_view, null);
		}
		TextView letterText = (TextView) convertView.findViewById(R.id.tv_letter);
		letterText.setText((String) items.get(position));
		letterText.setTextColor(context.getResources().getColor(
				position == selectedIndex ? R.color.red : R.color.text));
		return convertView;
	}
}
