/*
 * Handles the minus button of an OrderAdapter row. The button's tag is the row index into
 * owner.items, and the count views are siblings in the same RelativeLayout. A step needs a
 * positive order-wide totalSum and a positive row count. It then lowers both by one, raises the
 * available count and takes the capped price off totalAmount.
 */
package com.sellavia.top1.selfDrive;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.model.PickupSelection;

final class DecreaseClickListener implements View.OnClickListener {
	final OrderAdapter owner;

	DecreaseClickListener(OrderAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		RelativeLayout layout = (RelativeLayout) view.getParent();
		int index = Integer.valueOf(view.getTag().toString());
		PickupSelection item = (PickupSelection) this.owner.items.get(index);
		TextView countText = (TextView) layout.findViewById(R.id.order_count);
		int orderCount = Integer.valueOf(countText.getText().toString());
		if (this.owner.totalSum > 0 && orderCount > 0) {
			countText.setText(String.valueOf(orderCount - 1));
			TextView availableCountText = (TextView) layout
					.findViewById(R.id.order_available_count);
			// Available is getCityId() minus the new count: with getCityId() 5 and a count of 3,
			// the count becomes 2 and available 3.
			availableCountText.setText(String.valueOf(item.getCityId()
					- orderCount + 1));
			this.owner.totalSum = this.owner.totalSum - 1;
			// Subtracts the same capped amount that the increase added, so totalAmount returns to
			// its earlier value.
			if (item.getStayHours() > this.owner.priceCap) {
				this.owner.totalAmount -= this.owner.priceCap;
			} else {
				this.owner.totalAmount -= item.getStayHours();
			}

			this.owner.totalText.setText(String.format("%1$.0f",
					this.owner.totalAmount));
			// getSelectedItems in ItemListDialog reads this count back through getProductId.
			item.setProductId(orderCount - 1);
		}
	}

}
