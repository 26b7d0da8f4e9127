/*
 * Handles the plus button of an OrderAdapter row, finding the row through the button's tag and
 * sibling views as DecreaseClickListener does. A step needs totalSum below owner.maxCount and the
 * row count below item.getCityId(), which serves as the row's limit. It then raises both counts,
 * lowers the available count and adds the capped price.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.PickupSelection;

final class IncreaseClickListener implements View.OnClickListener {
	final OrderAdapter owner;

	IncreaseClickListener(OrderAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		RelativeLayout layout = (RelativeLayout) view.getParent();
		int index = Integer.valueOf(view.getTag().toString());
		PickupSelection item = (PickupSelection) this.owner.items.get(index);
		TextView countText = (TextView) layout.findViewById(R.id.order_count);
		int orderCount = Integer.valueOf(countText.getText().toString());
		if (this.owner.totalSum < this.owner.maxCount
				&& orderCount < item.getCityId()) {
			countText.setText(String.valueOf(orderCount + 1));
			TextView availableCountText = (TextView) layout
					.findViewById(R.id.order_available_count);
			// Example: getCityId() 5 and count 2 give count 3 and available 2.
			availableCountText.setText(String.valueOf(item.getCityId()
					- orderCount - 1));
			this.owner.totalSum = this.owner.totalSum + 1;
			// Each unit adds getStayHours() capped at owner.priceCap. For example, 120 with a price
			// of 100 adds 100.
			if (item.getStayHours() > this.owner.priceCap) {
				this.owner.totalAmount += this.owner.priceCap;
			} else {
				this.owner.totalAmount += item.getStayHours();
			}

			this.owner.totalText.setText(String.format("%1$.0f",
					this.owner.totalAmount));
			item.setProductId(orderCount + 1);
		}

	}

}
