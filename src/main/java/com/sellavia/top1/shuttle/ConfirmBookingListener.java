/*
 * Checks the passenger form when confirm is clicked and, once every check passes, copies the form
 * into the activity's bill and returns it as the activity result. The checks run in a fixed order
 * and stop at the first failure with a toast: name, phone and gender are filled in (gender 9
 * counts as unset); the phone is 11 characters long; the seat count is within the insurance's
 * getReviews value; the sign text is present when pickupSignSelected is set; and the remark is at
 * most 250 characters.
 */
package com.sellavia.top1.shuttle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sellavia.top1.cache.AppUtils;

final class ConfirmBookingListener implements View.OnClickListener {
	final ShuttlePassengerActivity activity;

	ConfirmBookingListener(ShuttlePassengerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.nameEdit.getText().toString().equals("") || activity.phoneEdit.getText().toString().equals("") || activity.gender == 9) {
			AppUtils.showToastOnUiThread(activity, "请填写乘客姓名，性别，手机号！");
		} else {
			// Counts characters, not digits: any 11-character text in phoneEdit passes.
			if (activity.phoneEdit.getText().length() != 11) {
				AppUtils.showToastOnUiThread(activity, "请填写11位手机号码");
			} else {
				// A blank seat count is written back into the field as 1, so the parse below and
				// the bill both see 1 passenger.
				if (activity.seatCountEdit.getText().toString().length() == 0) {
					activity.seatCountEdit.setText("1");
				}

				// Example: if getReviews returns 4, a count of 5 is rejected and the toast names 4
				// as the maximum.
				if (Integer.valueOf(activity.seatCountEdit.getText().toString()) > activity.bill.getInsurance().getReviews()) {
					AppUtils.showToastOnUiThread(activity,
							"您填写的乘客人数大于最大座位数" + String.valueOf(activity.bill.getInsurance().getReviews()) + "人");
				} else {
					if (activity.pickupSignSelected && activity.pickupSignEdit.getText().toString().equals("")) {
						AppUtils.showToastOnUiThread(activity, "请填写接机牌内容");
					} else {
						if (activity.remarkEdit.getText().toString().length() > 250) {
							AppUtils.showToastOnUiThread(activity, "服务留言最多只能填写250个字，请重新确认！");
						} else {
							// Name comes from nameEdit, phone from phoneEdit and passenger count
							// from seatCountEdit.
							Intent data = new Intent();
							data.putExtra("ShuttleBill", activity.bill);
							activity.bill.setInstant(activity.sameAsBooker);
							activity.bill.setPickupAddress(activity.nameEdit.getText().toString());
							activity.bill.setInsuranceLevel(activity.gender);
							activity.bill.setReturnAddress(activity.phoneEdit.getText().toString());
							activity.bill.setMileageLimit(Integer.valueOf(activity.seatCountEdit.getText().toString()));
							activity.bill.setOwnerComment(activity.passengerInfoEdit.getText().toString());
							activity.bill.setNeedsDeposit(activity.pickupSignSelected);
							// The sign text is stored only when the sign is selected; otherwise
							// the bill's pickupCity is left as it was.
							if (activity.pickupSignSelected) {
								activity.bill.setPickupCity(activity.pickupSignEdit.getText().toString());
							}
							activity.bill.setRemark(activity.remarkEdit.getText().toString());
							// RESULT_OK with this Intent hands the bill back to the activity that
							// started the passenger screen; finish then closes it with the given
							// transition.
							activity.setResult(Activity.RESULT_OK, data);
							activity.finish();
							activity.overridePendingTransition(2130968579,
									2130968583);
						}
					}
				}
			}
		}
	}
}
