/*
 * Builds and sends the SaveSelfDrivePreBill SOAP request from the step-4 bill on a background
 * thread. It collects optional ids from getPriceInfo and getPickup, joins the selected coupons
 * into one string, reads the remark from the screen's edit text, and adds every value to a signed
 * request. The parsed pre-bill result is stored on the activity before submitHandler gets message
 * 1; any exception sends message 0 instead.
 */
package com.sellavia.top1.selfDrive;

import android.util.Log;
import android.widget.EditText;

import com.sellavia.top1.R;
import com.sellavia.top1.api.SignedRequest;
import com.sellavia.top1.api.SoapResponseParser;
import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.model.Measure;

import org.ksoap2.serialization.SoapObject;

/**
 * 保存订单线程
 */
final class SelfDriveStep4SaveBillThread extends Thread {

	/** 句柄 */
	final SelfDriveStep4Activity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            Activity
	 */
	SelfDriveStep4SaveBillThread(SelfDriveStep4Activity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Thread#run()
	 */
	@Override
	public final void run() {
		try {
			// 保存订单数据
			int discountId = 0;
			// Both ids stay 0 when the matching bill object is null, and that 0 is sent as it is.
			int activityCouponId = 0;
			if (activity.selfDriveBill.getPriceInfo() != null) {
				activityCouponId = activity.selfDriveBill.getPriceInfo().getOrderStatus();
			}
			if (activity.selfDriveBill.getPickup() != null) {
				discountId = activity.selfDriveBill.getPickup().getQuantity();
			}

			// Each selected item becomes "min,max,weight", with the weight rounded to no decimals,
			// and items are separated by semicolons. For example, items (3,7,50.0) and (4,9,20.4)
			// give "3,7,50;4,9,20". With no items the string stays empty.
			String measureData = "";
			if (activity.selfDriveBill.getPhotos() != null) {
				for (int i = 0; i < activity.selfDriveBill.getPhotos().size(); i++) {
					// The separator is added before every item except the first, so the string
					// never ends in a semicolon.
					if (!measureData.equals("")) {
						measureData += ";";
					}

					// The cast requires getPhotos to hold Measure objects; any other type throws
					// ClassCastException, which ends in message 0.
					measureData += String
							.format("%1$d,%2$d,%3$.0f",
									((Measure) activity.selfDriveBill.getPhotos().get(i))
											.getMin(),
									((Measure) activity.selfDriveBill.getPhotos().get(i))
											.getMax(),
									((Measure) activity.selfDriveBill.getPhotos().get(i))
											.getWeight());
				}
			}

			EditText remarkText = (EditText) activity
					.findViewById(R.id.remarkEdit);
			int reservationTypeId = activity.selfDriveBill
					.getFavoriteCount();
			String encyrptCustId = activity.selfDriveBill.getEncryptCustId();
			String rentTime = activity.selfDriveBill.getCategoryAndSize();
			String backTime = activity.selfDriveBill.getSeriesAndModel();
			int rentCityId = activity.selfDriveBill.getMaxPassengers();
			// Unlike the step-3 request, this one sends a separate return city id, read from
			// getSortOrder.
			int backCityId = activity.selfDriveBill.getSortOrder();
			int rentStoreId = activity.selfDriveBill.getPricingType();
			int backStoreId = activity.selfDriveBill.getBags();
			int modelId = activity.selfDriveBill.getDoors();
			String remark = remarkText.getText().toString();
			// This is the value stored by the points dismiss listener, already multiplied by 100.
			int usePoints = activity.selfDriveBill.getReviewCount();
			Boolean useStoreDiscount = activity.selfDriveBill.getAvailable();

			// 要传的参数
			SignedRequest requestData = new SignedRequest();
			requestData.addParam("reservationTypeID",
					String.valueOf(reservationTypeId));
			requestData.addParam("encryptCustID", encyrptCustId);
			requestData.addParam("rentTime", rentTime);
			requestData.addParam("returnTime", backTime);
			requestData.addParam("rentCityID", String.valueOf(rentCityId));
			requestData.addParam("returnCityID", String.valueOf(backCityId));
			requestData.addParam("rentStoreID", String.valueOf(rentStoreId));
			requestData.addParam("returnStoreID", String.valueOf(backStoreId));
			requestData.addParam("modelID", String.valueOf(modelId));
			requestData.addParam("canPreRentStatusID", String.valueOf(1));
			requestData.addParam("discountID", String.valueOf(discountId));
			requestData.addParam("activityCouponStoreInID", String.valueOf(activityCouponId));
			requestData.addParam("remark", remark);
			requestData.addParam("strECoupon", String.valueOf(measureData));
			requestData.addParam("usePoint", String.valueOf(usePoints));
			requestData.addParam("isUseStoreDiscount",String.valueOf(useStoreDiscount));

			// 获取结果
			SoapObject request = requestData.fillRequest(new SoapObject(
					"http://www.carhire.example/", "SaveSelfDrivePreBill"));
			SoapObject soapGetData = TopOneApi.callSoap("SaveSelfDrivePreBill",
					request);

			Log.i("订单保存结果", soapGetData.toString());

			// preBillResult is set before message 1 so the save handler can read it; the handler
			// treats a null result as a failed save.
			activity.preBillResult = SoapResponseParser.parsePreSubmitResult(
					soapGetData, "SaveSelfDrivePreBill");

			activity.submitHandler.sendEmptyMessage(1);
		} catch (Exception ex) {
			ex.printStackTrace();
			activity.submitHandler.sendEmptyMessage(0);
		}
	}
}
