/*
 * Shows the order confirmation screen for a self-drive rental. onCreate reads the CarDetail passed
 * under "SelfDriveBill" and fills the car, store, price, coupon, discount and balance rows from
 * it. With a network, it then shows a loading dialog and starts a coupon loading thread, with
 * loadHandler created to take its results. fillPriceDetail lays out per-day prices on a grid of up
 * to three week rows. refreshPayable works out the amount due, shows it together with the balance
 * deduction and labels the submit button to match. submitBill starts the order save thread the
 * same way.
 */
package com.sellavia.top1.selfDrive;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.DateUtils;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.common.TitleBarHelper;
import com.sellavia.top1.model.CarDetail;
import com.sellavia.top1.model.Fee;
import com.sellavia.top1.model.Measure;
import com.sellavia.top1.model.Place;
import com.sellavia.top1.model.Pricing;

import java.util.Calendar;
import java.util.List;

public class SelfDriveStep4Activity extends BaseActivity
{
	Context context = this;
	CarDetail selfDriveBill;
	Place preBillResult;
	Handler loadHandler;
	Bundle extras;
	Dialog loadingDialog;
	RelativeLayout extraPriceLayout;
	View.OnClickListener couponClickListener = new SelfDriveStep4CouponClickListener(this);
	private View.OnClickListener firstRowClickListener = new PayAtStoreClickListener(this);
	private View.OnClickListener secondRowClickListener = new PayNowClickListener(this);
	LinearLayout ticketRow;
	LinearLayout couponRow;
	View couponDivider;
	private View.OnClickListener submitClickListener = new SelfDriveStep4SubmitClickListener(this);
	private View.OnClickListener pointsClickListener = new SelfDriveStep4PointsClickListener(this);
	TextView couponAmountText;
	TextView discountAmountText;
	LinearLayout discountLayout;
	View discountDivider;
	private TextView couponDeductText;

	Handler submitHandler;

	private TextView payableText;

	List pendingItems;
	TextView pointsTicketText;
	TextView elecCouponAmountText;
	TextView depositText;
	LinearLayout depositLayout;
	View depositDivider;
	/**
	 * Boxed amount due. It is null until refreshPayable first runs and is set by refreshPayable
	 * only.
	 */
	Double payableAmount;
	private Button submitButton;
	boolean firstDetailsShown = false;
	boolean secondDetailsShown = false;

	LinearLayout extraFeeLayout;
	TextView extraFeeText;

	LinearLayout firstPriceDetails;
	LinearLayout secondPriceDetails;
	private RelativeLayout firstPriceRow;
	private RelativeLayout secondPriceRow;
	View firstPriceDivider;
	View secondPriceDivider;

	private final int modeOne = 1, modeTwo = 2;
	protected Intent launchIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.i("进入初始化", "开始");
		setContentView(R.layout.self_drive_step_4);

		super.setTopBar("确认订单", true, false, true);

		TitleBarHelper helper = TitleBarHelper.getInstance();

		helper.addActivity(this);

		Log.i("初始化数据", "开始");

		extras = this.getIntent().getExtras();

		// The launching intent must carry extras holding a CarDetail under "SelfDriveBill"; every
		// later step of onCreate dereferences selfDriveBill.
		selfDriveBill = (CarDetail) extras.getSerializable("SelfDriveBill");

		TextView detailCarText = (TextView) this.findViewById(R.id.detail_car_text);
		TextView detailBrand = (TextView) this.findViewById(R.id.detail_brand);
		TextView detailModel = (TextView) this.findViewById(R.id.detail_model);
		TextView detailLabel = (TextView) this.findViewById(R.id.detail_label);

		detailCarText.setText(selfDriveBill.getCategoryAndSize());
		detailBrand.setText(selfDriveBill.getBrand());
		detailModel.setText(selfDriveBill.getSeriesAndModel());
		detailLabel.setText(selfDriveBill.getFuelType());

		TextView shopTitle = (TextView) this.findViewById(R.id.title_text);
		TextView insuranceText = (TextView) this.findViewById(R.id.insurance_text);

		String color = selfDriveBill.getColor();

		// A color longer than 10 characters keeps its first 11 characters plus "..."; for example,
		// a 15-character color shows 11 characters and then "...".
		if (color.length() > 10)
		{
			color = color.substring(0, 11) + "...";
		}

		shopTitle.setText(String.format("%1$s(%2$d厢/%3$d座)", color,
			selfDriveBill.getInsurance().getLevel(),
			selfDriveBill.getInsurance().getAge()));

		insuranceText.setText(String.format("%1$.0f元", selfDriveBill.getInsurance().getLatitude()));

		firstPriceRow = (RelativeLayout) this.findViewById(R.id.first_price_layout);

		secondPriceRow = (RelativeLayout) this.findViewById(R.id.second_price_layout);

		firstPriceDivider = this.findViewById(R.id.first_price_divider);

		secondPriceDivider = this.findViewById(R.id.second_price_divider);

		firstPriceRow.setOnClickListener(firstRowClickListener);

		secondPriceRow.setOnClickListener(secondRowClickListener);

		firstPriceDetails = (LinearLayout) this.findViewById(R.id.first_price_detail);

		secondPriceDetails = (LinearLayout) this.findViewById(R.id.second_price_layout_detail);

		// This looks up the same id as secondPriceRow, so hiding it hides the clickable second
		// price row until getInstantBook() turns it back on.
		extraPriceLayout = (RelativeLayout) this.findViewById(R.id.second_price_layout);

		extraPriceLayout.setVisibility(View.GONE);
		TextView dailyPriceText = (TextView) this.findViewById(R.id.daily_price_textView);

		TextView longTermPriceText = (TextView) this.findViewById(R.id.long_term_price_textView);
		// The daily option's headline price comes from getHolidayPrice() of the daily Pricing; the
		// same getter is used for the long-term option.
		dailyPriceText.setText(String.format("%1$.0f元", selfDriveBill.getDailyPrice().getHolidayPrice()));

		fillPriceDetail(firstPriceDetails, selfDriveBill.getDailyPrice());
		Log.v("11111111111111111111111", String.valueOf(selfDriveBill.getInstantBook()));
		// The long-term detail block is only filled when getInstantBook() is true; otherwise it
		// keeps its layout defaults and stays hidden with its row.
		if (selfDriveBill.getInstantBook())
		{
			longTermPriceText.setText(String.format("%1$.0f元", selfDriveBill.getLongTermPrice().getHolidayPrice()));
			this.fillPriceDetail(secondPriceDetails, selfDriveBill.getLongTermPrice());
			extraPriceLayout.setVisibility(View.VISIBLE);
		}

		Log.i("初始化价格", "开始");
		couponRow = (LinearLayout) this.findViewById(R.id.coupon_row);
		depositDivider = this.findViewById(R.id.container_deposit_divider);
		// The coupon row is hidden unconditionally here; nothing else in this class shows it
		// again.
		couponRow.setVisibility(View.GONE);

		ticketRow = (LinearLayout) this.findViewById(R.id.ticket_row);
		couponDivider = this.findViewById(R.id.coupon_divider);

		// The points ticket row only gets its click listener when getSales() is positive, so a
		// hidden row never responds to taps.
		if (selfDriveBill.getSales() > 0)
		{
			ticketRow.setVisibility(View.VISIBLE);
			ticketRow.setOnClickListener(pointsClickListener);
		}
		else
		{
			ticketRow.setVisibility(View.GONE);
			couponDivider.setVisibility(View.GONE);
		}

		RelativeLayout couponDetailLayout = (RelativeLayout) this.findViewById(R.id.coupon_detail_layout);

		TextView couponLabelText = (TextView) this.findViewById(R.id.coupon_label);
		TextView couponDetailText = (TextView) this.findViewById(R.id.coupon_detail_text);
		couponAmountText = (TextView) this.findViewById(R.id.coupon_amount_text);

		// With no pickup the coupon detail and label are hidden, but a non-null getPriceInfo()
		// below shows them again with its own values.
		if (selfDriveBill.getPickup() == null)
		{
			couponDetailLayout.setVisibility(View.GONE);
			couponLabelText.setVisibility(View.GONE);
		}
		else
		{
			couponDetailText.setText(selfDriveBill.getPickup().getTitle());
			couponAmountText.setText(String.format("%1$.0f", selfDriveBill.getPickup().getPrice()));
		}

		discountLayout = (LinearLayout) this.findViewById(R.id.discount_row);
		discountDivider = this.findViewById(R.id.discount_divider);

		if (selfDriveBill.getPriceInfo() == null)
		{
			discountLayout.setVisibility(View.GONE);
			discountDivider.setVisibility(View.GONE);
		}
		else
		{
			discountAmountText = (TextView) this.findViewById(R.id.discount_amount_text);
			discountAmountText.setText(String.format("-%1$.0f", selfDriveBill.getPriceInfo().getInsurance()));
			// A price info entry overrides any pickup values: the label becomes "优惠券" and the
			// amount shown is its getInsurance(), which also appears negated in the discount row.
			couponDetailLayout.setVisibility(View.VISIBLE);
			couponLabelText.setVisibility(View.VISIBLE);
			couponLabelText.setText("优惠券");
			couponDetailText.setText(selfDriveBill.getPriceInfo().getCarrier());
			couponAmountText.setText(String.format("%1$.0f", selfDriveBill.getPriceInfo().getInsurance()));

			TextView dueText = (TextView) this.findViewById(R.id.due_text);
			dueText.setVisibility(View.GONE);
		}

		LinearLayout favoriteRow = (LinearLayout) this.findViewById(R.id.favorite_row);
		View favoriteDivider = this.findViewById(R.id.favorite_divider);
		couponDeductText = (TextView) this.findViewById(R.id.coupon_deduct_text);

		// A positive getRating() is treated as an account balance that can be deducted;
		// refreshPayable uses the same value.
		if (selfDriveBill.getRating() > 0)
		{
			favoriteRow.setVisibility(View.VISIBLE);
			favoriteDivider.setVisibility(View.VISIBLE);

			TextView deductTitle = (TextView) this.findViewById(R.id.deduct_title);

			deductTitle.setText(Html.fromHtml(String.format("账户余额抵扣(<font color=\"#E45A2C\">%1$.0f</>元):", selfDriveBill.getRating())));
		}
		else
		{
			favoriteRow.setVisibility(View.GONE);
			favoriteDivider.setVisibility(View.GONE);
		}

		payableText = (TextView) this.findViewById(R.id.payable_text);
		extraFeeLayout = (LinearLayout) this.findViewById(R.id.extra_fee_layout);
		// The extra fee row starts hidden; nothing in this class shows it.
		extraFeeLayout.setVisibility(View.GONE);
		extraFeeText = (TextView) this.findViewById(R.id.extra_fee_text);

		depositText = (TextView) this.findViewById(R.id.deposit_text);
		depositLayout = (LinearLayout) this.findViewById(R.id.deposit_row);

		Log.i("初始化价格", "结束");

		submitButton = (Button) this.findViewById(R.id.submit_button);

		submitButton.setOnClickListener(submitClickListener);

		Log.i("初始化数据", "结束");

		// Without a network the screen closes at once and nothing is loaded.
		if (AppUtils.isNetworkAvailable(this))
		{
			loadingDialog = ProgressDialog.show(context, "", "加载中...", true,
				false);

			// The Handler is built on the main thread, so SelfDriveStep4DataHandler runs on the UI
			// thread when messages reach loadHandler.
			loadHandler = new Handler(new SelfDriveStep4DataHandler(this));

			new SelfDriveStep4CouponLoadThread(this).start();
		}
		else
		{
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
		}

	}

	/**
	 * Fills one price detail block from a Pricing. It sets the fixed price texts, hides the two
	 * optional fee rows when their fee is not positive, and writes each price step into a calendar
	 * grid.
	 */
	private void fillPriceDetail(LinearLayout priceDetail, Pricing pricing)
	{
		Log.i("初始化价格细节布局", "开始");
		TextView weekFourPrice = (TextView) priceDetail.findViewById(R.id.week_four_price_text);
		TextView weekSevenPrice = (TextView) priceDetail.findViewById(R.id.week_seven_price_text);
		TextView restPrice = (TextView) priceDetail.findViewById(R.id.rest_price_text);

		TextView odRentPriceText;
		LinearLayout odRentPriceLayout;
		TextView odmRentPriceText;
		LinearLayout odmRentPriceLayout;

		odRentPriceText = (TextView) priceDetail.findViewById(R.id.od_rent_price);
		odRentPriceLayout = (LinearLayout) priceDetail.findViewById(R.id.od_rent_price_view);

		odmRentPriceText = (TextView) priceDetail.findViewById(R.id.odm_rent_price);
		odmRentPriceLayout = (LinearLayout) priceDetail.findViewById(R.id.odm_rent_price_view);

		// A fee of zero or less hides its whole row rather than showing "0".
		if (pricing.getUpgradeFee() > 0.0)
		{
			odRentPriceText.setText(String.format("%1$.0f", pricing.getUpgradeFee()));
		}
		else
		{
			odRentPriceLayout.setVisibility(View.GONE);
		}

		if (pricing.getMileageCharge() > 0.0)
		{
			odmRentPriceText.setText(String.format("%1$.0f", pricing.getMileageCharge()));
		}
		else
		{
			odmRentPriceLayout.setVisibility(View.GONE);
		}

		weekFourPrice.setText(String.format("%1$.0f", pricing.getPeakPrice()));
		weekSevenPrice.setText(String.format("%1$.0f", pricing.getWeekendPrice()));
		restPrice.setText(String.format("%1$.0f", pricing.getOffPeakPrice()));

		LinearLayout firstPriceRow = (LinearLayout) priceDetail.findViewById(R.id.first_price_row);
		LinearLayout secondPriceRow = (LinearLayout) priceDetail.findViewById(R.id.second_price_row);
		LinearLayout thirdPriceRow = (LinearLayout) priceDetail.findViewById(R.id.third_price_row);

		// The grid starts from the date that DateUtils.parseDate reads from getCategoryAndSize().
		Calendar beginTime = Calendar.getInstance();
		beginTime.setTime(DateUtils.parseDate(selfDriveBill.getCategoryAndSize()));

		int dayOfWeek;
		dayOfWeek = beginTime.get(Calendar.DAY_OF_WEEK);
		// There is one price step per day, starting on the start date.
		int countShowPriorRows = pricing.getPriceSteps().size();

		// The result is the number of week rows the steps span, with Sunday (DAY_OF_WEEK 1) as
		// column 0. For example, a Wednesday start (4) with 5 steps gives (5 + 4 - 2) / 7 + 1 = 2,
		// so only the third row is hidden.
		int maxRow = (countShowPriorRows + dayOfWeek - 2) / 7 + 1;

		if (maxRow == 1)
		{
			secondPriceRow.setVisibility(View.GONE);
			thirdPriceRow.setVisibility(View.GONE);
		}
		else if (maxRow == 2)
		{
			thirdPriceRow.setVisibility(View.GONE);
		}

		for (int i = 0; i < countShowPriorRows; ++i)
		{
			// Day i falls in week row (i + dayOfWeek - 1) / 7; with a Wednesday start, steps 0 to
			// 3 land in row 0 and step 4, the Sunday, lands in row 1.
			int row = (i + dayOfWeek - 1) / 7; // 计算当天行数
			Log.d("row", String.valueOf(row));
			// The column is the weekday of the current date, 0 for Sunday to 6 for Saturday. It is
			// read from beginTime, which advances one day per step.
			int week = beginTime.get(Calendar.DAY_OF_WEEK) - 1;
			Log.d("week", String.valueOf(week));
			TextView priorTextView = null;

			switch (row)
			{
			case 0:
				priorTextView = (TextView) firstPriceRow.getChildAt(week);
				break;
			case 1:
				priorTextView = (TextView) secondPriceRow.getChildAt(week);
				break;
			case 2:
				priorTextView = (TextView) thirdPriceRow.getChildAt(week);
				break;
			}

			priorTextView.setText(String.format("%1$.0f", ((Fee) pricing.getPriceSteps().get(i)).getAmount()));
			// Advancing the calendar here is what moves both the column and, through i, the row
			// for the next step.
			beginTime.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	/**
	 * These static factories give the dialog code a dismiss listener bound to this activity.
	 */
	static DialogInterface.OnDismissListener getCouponDismissListener(SelfDriveStep4Activity activity)
	{
		return new SelfDriveStep4CouponDismissListener(activity);
	}

	static DialogInterface.OnDismissListener getPointsDismissListener(SelfDriveStep4Activity activity)
	{
		return new SelfDriveStep4PointsDismissListener(activity);
	}

	// submits the order on a worker thread when the network is available
	static void submitBill(SelfDriveStep4Activity activity)
	{
		// Without a network nothing happens: no dialog is shown and no thread is started.
		if (AppUtils.isNetworkAvailable(activity))
		{
			activity.loadingDialog = ProgressDialog.show(activity.context, "", "订单提交中...", true,
				false);

			// The save handler is created before the save thread starts, on the calling thread,
			// which is the UI thread when called from a click.
			activity.submitHandler = new Handler(new SelfDriveStep4SaveHandler(activity));

			new SelfDriveStep4SaveBillThread(activity).start();
		}
	}

	/**
	 * Computes the amount due from the mode in getFavoriteCount() and writes it out. Mode 1 starts
	 * from the daily holiday price, and mode 2 uses the long-term late fee. It dereferences
	 * couponDeductText, payableText and submitButton, so it can only run after onCreate has
	 * assigned them.
	 */
	protected final void refreshPayable()
	{
		Log.i("初始化应付价格", "开始");

		// couponValue is the part of the amount covered by the account balance from getRating().
		Double couponValue = 0.0;
		payableAmount = 0.0;

		if (selfDriveBill.getFavoriteCount() == 1)
		{
			// Mode 1 starts from the daily holiday price. It then subtracts the price info
			// discount, each photo's measure and getReviewCount() / 100.
			payableAmount = selfDriveBill.getDailyPrice().getHolidayPrice();

			if (selfDriveBill.getPriceInfo() != null)
			{
				payableAmount -= selfDriveBill.getPriceInfo().getInsurance();
			}

			if (selfDriveBill.getPhotos() != null)
			{
				// Each Measure subtracts weight times max; for example, weight 2 and max 30 take
				// off 60.
				for (int i = 0; i < selfDriveBill.getPhotos().size(); i++)
				{
					payableAmount -= ((Measure) selfDriveBill.getPhotos().get(i)).getWeight()
						* ((Measure) selfDriveBill.getPhotos().get(i)).getMax();
				}
			}

			payableAmount -= selfDriveBill.getReviewCount() / 100;
			// Deductions above the price leave nothing to pay, not a negative amount.
			payableAmount = Math.max(payableAmount, 0.0);

			// The balance covers as much as it can. For example, with 300 due, a balance of 120
			// gives a deduction of 120 and 180 due, while a balance of 500 gives a deduction of
			// 300 and 0 due.
			if (payableAmount > 0.0
				&& selfDriveBill.getRating() > 0.0)
			{
				if (selfDriveBill.getRating() >= payableAmount)
				{
					couponValue = payableAmount;
					payableAmount = 0.0;
				}
				else
				{
					couponValue = selfDriveBill.getRating();
					payableAmount -= selfDriveBill.getRating();
				}
			}

			couponDeductText.setText(String.format("%1$.0f", couponValue));
			payableText.setText(String.format("%1$.0f", payableAmount));
		}
		else if (selfDriveBill.getFavoriteCount() == 2)
		{

			couponValue = 0.0;
			if (selfDriveBill.getRating() > 0)
			{

				// When the balance is positive but the late fee is not, neither text is updated
				// and payableAmount stays 0.0.
				if (selfDriveBill.getLongTermPrice().getLateFee() > 0.0)
				{
					if (selfDriveBill.getRating() >= selfDriveBill.getLongTermPrice().getLateFee())
					{
						couponValue = selfDriveBill.getLongTermPrice().getLateFee();
						payableAmount = 0.0;
					}
					else
					{
						couponValue = selfDriveBill.getRating();
						payableAmount = selfDriveBill.getLongTermPrice().getLateFee()
							- selfDriveBill.getRating();
					}
					couponDeductText.setText(String.format("%1$.0f", couponValue));
					payableText.setText(String.format("%1$.0f", payableAmount));
				}
			}
			else
			{
				// With no balance the whole late fee is due, and the deduction text is left
				// unchanged.
				payableAmount = selfDriveBill.getLongTermPrice().getLateFee();
				payableText.setText(String.format("%1$.0f", selfDriveBill.getLongTermPrice().getLateFee()));
			}
		}

		// Only an exact 0 gets the plain submit label.
		if (payableAmount == 0.0)
		{
			submitButton.setText("确认提交");
		}
		else
		{
			submitButton.setText("下一步，确认支付");
		}
	}

}
