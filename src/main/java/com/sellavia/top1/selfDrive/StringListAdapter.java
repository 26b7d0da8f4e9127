/*
 * Binds a list into one TextView per row and colours the row whose position equals selectedIndex.
 * Subclasses change the row layout, the text view id and the label through the package-private
 * constructor and label(). Callers set the selection and then call notifyDataSetChanged, so that
 * getView recolours every visible row.
 */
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
 * SelectableNameAdapter lists cities the same way.
 */
public class StringListAdapter extends BaseAdapter {
	private Context context;
	private List items;
	/**
	 * At -1 no position matches, so no row is red until setSelectedIndex is called; an index past
	 * the end also colours nothing.
	 */
	private int selectedIndex = -1;
	private final int rowLayout;
	private final int textId;

	public StringListAdapter(Context context, List items) {
		this(context, items, R.layout.item_letter_list_view, R.id.tv_letter);
	}

	/**
	 * rowLayout must contain a TextView with id textId, because getView looks that view up and
	 * sets its text without a null check.
	 */
	StringListAdapter(Context context, List items, int rowLayout, int textId) {
		this.context = context;
		this.items = items;
		this.rowLayout = rowLayout;
		this.textId = textId;
	}

	/**
	 * The row's text for an item: the string itself.
	 */
	String label(Object item) {
		return (String) item;
	}

	/**
	 * Marks a row; the caller refreshes the list with notifyDataSetChanged.
	 */
	public final void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	@Override
	public final int getCount() {
		// items must not be null, since size() is called on it directly. The list is held by
		// reference, so changes to it appear after notifyDataSetChanged.
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row keeps its previous colour, so the colour below is set on every bind,
			// not only for the selected row.
			convertView = LayoutInflater.from(context).inflate(rowLayout, null);
		}
		TextView letterText = (TextView) convertView.findViewById(textId);
		letterText.setText(label(items.get(position)));
		letterText.setTextColor(context.getResources().getColor(
				position == selectedIndex ? R.color.red : R.color.text));
		return convertView;
	}
}
