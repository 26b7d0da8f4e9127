/*
 * Order detail screen for a self-drive booking. onCreate reads the stored customer id and the
 * order number, type and status from the intent, then hides the content. With a network it shows a
 * modal progress dialog and starts SelfDriveBillLoadThread with loadHandler; without one it
 * closes. showBillDetail needs bill set: it fills the order views, calls fillCalendarRows for the
 * per-day price grid, and shows or hides each discount, fee and remark row depending on whether
 * its amount is nonzero. Cancelling goes from showCancelDialog through its confirm listener to
 * startCancelOrder, which runs SelfDriveBillCancelThread with cancelHandler.
 */
package com.sellavia.top1.myTop1;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.DateUtils;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.CarPrice;
import com.sellavia.top1.model.Profile;
import com.sellavia.top1.model.SimpleResult;

import java.util.Calendar;

public class MyTop1SelfDriveBillActivity extends BaseActivity {

	Intent intent;
	private Bundle extras;
	private SharedPreferences customerPrefs;
	String orderSn;
	int orderType;
	String orderStatus;
	String custId;
	
	/**
	 * bill must be non-null before showBillDetail or fillCalendarRows; both read it without
	 * checks.
	 */
	CarPrice bill;
	SimpleResult cancelResult;
	Profile customerDetail;
		
	ProgressDialog progressDialog; 
	Handler loadHandler;
	Handler cancelHandler;
	ScrollView contentScroll;
	
	/**
	 * Sets the summary prices, then writes each day's price into a three-row week grid that starts
	 * at the bill's start date.
	 */
	final void fillCalendarRows(LinearLayout pricingLayout)
	{
		TextView dailyPrice = (TextView) pricingLayout.findViewById(R.id.daily_price);
 		TextView longTermPrice = (TextView) pricingLayout.findViewById(R.id.long_term_price);
 		TextView weeklyPrice = (TextView) pricingLayout.findViewById(R.id.weekly_price);
 		
 		TextView monthlyPrice = (TextView) pricingLayout.findViewById(R.id.monthly_price);
 		// A non-positive amount hides the row instead. The %1$.0f pattern rounds to whole units,
 		// so 299.6 prints as 300.
 		if ( bill.getMonthlyPrice() > 0 ) {
 			monthlyPrice.setText(String.format("%1$.0f", bill.getMonthlyPrice()));
 		} else {
 			LinearLayout monthlyPriceLayout = (LinearLayout) findViewById(R.id.monthly_price_layout);
 			monthlyPriceLayout.setVisibility(View.GONE);
 		}

 		TextView totalPrice = (TextView) pricingLayout.findViewById(R.id.total_price);
 		if ( bill.getTotalPrice() > 0 ) {
 			totalPrice.setText(String.format("%1$.0f", bill.getTotalPrice()));
 		} else {
 			LinearLayout totalPriceLayout = (LinearLayout) findViewById(R.id.total_price_layout);
 			totalPriceLayout.setVisibility(View.GONE);
 		}

 		TextView bonus = (TextView) pricingLayout.findViewById(R.id.bonus);
 		// The bonus row is only ever made visible here; when the bonus is not positive it keeps
 		// the visibility set in the layout.
 		if ( bill.getBonus() > 0 ) {
 			LinearLayout bonusLayout = (LinearLayout) findViewById(R.id.bonus_layout);
 			bonusLayout.setVisibility(View.VISIBLE);
 			bonus.setText(String.format("%1$.0f", bill.getBonus()));
 		}

 		dailyPrice.setText(String.format("%1$.0f", bill.getDailyPrice()));
 		longTermPrice.setText(String.format("%1$.0f", bill.getLongTermPrice()));
 		weeklyPrice.setText(String.format("%1$.0f", bill.getWeeklyPrice()));

 		final LinearLayout firstWeek = (LinearLayout) pricingLayout.findViewById(R.id.first_week);
 		final LinearLayout secondWeek = (LinearLayout) pricingLayout.findViewById(R.id.second_week);
 		final LinearLayout thirdWeek = (LinearLayout) pricingLayout.findViewById(R.id.third_week);

 		Calendar cal = Calendar.getInstance();
 		// The start date is parsed from getEngine, the same string shown as the pick-up time in
 		// showBillDetail.
 		cal.setTime(DateUtils.parseDate(bill.getEngine()));
 		final int firstDay = cal.get(Calendar.DAY_OF_WEEK);
 		final int dayCount = bill.getExtras().length;
 		// Number of week rows needed, where DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
 		// For example, a Wednesday start (4) with 10 days gives (4 - 2 + 10) / 7 + 1 = 2, so only
 		// the third row is hidden. With 0 days the result is still 1.
 		final int count = (firstDay - 2 + dayCount) / 7 + 1;
 		if ( count == 1 ) {
 			secondWeek.setVisibility(View.GONE);
 			thirdWeek.setVisibility(View.GONE);
 		} else if ( count == 2 ) {
 			thirdWeek.setVisibility(View.GONE);
 		}
		for ( int i = 0, row; i < dayCount; ++i ) {						
			// Rows begin on Sunday. With a Wednesday start, i = 3 (Saturday) gives (3 + 3) / 7 = 0
			// and i = 4 (Sunday) gives 7 / 7 = 1, so Sunday opens row 1.
			row = (i + firstDay - 1) / 7;
			Log.d("row", String.valueOf(row));
			// Column 0 to 6 for Sunday to Saturday. Because cal moves one day per pass, the column
			// tracks the current day.
			int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
			Log.d("week", String.valueOf(week));
			TextView dayView = null;
			// Only rows 0 to 2 have a layout, so the days must fit within three calendar weeks.
			switch (row) {
				case 0:
					dayView = (TextView) firstWeek.getChildAt(week);
					break;
				case 1:
					dayView = (TextView) secondWeek.getChildAt(week);
					break;
				case 2:
					dayView = (TextView) thirdWeek.getChildAt(week);
					break;
			}
			dayView.setText(String.format("%1$.0f", bill.getExtras()[i].getMax()));

			cal.add(Calendar.DATE, 1);
		}			
	}
	
	// Fills the order detail views from the loaded bill and shows the content.
	static void showBillDetail(MyTop1SelfDriveBillActivity activity)
	{
		TextView pickupTime = (TextView) activity.findViewById(R.id.pickup_time);
		TextView pickupStore = (TextView) activity.findViewById(R.id.pickup_store);
		TextView returnTime = (TextView) activity.findViewById(R.id.return_time);
		TextView returnStore = (TextView) activity.findViewById(R.id.return_store);
		pickupTime.setText(activity.bill.getEngine());
		pickupStore.setText(activity.bill.getFuelType());
		returnTime.setText(activity.bill.getDrive());
		returnStore.setText(activity.bill.getTransmission());
		((LinearLayout) activity.findViewById(R.id.pickup_layout)).setOnClickListener(new OpenPickupStoreListener(activity));
		((LinearLayout) activity.findViewById(R.id.return_layout)).setOnClickListener(new OpenReturnStoreListener(activity));

		TextView carInfo = (TextView) activity.findViewById(R.id.car_info);
		// A color text over 16 characters is cut to its first 16 plus "...". The %d slots require
		// integral values from getReviewCount and getQuantity.
		String carText = String.format("%1$s(%2$d厢/%3$d座)",
				activity.bill.getColor().length() > 16
				? activity.bill.getColor().substring(0, 16) + "..."
				: activity.bill.getColor(), activity.bill.getReviewCount(), activity.bill.getQuantity());
		// orderStatus is null-checked here; only the literal 已完成 appends the promotion text after
		// " - ".
		carInfo.setText(activity.orderStatus != null && activity.orderStatus.equals("已完成")
				? carText + " - " + activity.bill.getPromotion() : carText);

		LinearLayout pricingLayout = (LinearLayout) activity.findViewById(R.id.pricing_layout);
		TextView payTypeLabel = (TextView) activity.findViewById(R.id.pay_type_label);
		// Only the exact brand 预定 selects the first label; any other value gets the second.
		if ( activity.bill.getBrand().equals("预定") ) {
			payTypeLabel.setText("现在支付 总额：");
		} else {
			payTypeLabel.setText("到店支付 总额：");
		}
		((TextView) activity.findViewById(R.id.pay_amount)).setText(String.format("%1$.0f元", activity.bill.getOriginalPrice()));
		activity.fillCalendarRows(pricingLayout);

		LinearLayout promotionLayout = (LinearLayout) activity.findViewById(R.id.promotion_layout);
		LinearLayout promotionNameLayout = (LinearLayout) activity.findViewById(R.id.promotion_name_layout);
		if ( activity.bill.getRating() > 0 ) {
			((TextView) activity.findViewById(R.id.promotion_amount)).setText(String.format("-%1$.0f", activity.bill.getRating()));
			((TextView) activity.findViewById(R.id.promotion_name)).setText(activity.bill.getCityName());
		} else {
			promotionLayout.setVisibility(View.GONE);
			promotionNameLayout.setVisibility(View.GONE);
		}

		RelativeLayout eventLayout = (RelativeLayout) activity.findViewById(R.id.event_layout);
		TextView eventTitle = (TextView) activity.findViewById(R.id.event_title);
		TextView eventName = (TextView) activity.findViewById(R.id.event_name);
		TextView eventAmount = (TextView) activity.findViewById(R.id.event_amount);
		// getNote must be non-null. An empty note hides the event block, but the coupon step below
		// can show it again.
		if ( activity.bill.getNote().equals("") ) {
			eventLayout.setVisibility(View.GONE);
			eventTitle.setVisibility(View.GONE);
		} else {
			eventName.setText(activity.bill.getNote());
			eventAmount.setText(String.format("-%1$.0f", activity.bill.getMaxPrice()));
		}

		LinearLayout couponLayout = (LinearLayout) activity.findViewById(R.id.coupon_layout);
		View couponDivider = activity.findViewById(R.id.coupon_divider);
		// This step has to run after the note check: a nonzero deposit turns the event rows back
		// on, relabels them as a coupon with the end date as the name, and hides the tip.
		if ( activity.bill.getDeposit().doubleValue() == 0.0 ) {
			couponLayout.setVisibility(View.GONE);
			couponDivider.setVisibility(View.GONE);
		} else {
			eventLayout.setVisibility(View.VISIBLE);
			eventTitle.setVisibility(View.VISIBLE);
			((TextView) activity.findViewById(R.id.coupon_amount)).setText(String.format("-%1$.0f", activity.bill.getDeposit()));
			eventTitle.setText("优惠券");
			eventName.setText(activity.bill.getEndDate());
			eventAmount.setText(String.format("-%1$.0f", activity.bill.getDeposit()));
			activity.findViewById(R.id.event_tip).setVisibility(View.GONE);
		}

		LinearLayout memberDiscountLayout = (LinearLayout) activity.findViewById(R.id.member_discount_layout);
		View memberDiscountDivider = activity.findViewById(R.id.member_discount_divider);
		if ( activity.bill.getInsurance() > 0 ) {
			((TextView) activity.findViewById(R.id.member_discount)).setText(String.format("-%1$.0f", activity.bill.getInsurance()));
		} else {
			memberDiscountLayout.setVisibility(View.GONE);
			memberDiscountDivider.setVisibility(View.GONE);
		}

		LinearLayout specialDiscountLayout = (LinearLayout) activity.findViewById(R.id.special_discount_layout);
		View specialDiscountDivider = activity.findViewById(R.id.special_discount_divider);
		if ( activity.bill.getServiceFee() > 0 ) {
			specialDiscountLayout.setVisibility(View.VISIBLE);
			((TextView) activity.findViewById(R.id.special_discount)).setText(String.format("-%1$.0f", activity.bill.getServiceFee()));
		} else {
			specialDiscountLayout.setVisibility(View.GONE);
			specialDiscountDivider.setVisibility(View.GONE);
		}

		LinearLayout extraDiscountLayout = (LinearLayout) activity.findViewById(R.id.extra_discount_layout);
		View extraDiscountDivider = activity.findViewById(R.id.extra_discount_divider);
		TextView extraDiscount = (TextView) activity.findViewById(R.id.extra_discount);
		if ( activity.bill.getDiscount() > 0 ) {
			extraDiscountLayout.setVisibility(View.VISIBLE);
			extraDiscountDivider.setVisibility(View.VISIBLE);
			extraDiscount.setText(String.format("-%1$.0f", activity.bill.getDiscount()));
		} else {
			extraDiscountLayout.setVisibility(View.GONE);
			extraDiscountDivider.setVisibility(View.GONE);
		}
		// This runs after the discount check, so it hides the divider even when a positive
		// discount had just shown it.
		if ( activity.bill.getMinPrice().doubleValue() == 0.0 && activity.bill.getMarketPrice().doubleValue() == 0.0 ) {
			extraDiscountDivider.setVisibility(View.GONE);
		}

		LinearLayout insuranceFeeLayout = (LinearLayout) activity.findViewById(R.id.insurance_fee_layout);
		View feeDivider = activity.findViewById(R.id.fee_divider);
		// feeDivider is shared with the service fee row and is hidden if either amount is not
		// positive. For example, market price 50 with min price 0 still hides it.
		if ( activity.bill.getMarketPrice() > 0 ) {
			((TextView) activity.findViewById(R.id.insurance_fee)).setText(String.format("%1$.0f", activity.bill.getMarketPrice()));
		} else {
			insuranceFeeLayout.setVisibility(View.GONE);
			feeDivider.setVisibility(View.GONE);
		}
		// The other-fee row is always hidden, whatever the bill holds.
		activity.findViewById(R.id.other_fee_layout).setVisibility(View.GONE);

		LinearLayout serviceFeeLayout = (LinearLayout) activity.findViewById(R.id.service_fee_layout);
		if ( activity.bill.getMinPrice() > 0 ) {
			((TextView) activity.findViewById(R.id.service_fee)).setText(String.format("%1$.0f", activity.bill.getMinPrice()));
		} else {
			serviceFeeLayout.setVisibility(View.GONE);
			feeDivider.setVisibility(View.GONE);
		}

		TextView discountTitle = (TextView) activity.findViewById(R.id.discount_title);
		// The discount heading disappears only when all seven amounts are exactly 0.0; a negative
		// amount keeps it shown.
		if ( activity.bill.getDeposit().doubleValue() == 0.0 && activity.bill.getInsurance().doubleValue() == 0.0
				&& activity.bill.getServiceFee().doubleValue() == 0.0 && activity.bill.getDiscount().doubleValue() == 0.0
				&& activity.bill.getMarketPrice().doubleValue() == 0.0 && activity.bill.getMinPrice().doubleValue() == 0.0
				&& activity.bill.getMaxPrice().doubleValue() == 0.0 ) {
			discountTitle.setVisibility(View.GONE);
		}

		TextView remarkTitle = (TextView) activity.findViewById(R.id.remark_title);
		LinearLayout remarkLayout = (LinearLayout) activity.findViewById(R.id.remark_layout);
		if ( activity.bill.getStoreName().equals("") ) {
			remarkTitle.setVisibility(View.GONE);
			remarkLayout.setVisibility(View.GONE);
		} else {
			((TextView) activity.findViewById(R.id.remark)).setText(activity.bill.getStoreName());
		}

		LinearLayout orderActionLayout = (LinearLayout) activity.findViewById(R.id.order_action_layout);
		// The action row shows for status 待支付, or for 已确认 when the brand is 预约. For example, 已确认
		// with brand 预定 hides it. orderStatus must be non-null at this point.
		if ( !activity.orderStatus.equals("待支付")
				&& (!activity.orderStatus.equals("已确认") || !activity.bill.getBrand().equals("预约")) ) {
			orderActionLayout.setVisibility(View.GONE);
		} else {
			orderActionLayout.setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.cancel_order_button)).setOnClickListener(new SelfDriveBillCancelClickListener(activity));
			Button payButton = (Button) activity.findViewById(R.id.pay_order_button);
			// A confirmed 预约 order gets only the cancel button; the pay button is hidden.
			if ( activity.orderStatus.equals("已确认") && activity.bill.getBrand().equals("预约") ) {
				payButton.setVisibility(View.GONE);
			} else {
				payButton.setOnClickListener(new SelfDriveBillPayClickListener(activity));
			}
		}
		// The content is revealed last, after every row is set; onCreate hid it.
		activity.contentScroll.setVisibility(View.VISIBLE);
	}
	
	static void showCancelDialog(MyTop1SelfDriveBillActivity activity)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("取消订单");
		builder.setMessage("确定要取消该订单吗？");
		builder.setPositiveButton("确定", new SelfDriveBillCancelConfirmListener(activity));
		// A null listener on the negative button just dismisses the dialog with no request.
		builder.setNegativeButton("取消", null);
		builder.show();
	}
	
	// Shows a progress dialog and runs the cancel request in the background.
	static void startCancelOrder(MyTop1SelfDriveBillActivity activity)
	{
		// Without a network nothing happens and the order stays as shown.
		if(AppUtils.isNetworkAvailable(activity)){
			activity.progressDialog = ProgressDialog.show(activity, "", "加载中...", true, false);
			activity.cancelHandler = new Handler(new SelfDriveBillCancelHandler(activity));
			(new SelfDriveBillCancelThread(activity)).start();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_top1_self_drive_bill);
		super.setTopBar("订单详情", true, false, true);
		
		customerPrefs = getSharedPreferences("Customer", Context.MODE_PRIVATE);
		// custId is the empty string when no customer id has been stored.
		custId = customerPrefs.getString("EncryptCustID", "");
		
		extras = this.getIntent().getExtras();
		// The intent must carry extras; a missing "orderSN" or "orderStatus" gives null.
		orderSn = extras.getString("orderSN");
		orderType = extras.getInt("orderType");
		orderStatus = extras.getString("orderStatus");
		
		contentScroll = (ScrollView) findViewById(R.id.content); 
		// Hidden until showBillDetail fills it, so no half-filled views appear while loading.
		contentScroll.setVisibility(View.GONE);
		
		View waitingLayout = findViewById(R.id.waiting_layout);
		// INVISIBLE keeps the space these views take in the layout, unlike GONE.
		waitingLayout.setVisibility(View.INVISIBLE);
		
		View cancelButtonLayout = findViewById(R.id.cancel_button_layout);
		cancelButtonLayout.setVisibility(View.INVISIBLE);
		
		if(AppUtils.isNetworkAvailable(this)){
			progressDialog = ProgressDialog.show(this, "", "加载中...", true, false);
			loadHandler = new Handler(new SelfDriveBillHandler(this));
			
			(new SelfDriveBillLoadThread(this)).start();
		} else {
			// Without a network the screen closes at once instead of showing empty content.
			finish();
		}
		
	}

}
