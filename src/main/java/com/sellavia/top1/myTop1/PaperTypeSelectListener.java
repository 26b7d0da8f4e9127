/*
 * Applies the ID-paper type chosen in the picker to the add-card form.
 */
package com.sellavia.top1.myTop1;

import android.content.DialogInterface;

import com.sellavia.top1.R;

final class PaperTypeSelectListener implements DialogInterface.OnClickListener {
	
	final MyTop1CreditCardAddActivity activity;
	
	PaperTypeSelectListener(final MyTop1CreditCardAddActivity myActivity) {
		activity = myActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		activity.paperTypeView.setTextColor(activity.getResources().getColor(R.color.text));
		activity.paperTypeView.setText(activity.paperTypeList.get(which).getLabel());
		// paperType is taken from getCount of the chosen entry; 0 is treated as "not selected" by
		// CreditCardSubmitClickListener.
		activity.paperType = activity.paperTypeList.get(which).getCount();
	}

}
