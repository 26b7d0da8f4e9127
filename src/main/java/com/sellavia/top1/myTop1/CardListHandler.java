/*
 * Fills the card form once a background load reports back. A what of 0 dismisses the dialog and
 * toasts an error. A what of 1 matches the profile location against the paperTypeList labels to
 * preselect a document type, then copies the profile website into the ID number field.
 */
package com.sellavia.top1.myTop1;

import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;

final class CardListHandler implements Handler.Callback {

	final MyTop1CreditCardAddActivity activity;

	CardListHandler(MyTop1CreditCardAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean handleMessage(Message msg) {
		switch(msg.what) {
		case 0:
			activity.progressDialog.dismiss();
			AppUtils.showToastOnUiThread(activity, "加载过程发生异常，请重新加载...");
			break;
		case 1:
			activity.progressDialog.dismiss();
			// Stops at the first matching label; with no match, paperType and its text keep their
			// earlier values.
			for(int i=0; i<activity.paperTypeList.size(); i++) {
				if(activity.profile.getLocation().equals(activity.paperTypeList.get(i).getLabel())) {
					activity.paperType = activity.paperTypeList.get(i).getCount();
					activity.paperTypeView.setTextColor(activity.getResources().getColor(R.color.text));
					activity.paperTypeView.setText(activity.paperTypeList.get(i).getLabel());
					break;
				}
			}
			activity.idNumberInput.setText(activity.profile.getWebsite());
			break;
		}
		return true;
	}
}
