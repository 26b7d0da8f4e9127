/*
 * Reuses StringListAdapter's row binding and red selection marker for a list of Notice objects.
 * Only the row layout, the text view id and where each row's label comes from differ.
 */
package com.sellavia.top1.selfDrive;

import android.content.Context;

import com.sellavia.top1.R;
import com.sellavia.top1.model.Notice;

import java.util.List;

/**
 * Lists cities (Notice, name in getContent) and shows the selected row in red.
 */
public final class SelectableNameAdapter extends StringListAdapter {

	public SelectableNameAdapter(Context context, List items) {
		super(context, items, R.layout.item_city_list_view, R.id.tv_city_name);
	}

	@Override
	String label(Object item) {
		return ((Notice) item).getContent();
	}
}
