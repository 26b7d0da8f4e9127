/*
 * getView fills each row's texts straight from a Discount and hands the logo ImageView and its URL
 * to an ImageLoader, which later calls onBitmapLoaded on this adapter with that same view. The
 * list passed in is read live, so changes to it show after notifyDataSetChanged.
 */
package com.sellavia.top1.selfDrive;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.BitmapCallback;
import com.sellavia.top1.cache.ImageLoader;
import com.sellavia.top1.model.Discount;

import java.util.List;

/**
 * Lists discount activities (Discount): logo (getCurrency is its URL), name and amount. Each row
 * holds a description_block, gone at first, with the remark and the join button
 * expand_collapse_button; the list's item click listener shows the block and wires the button.
 */
public final class ActivityLogoAdapter extends BaseAdapter implements BitmapCallback {
	private Context context;
	/**
	 * Raw list; every element must be a Discount, or getView throws ClassCastException.
	 */
	private List activities;
	/**
	 * One loader shared by all rows of this adapter.
	 */
	private ImageLoader imageLoader = new ImageLoader("Activity");

	public ActivityLogoAdapter(Context context, List activities) {
		this.context = context;
		this.activities = activities;
	}

	@Override
	public final int getCount() {
		return activities.size();
	}

	@Override
	public final Object getItem(int position) {
		return activities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated without a parent; recycled rows are refilled in full below, so no
			// old text stays.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_activity_list_view, null);
		}
		// The price uses %1$.0f, which rounds to whole units, e.g. 49.5 shows as 50元.
		Discount activity = (Discount) activities.get(position);
		((TextView) convertView.findViewById(R.id.txt_activity_name)).setText(activity.getTitle());
		((TextView) convertView.findViewById(R.id.txt_activity_price))
				.setText(String.format("%1$.0f元", activity.getPrice()));
		((TextView) convertView.findViewById(R.id.txt_activity_remark)).setText(activity.getSubtitle());
		ImageView logoImage = (ImageView) convertView.findViewById(R.id.img_activity_logo);
		// Cleared first so a recycled row drops the previous item's logo while the new one loads,
		// or for good when there is no URL.
		logoImage.setImageDrawable(null);
		// An empty URL skips loading and leaves the image blank; a null getCurrency would throw
		// here.
		if (!activity.getCurrency().equals("")) {
			imageLoader.loadBitmap(logoImage, activity.getCurrency(), this);
		}
		return convertView;
	}

	@Override
	public final void onBitmapLoaded(View view, Bitmap bitmap) {
		((ImageView) view).setImageBitmap(bitmap);
	}
}
