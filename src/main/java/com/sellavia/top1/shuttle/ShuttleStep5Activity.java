/*
 * Shows the order confirmation screen for a shuttle booking. onCreate reads a CarInfo passed under
 * "ShuttleBill", fills the vehicle, company, price, discount and balance rows from it, and wires
 * the passenger, invoice, points and submit listeners. It then starts a coupon-loading thread
 * behind a progress dialog, or closes the screen at once when there is no network. refreshAmounts
 * derives the balance deduction and the payable amount from the bill. onActivityResult swaps in an
 * updated bill returned under request code 0. Several fields are package-private, and the helper
 * listener, handler and thread objects are each constructed with this activity.
 */
package com.sellavia.top1.shuttle;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.DateUtils;
import com.sellavia.top1.cache.ImageLoader;
import com.sellavia.top1.common.TitleBarHelper;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.CarInfo;
import com.sellavia.top1.model.Measure;
import com.sellavia.top1.model.RateTable;
import com.sellavia.top1.model.Store;
import com.sellavia.top1.model.Transfer;

import java.util.List;

public class ShuttleStep5Activity extends BaseActivity{

	Context context = this;
	LinearLayout extraLayout;
	Bundle extras;
	CarInfo bill;
	TextView invoiceTitleView, invoiceAddressView;
	TextView fareView, fareLabelView;
	Intent intent;
	Transfer saveResult;
	Dialog dialog;
	Handler handler, submitHandler;
	List extraItems;
	LinearLayout invoiceLayout;
	View discountLayout3, extraLayout2;
	View invoiceCheckView;
	private LinearLayout comfirmLayout, couponLayout;
	private TextView passengerView;
	private View confirmSeparator;
	private Button submitButton;
	/**
	 * Starts false, and nothing in this class changes it.
	 */
	boolean needInvoice = false;
	
	/**
	 * Each listener receives this activity during field initialisation, before onCreate runs;
	 * onCreate attaches all of them to views except elecCouponClickListener.
	 */
	View.OnClickListener elecCouponClickListener = new ShuttleStep5ElecCouponClickListener(this);
	private View.OnClickListener passengerClickListener = new ShuttleStep5PassengerClickListener(this),
			invoiceClickListener = new ShuttleStep5InvoiceToggleListener(this),
			pointsClickListener = new ShuttleStep5PointsClickListener(this),
			submitClickListener = new ShuttleStep5SubmitClickListener(this);
	
	// 对话框关闭监听
	DialogInterface.OnDismissListener createElecCouponDismissListener() {
		// Returns a new listener instance on every call.
		return new ShuttleStep5ElecCouponDismissListener(this);
	}

	// 弹出层关闭监听
	DialogInterface.OnDismissListener createPointsDismissListener() {
		return new ShuttleStep5PointsDismissListener(this);
	}

	// 提交订单
	void submitOrder() {
		// Without a network nothing happens: no dialog is shown and no thread starts.
		if (AppUtils.isNetworkAvailable(this)) {
			// The dialog is indeterminate and cannot be cancelled, so it stays up until code
			// dismisses it.
			dialog = ProgressDialog.show(context, "", "订单提交中...", true,
					false);
			// The handler is built on the calling UI thread, so its callback runs there, and it is
			// assigned before the submit thread starts.
			submitHandler = new Handler(new ShuttleStep5SubmitHandler(this));
			new OrderSubmitThread(this).start();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.shuttleorderinfo);
		// Registers this screen with TitleBarHelper; the payment screen later calls finishAll on
		// the same helper.
		TitleBarHelper.getInstance();
		TitleBarHelper.addActivity(this);
		super.setTopBar("确认订单", true, false, true);

		//读取传值
		extras = getIntent().getExtras();
		// The intent must carry extras with a CarInfo under ShuttleBill, because every row below
		// is filled from it.
		bill = (CarInfo) extras.getSerializable("ShuttleBill");
		
		//读取车型
		TextView vehicleTitleView = (TextView) findViewById(R.id.shuttlecar_title);
		TextView vehicleFromView = (TextView) findViewById(R.id.shuttlecar_from);
		TextView vehicleTimeView = (TextView) findViewById(R.id.shuttlecar_time);
		TextView vehicleToView = (TextView) findViewById(R.id.shuttlecar_to);
		TextView vehicleCarcardView = (TextView) findViewById(R.id.shuttlecar_cardshuzi);
		TextView vehiclePassengerView = (TextView) findViewById(R.id.shuttlecar_layoutpeopleshuzi);

		// The model name is shown with the weekday name of the date parsed from that same string
		// in parentheses.
		vehicleTitleView.setText(String.valueOf(bill.getSeriesAndModelName()) + "(" + DateUtils.weekdayNameOfDate(DateUtils.parseDate(bill.getSeriesAndModelName())) + ")");
		// Shows the model, then a space, then the trim, or an empty string when the trim is null.
		// The next line appends the engine in parentheses when present, e.g. model X, trim null
		// and engine E give "X (E)".
		vehicleFromView.setText(String.valueOf(bill.getModel()) + " " + (bill.getTrim() != null ? bill.getTrim() : ""));
		vehicleFromView.setText(bill.getEngine() != null ? vehicleFromView.getText() + "(" + bill.getEngine() + ")" : vehicleFromView.getText());
		// The hours come from the level of the first RateTable in getImages(). A positive deposit
		// adds the waiting time with one decimal, e.g. level 4 and deposit 0.5 give
		// 4小时(含0.5小时等待时长).
		vehicleTimeView.setText(String.format("%1$d小时", ((RateTable) bill.getImages().get(0)).getLevel()));
		vehicleTimeView.setText(bill.getDeposit().doubleValue() > 0 ? vehicleTimeView.getText() + String.format("(含%1$.1f小时等待时长)", bill.getDeposit()) : vehicleTimeView.getText());
		// Shows the colour and a space, then the fuel type and then the drive in parentheses, each
		// added only when it is non-null.
		vehicleToView.setText(bill.getColor() + " ");
		vehicleToView.setText(bill.getFuelType() != null ? vehicleToView.getText() + bill.getFuelType() : vehicleToView.getText());
		vehicleToView.setText(bill.getDrive() != null ? vehicleToView.getText() + "(" + bill.getDrive() + ")" : vehicleToView.getText());
		vehicleCarcardView.setText(bill.getPlate());
		// The passenger count comes from the insurance object's reviews and is shown as "x N人".
		vehiclePassengerView.setText(String.format("x %1$d人", bill.getInsurance().getReviews()));
		
		//车企信息
		ImageView logoView1 = (ImageView) findViewById(R.id.store_logo1);
		ImageView logoView2 = (ImageView) findViewById(R.id.store_logo2);
		TextView nameView1 = (TextView) findViewById(R.id.store_name1);
		TextView nameView2 = (TextView) findViewById(R.id.store_name2);
		
		// getInsurance().getImages() must hold at least two Store entries: index 0 fills the first
		// company row and index 1 the second.
		nameView1.setText(((Store) bill.getInsurance().getImages().get(0)).getStoreName());
		nameView2.setText(((Store) bill.getInsurance().getImages().get(1)).getStoreName());
		
		ImageLoader loader = new ImageLoader("/logo");
		// Each logo view is cleared before its load is requested, and each load has its own
		// callback.
		logoView1.setImageDrawable(null);

		loader.loadBitmap(logoView1, ((Store) bill.getInsurance().getImages().get(0)).getStoreAddress(), new ShuttleStep5ImageLoadCallback(this));
		
		logoView2.setImageDrawable(null);
		loader.loadBitmap(logoView2, ((Store) bill.getInsurance().getImages().get(1)).getStoreAddress(), new ShuttleStep5PhotoLoadCallback(this));
		
		
		//报价明细------------------------------------------------------------------------------------------------------------------------
		if (bill.getLuggageCount() == 3) {
			// The three-part price breakdown is filled only when getLuggageCount() is 3; otherwise
			// the whole balance block is hidden. The values print without decimals.
			TextView primaryPrice = (TextView) findViewById(R.id.shuttleprice_view_primaryprice);
			TextView duration = (TextView) findViewById(R.id.shuttleprice_view_duration);
			TextView nightPrice = (TextView) findViewById(R.id.shuttleprice_view_nightprice);
			
			primaryPrice.setText(String.format("%1$.0f", bill.getInsurance().getWeight()));
			duration.setText(String.format("%1$.0f", bill.getInsurance().getOriginalPrice()));
			nightPrice.setText(String.format("%1$.0f", bill.getInsurance().getDiscount()));
		} else
			((LinearLayout) findViewById(R.id.shuttleprice_banlance)).setVisibility(View.GONE);
		
		((TextView) findViewById(R.id.shuttleprice_total)).setText(String.format("%1$.0f", bill.getInsurance().getRating()));

		//确认订单----------------------------------------------------------------------------------------------------------------------
		((LinearLayout) findViewById(R.id.shuttleorder_layout_btnorder)).setOnClickListener(passengerClickListener);
		((LinearLayout) findViewById(R.id.shuttleorder_layout_payschedule)).setOnClickListener(invoiceClickListener);
		// The invoice block starts hidden.
		invoiceLayout = ((LinearLayout) findViewById(R.id.shuttleorder_layout_payway));
		invoiceLayout.setVisibility(View.GONE);
		// The invoice checkbox and the invoice title and address fields inside invoiceLayout.
		invoiceCheckView = findViewById(R.id.v_need_invoice);
		invoiceTitleView = (TextView) findViewById(R.id.txt_title);
		invoiceAddressView = (TextView) findViewById(R.id.txt_invoice_address);

		discountLayout3  = findViewById(R.id.shuttleprice_layout_promotionseparator);
		fareLabelView = ((TextView) findViewById(R.id.shuttleorder_layoutongoing));
		fareView = ((TextView) findViewById(R.id.shuttleorder_layoutongoing_view));
		passengerView = ((TextView) findViewById(R.id.shuttleorder_view_paymentlayoutongoing));
		
		extraLayout = ((LinearLayout) findViewById(R.id.shuttleorder_layout_extra));
		extraLayout2 = findViewById(R.id.shuttleorder_layout_lastseparator);
		// The extra section and its separator start hidden.
		extraLayout.setVisibility(View.GONE);
		extraLayout2.setVisibility(View.GONE);
		

		comfirmLayout = ((LinearLayout) findViewById(R.id.shuttleorder_layout_confirm));
		confirmSeparator = findViewById(R.id.v_point_border);
		// The points row is visible and clickable only when getReviewTotal() is positive;
		// otherwise it and its separator are hidden.
		if (bill.getReviewTotal() > 0) {
			comfirmLayout.setVisibility(View.VISIBLE);
			comfirmLayout.setOnClickListener(pointsClickListener);
		} else {
			comfirmLayout.setVisibility(View.GONE);
			confirmSeparator.setVisibility(View.GONE);
		}
	
		RelativeLayout cuoponlayout =(RelativeLayout) findViewById(R.id.shuttleprice_layout_promotion);
		TextView coupondivider = (TextView) findViewById(R.id.shuttleorder_view_separator2);
		TextView usecouponprice = (TextView) findViewById(R.id.shuttleorder_promotionprice);
		TextView couponvalue = (TextView) findViewById(R.id.shuttleorder_promotionprice_view);
		TextView couponkey =(TextView) findViewById(R.id.shuttleorder_view_promotion);
		
		// A null dropoff hides the promotion row and its divider. Otherwise the dropoff's title
		// and price fill that row, and the key label is hidden.
		if (bill.getDropoff() == null) {
			cuoponlayout.setVisibility(View.GONE);
			coupondivider.setVisibility(View.GONE);
		}
		else
		{   
			usecouponprice.setText(bill.getDropoff().getTitle());
			couponvalue.setText(String.format("%1$.0f", bill.getDropoff().getPrice()));
			couponkey.setVisibility(View.GONE);
		}
		LinearLayout usecoupon =(LinearLayout) findViewById(R.id.shuttleprice_promotiondetail);
		View usecoupon2 = findViewById(R.id.shuttleprice_promotiondetail2);
		// A price detail overrides the promotion row. The row and its divider are made visible
		// even if the dropoff branch hid them, and the carrier and shipping fee replace any
		// dropoff title and price.
		if (bill.getPriceDetail() == null) {
			usecoupon.setVisibility(View.GONE);
			usecoupon2.setVisibility(View.GONE);
		}
		else
		{
			TextView coupontextvalue = (TextView) findViewById(R.id.shuttleprice_promotiondetail_textview);
			coupontextvalue.setText(String.format("%1$.0f", bill.getPriceDetail().getShippingFee()));
			cuoponlayout.setVisibility(View.VISIBLE);
			coupondivider.setVisibility(View.VISIBLE);
			couponkey.setVisibility(View.GONE);
			usecouponprice.setText(bill.getPriceDetail().getCarrier());
			couponvalue.setText(String.format("%1$.0f", bill.getPriceDetail().getShippingFee()));
		}
		
		LinearLayout useaverage =(LinearLayout) findViewById(R.id.shuttleorder_layout_usememberaccount);
		View useaverage2 = findViewById(R.id.shuttleorder_layout_usememberseparator2);
		deductionView = (TextView) findViewById(R.id.shuttleorder_usememberaccount);
		// The balance-deduction row appears only for a positive average score, whose amount is
		// inserted as orange HTML text without decimals.
		if (bill.getAverageScore() > 0) {
			useaverage.setVisibility(View.VISIBLE);
			useaverage2.setVisibility(View.VISIBLE);
			TextView averagePriceView = (TextView) findViewById(R.id.shuttleprice_view);
			averagePriceView.setText(Html.fromHtml(String.format("账户余额抵扣(<font color=\"#E45A2C\">%1$.0f</>元):",
					bill.getAverageScore())));
		} else {
			useaverage.setVisibility(View.GONE);
			useaverage2.setVisibility(View.GONE);
		}
		
		payableView = (TextView) findViewById(R.id.shuttleprice_view2);
		couponLayout = ((LinearLayout) findViewById(R.id.shuttleprice_last));
		couponLayout.setVisibility(View.GONE);
		
		// Runs only after deductionView and payableView are assigned above, because it writes into
		// both.
		refreshAmounts();

		submitButton = (Button) findViewById(R.id.shuttlesubmit_btn);
		submitButton.setOnClickListener(submitClickListener);
		
		// Without a network the screen closes right away with a fade. Otherwise the coupon loader
		// runs behind a dialog that cannot be cancelled, and handler is created on the UI thread
		// before the loader starts.
		if (AppUtils.isNetworkAvailable(this)) {
			dialog = ProgressDialog.show(context, "", "加载中...", true,
					false);
			handler = new Handler(new ShuttleStep5MessageHandler(this));
			new ElecCouponLoadThread(this).start();
		} else {
			finish();
			overridePendingTransition(R.anim.fade, R.anim.hold);
		}
	}
	
	/**
	 * These views are declared after onCreate but assigned inside it.
	 */
	private TextView deductionView, payableView;
	/**
	 * Holds the payable amount from the last refreshAmounts call.
	 */
	Double payableAmount;

	// 计算余额抵扣与应付金额
	protected final void refreshAmounts()
	{
		// Starts from the insurance rating and subtracts the price-detail shipping fee, each
		// extra's weight times max, and getRatingCount() divided by 100. The account balance then
		// covers as much of a positive remainder as it can. Example: rating 300, shipping fee 50,
		// no extras and rating count 0 leave 250; an average score of 100 deducts 100 and leaves
		// 150, while a score of 400 deducts 250 and leaves 0.
		Double deductionAmount = 0d;
		
		payableAmount = 0d;
		payableAmount = bill.getInsurance().getRating();
		if (bill.getPriceDetail() != null)
			payableAmount -= bill.getPriceDetail().getShippingFee();
		
		if (bill.getExtras() != null)
			for (int i = 0; i < bill.getExtras().size(); i ++)
				payableAmount -= ((Measure) bill.getExtras().get(i)).getWeight() * ((Measure) bill.getExtras().get(i)).getMax();
		
		payableAmount -= bill.getRatingCount() / 100;
		
		// If the subtractions bring the amount to zero or below, no balance is deducted and that
		// value is shown as it is.
		if (payableAmount > 0 && bill.getAverageScore() > 0)
			if (bill.getAverageScore() >= payableAmount)
			{
				deductionAmount = payableAmount;
				payableAmount = 0d;
			}
			else
			{
				deductionAmount = bill.getAverageScore();
				payableAmount -= bill.getAverageScore();
			}
		
		// Both amounts print rounded to whole numbers.
		deductionView.setText(String.format("%1$.0f", deductionAmount));
		payableView.setText(String.format("%1$.0f", payableAmount));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK with request code 0 is handled; any other result leaves the bill
		// unchanged.
		if (resultCode == RESULT_OK)
			switch (requestCode) {

			case 0:
				// The returned intent carries a replacement CarInfo under ShuttleBill, which
				// becomes the bill from here on.
				bill = (CarInfo) data.getSerializableExtra("ShuttleBill");
				
				// Shows getPickupAddress(), then 先生 when getInsuranceLevel() is 1 and 女士
				// otherwise, then getMileageLimit() in parentheses; e.g. "A", 1 and 2 give
				// A先生(2人).
				passengerView.setText(String.format("%1$s%2$s(%3$d人)", bill.getPickupAddress(), bill.getInsuranceLevel() == 1 ? "先生" : "女士", bill.getMileageLimit()));
				passengerView.setTextColor(getResources().getColor(R.color.red));
				
				break;
			}
	}
}
