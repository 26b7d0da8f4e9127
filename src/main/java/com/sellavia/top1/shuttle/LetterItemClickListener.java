/*
 * Filters the area chooser's city list by initial letter. cityNames gives the letter for the
 * tapped row and areas holds every city. The matches go into a fresh areaList shown through a
 * fresh SelectableNameAdapter.
 */
package com.sellavia.top1.shuttle;

import android.view.View;
import android.widget.AdapterView;

import com.sellavia.top1.model.Notice;
import com.sellavia.top1.selfDrive.SelectableNameAdapter;

import java.util.ArrayList;

/**
 * Letter list handler. It marks the letter, keeps only the cities whose upper-cased getDate()
 * equals it, then rebuilds the city list.
 */
final class LetterItemClickListener implements AdapterView.OnItemClickListener {
	final ShuttleChooseAreaActivity activity;

	LetterItemClickListener(ShuttleChooseAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.cityAdapter.setSelectedIndex(position);
		activity.cityAdapter.notifyDataSetChanged();
		activity.areaList = new ArrayList();
		for (int i = 0; i < activity.areas.size(); i++) {
			// Only getDate is upper-cased, so a letter is matched as stored in cityNames. For
			// example, getDate "b" matches "B", but a stored "b" matches nothing.
			if (((Notice) activity.areas.get(i)).getDate().toUpperCase().equals(activity.cityNames.get(position))) {
				activity.areaList.add(activity.areas.get(i));
			}
		}
		// The new adapter starts with no selection, so the previous city highlight disappears,
		// while selectedCity itself stays as it was.
		activity.areaListAdapter = new SelectableNameAdapter(activity, activity.areaList);
		activity.cityListView.setAdapter(activity.areaListAdapter);
	}
}
