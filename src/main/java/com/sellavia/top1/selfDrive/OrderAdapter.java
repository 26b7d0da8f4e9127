/*
 * getView binds each PickupSelection to a recycled row through an ItemViewHolder and tags both
 * buttons with the row position. DecreaseClickListener and IncreaseClickListener are created once
 * per adapter, shared by all rows, read that tag and update the package-visible totals. totalSum
 * is seeded in the constructor from the counts already chosen, and totalAmount starts from the
 * total passed in.
 */
package com.sellavia.top1.selfDrive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.PickupSelection;

import java.util.List;

/**
 * Rows of the e-coupon dialog (PickupSelection): name, value, expiry, the chosen count
 * (getProductId) and the count still available, with the -/+ buttons. The click listeners keep
 * totalSum (all chosen units, at most maxCount) and totalAmount (the running money total, each
 * unit capped at priceCap) up to date and show totalAmount in totalText.
 */
final class OrderAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Package-visible so the click listeners can read and change the chosen counts.
	 */
	List items;
	/**
	 * Sum of getProductId over all items at construction, e.g. counts 1, 0 and 2 give 3.
	 */
	int totalSum;
	int maxCount;
	double priceCap;
	double totalAmount;
	TextView totalText;
	private View.OnClickListener decreaseListener = new DecreaseClickListener(this);
	private View.OnClickListener increaseListener = new IncreaseClickListener(this);

	/**
	 * total is unboxed on assignment, so a null total throws NullPointerException.
	 */
	OrderAdapter(Context context, List items, int maxCount, TextView totalText, Double total, double priceCap) {
		this.context = context;
		this.items = items;
		this.maxCount = maxCount;
		this.totalText = totalText;
		this.totalAmount = total;
		this.priceCap = priceCap;
		// An empty list leaves totalSum at 0.
		for (int i = 0; i < items.size(); i++) {
			totalSum += ((PickupSelection) items.get(i)).getProductId();
		}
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
		ItemViewHolder holder;
		// Views are looked up once per inflated row and kept in the holder tag, so recycled rows
		// skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_elec_coupon_list_view, null);
			holder = new ItemViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.order_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.order_price);
			holder.timeView = (TextView) convertView.findViewById(R.id.order_time);
			holder.countView = (TextView) convertView.findViewById(R.id.order_count);
			holder.availableView = (TextView) convertView.findViewById(R.id.order_available_count);
			holder.decreaseButton = (Button) convertView.findViewById(R.id.order_decrease);
			holder.increaseButton = (Button) convertView.findViewById(R.id.order_increase);
			// Listeners are set only on inflation; recycled rows keep them, and the tags set below
			// tell them which item to change.
			holder.decreaseButton.setOnClickListener(decreaseListener);
			holder.increaseButton.setOnClickListener(increaseListener);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		PickupSelection item = (PickupSelection) items.get(position);
		holder.nameView.setText(item.getAddress());
		// e.g. 99.6 shows as 100元.
		holder.priceView.setText(String.format("%1$.0f元", item.getStayHours()));
		holder.timeView.setText(context.getString(R.string.activity_coupon_time, item.getTime()));
		holder.countView.setText(String.valueOf(item.getProductId()));
		// e.g. getCityId 5 and getProductId 2 show 3 available.
		holder.availableView.setText(String.valueOf(item.getCityId() - item.getProductId()));
		// The listeners read the row's position from the button tags.
		holder.decreaseButton.setTag(position);
		holder.increaseButton.setTag(position);
		return convertView;
	}
}
