/*
 * Shows one shuttle order and lets a pending order be cancelled. onCreate reads the customer id
 * from preferences and the order number, type and status from extras. It hides the detail scroll
 * view and starts a load thread whose handler is built from this activity; when offline it
 * finishes. showOrderDetails fills the views from order, shows or hides each fee row by its value,
 * and reveals the scroll view last. showCancelDialog puts a ShuttleBillCancelConfirmListener on
 * its confirm button, and cancelOrder starts a second thread with its own handler while reusing
 * the shared progressDialog field.
 */
package com.sellavia.top1.myTop1;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.Profile;
import com.sellavia.top1.model.Report;
import com.sellavia.top1.model.SimpleResult;

/**
 * 
 * 描述：加载班车订单详情情况的Activity
 * @类名：MyTop1ShuttleBillActivity.java
 *
 */
public class MyTop1ShuttleBillActivity extends BaseActivity {

	// 声明所有变量
	private Bundle extras;
	protected Intent intent;
	private SharedPreferences preferences;
	/**
	 * Holds an empty string when no encrypted customer id has been stored.
	 */
	public String customerId;
	String orderSn;
	int orderType;
	private String orderStatus;
	Handler loadHandler;
	Handler cancelHandler;
	/**
	 * One field serves both the load request and the cancel request, so each new dialog replaces
	 * the reference to the last one.
	 */
	ProgressDialog progressDialog;
	private ScrollView scrollView;

	/**
	 * Must be set before showOrderDetails runs, since nearly every line there dereferences it.
	 */
	public Report order;
	public Profile detail;
	protected SimpleResult cancelResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_my_top1_shuttle_bill);
		super.setTopBar("订单详情", true, false, true);

		// 获取Encryptid
		preferences = getSharedPreferences("Customer", MODE_PRIVATE);
		customerId = preferences.getString("EncryptCustID", "");

		// 接收订单号、订单类型和订单状态
		extras = getIntent().getExtras();
		// getExtras() is not null-checked, so a launch without extras fails here. A missing
		// orderType reads as 0, and orderStatus must be present because showOrderDetails calls
		// equals on it.
		orderSn = extras.getString("orderSN");
		orderType = extras.getInt("orderType");
		orderStatus = extras.getString("orderStatus");

		// 加载完成前隐藏订单详情
		scrollView = (ScrollView) findViewById(R.id.detail_layout);
		// Stays hidden until showOrderDetails has filled every row, so a half-filled layout is
		// never seen.
		scrollView.setVisibility(View.GONE);

		final View bottomLayout = findViewById(R.id.v_elec_coupon_arrow);
		bottomLayout.setVisibility(View.INVISIBLE);

		final View view = findViewById(R.id.line_view_16);
		view.setVisibility(View.INVISIBLE);

		// 检测网络是否链接
		if (AppUtils.isNetworkAvailable(MyTop1ShuttleBillActivity.this)) {
			progressDialog = ProgressDialog.show(MyTop1ShuttleBillActivity.this, "",
					"加载中...", true, false);
			loadHandler = new Handler(new ShuttleBillHandler(this));
			new ShuttleBillLoadThread(this).start();
		} else {
			finish();
		}

	}

	// 显示订单主要内容
	protected final void showOrderDetails() {

		// 如果订单状态为待支付,显示操作按钮
		final LinearLayout sureLayout = (LinearLayout) findViewById(R.id.order_shuttle_buttons);
		// Only the exact status 待支付 shows the cancel and pay buttons; every other status hides the
		// button bar.
		if (orderStatus.equals("待支付")) {
			sureLayout.setVisibility(View.VISIBLE);

			final Button cancelButton = (Button) findViewById(R.id.shuttle_cancel_button);
			cancelButton.setOnClickListener(new ShuttleBillCancelClickListener(this));

			final Button payButton = (Button) findViewById(R.id.shuttle_retry_button);
			payButton.setOnClickListener(new ShuttleBillPayClickListener(this));

		} else {
			sureLayout.setVisibility(View.GONE);
		}

		// 获取其余控件
		final TextView categoryView = (TextView) findViewById(R.id.time_category);
		final TextView routeView = (TextView) findViewById(R.id.shuttle_route);
		final TextView timeView = (TextView) findViewById(R.id.shuttle_time);
		final TextView durationView = (TextView) findViewById(R.id.txt_use_hour);
		final TextView priceView = (TextView) findViewById(R.id.shuttle_price);
		categoryView.setText(order.getSeller());

		// 设置订单数据
		routeView.setText(order.getFormat());

		// Timezone and version are joined with no separator; a null comment leaves only the
		// trailing space, e.g. "A", "B" and null give "AB ".
		String text = order.getTimezone() + order.getVersion() + " ";
		if(order.getComment() != null)
			text += order.getComment();
		timeView.setText(text);

		text = order.getCurrency() + order.getLabel() + " ";
		if(order.getFooter() != null)
			text += order.getFooter();
		priceView.setText(text);

		// 获取费用控件
		final TextView orderIdView = (TextView) findViewById(R.id.order_sn);
		final TextView turnoverView = (TextView) findViewById(R.id.should_fee);
		final TextView marginView = (TextView) findViewById(R.id.return_fee_tips);
		final TextView taxView = (TextView) findViewById(R.id.free_fee);
		final TextView feeView = (TextView) findViewById(R.id.actual_fee);
		final TextView scoreView = (TextView) findViewById(R.id.return_score_tips);
		final TextView marketView = (TextView) findViewById(R.id.pay_fee);
		// 时长,有等待时长时一并显示
		text = String.format("%1$d小时", order.getPageNumber());
		if (order.getSurcharge().doubleValue() > 0) {
			text += String.format("(含%1$.1f小时等待时长)", order.getSurcharge());
		}
		durationView.setText(text);

		orderIdView.setText(order.getHeader());
		// 如果是日租，显示日租费用信息，否则隐藏
		if (order.getSeller().equals("日租")) {
			turnoverView.setText(String.format("%1$.0f", order.getTurnover()));
			marginView.setText(String.format("%1$.0f", order.getMargin()));
			taxView.setText(String.format("%1$.0f", order.getTax()));
			feeView.setText(String.format("%1$.0f", order.getFee()));

			marketView.setText(String.format("%1$.0f", order.getMarketCap()));
		} else {
			final LinearLayout totalPriceLayout = (LinearLayout) findViewById(R.id.layout_my_order_siji_layout);
			totalPriceLayout.setVisibility(View.GONE);
		}

		// The score is written whatever the category, so it is not part of the 日租 block.
		scoreView.setText(String.format("%1$.0f", order.getScore()));


		text = order.getSummary();
		final TextView summaryView = (TextView) findViewById(R.id.name_departure);
		summaryView.setText(text);

		text = order.getKeyword();
		final TextView keywordView = (TextView) findViewById(R.id.shuttle_departure);
		keywordView.setText(text);

		// The row count is shown as plain digits, e.g. 2 becomes "2".
		text = String.valueOf(order.getRowCount());
		final TextView dateIntervalView = (TextView) findViewById(R.id.shuttle_destination);
		dateIntervalView.setText(text);

		final RelativeLayout startDateLayout = (RelativeLayout) findViewById(R.id.return_score_layout);
		final TextView startDateTextView = (TextView) findViewById(R.id.pay_fee_text);
		final TextView startDateView = (TextView) findViewById(R.id.should_date);
		final TextView startDiscountView = (TextView) findViewById(R.id.should_fee_tips);
		final TextView endDateView = (TextView) findViewById(R.id.should_fee_text);
		endDateView.setVisibility(View.GONE);
		// An empty start date hides this row and its label. Otherwise the date shows with the
		// average price as a discount, e.g. 20 shows as -20.
		if (order.getStartDate().equals("")) {
			startDateLayout.setVisibility(View.GONE);
			startDateTextView.setVisibility(View.GONE);
		} else {
			startDateView.setText(order.getStartDate());
			startDiscountView.setText(String.format("-%1$.0f", order.getAvgPrice()));
		}

		final LinearLayout couponLayout = (LinearLayout) findViewById(R.id.shuttle_pay_layout);
		final View couponView = findViewById(R.id.line_view_21);
		// A non-zero coupon takes over the start-date row after the check above. It makes the row
		// visible again even when the row was hidden, relabels it 优惠券, and fills it with the
		// coupon category and amount.
		if (order.getPercent().doubleValue() == 0) {
			couponLayout.setVisibility(View.GONE);
			couponView.setVisibility(View.GONE);
		} else {
			final TextView couponInfo = (TextView) findViewById(R.id.line_view_1);
			couponInfo.setText(String.format("-%1$.0f", order.getPercent()));
			startDateLayout.setVisibility(View.VISIBLE);
			startDateTextView.setVisibility(View.VISIBLE);
			startDateTextView.setText("优惠券");
			startDateView.setText(order.getCategory());
			startDiscountView.setText(String.format("-%1$.0f", order.getPercent()));
		}

		final LinearLayout totalCountLayout = (LinearLayout) findViewById(R.id.shuttle_count_layout);
		final View totalCountView = findViewById(R.id.line_view_2);
		// Discount rows show their amounts with a leading minus, e.g. 15 shows as -15; a value of
		// 0 or below hides both the row and its divider.
		if (order.getAverage() > 0) {
			final TextView totalPriceView = (TextView) findViewById(R.id.shuttle_total_price);
			totalPriceView.setText(String.format("-%1$.0f", order.getAverage()));
		} else {
			totalCountLayout.setVisibility(View.GONE);
			totalCountView.setVisibility(View.GONE);
		}

		final LinearLayout cityCountLayout = (LinearLayout) findViewById(R.id.my_order_city_count_layout);
		final View cityCountView = findViewById(R.id.city_service_line);
		if (order.getExtra() > 0) {
			final TextView cityCountInfo = (TextView) findViewById(R.id.input_hotel_name);
			cityCountInfo.setText(String.format("-%1$.0f", order.getExtra()));
			cityCountLayout.setVisibility(View.VISIBLE);
		} else {
			cityCountLayout.setVisibility(View.GONE);
			cityCountView.setVisibility(View.GONE);
		}

		final LinearLayout timeLowLayout = (LinearLayout) findViewById(R.id.my_order_count_new_layout);
		final View timeLowView = findViewById(R.id.line_view_7);
		final TextView timeLowInfo = (TextView) findViewById(R.id.counter_id_new);
		if (order.getOpenPrice() > 0) {
			timeLowLayout.setVisibility(View.VISIBLE);
			timeLowView.setVisibility(View.VISIBLE);
			timeLowInfo.setText(String.format("-%1$.0f", order.getOpenPrice()));
		} else {
			timeLowLayout.setVisibility(View.GONE);
			timeLowView.setVisibility(View.GONE);
		}

		// 后两行都为0时隐藏分隔线
		if (order.getLowPrice().doubleValue() == 0 && order.getHighPrice().doubleValue() == 0) {
			timeLowView.setVisibility(View.GONE);
		}

		final LinearLayout mileHighLayout = (LinearLayout) findViewById(R.id.time_report_order_id_layout);
		final View mileHighView = findViewById(R.id.line_view);
		final TextView gasPriceInfo = (TextView) findViewById(R.id.gas_price_info);
		// Unlike the discount rows, the high price is shown without a minus sign.
		if (order.getHighPrice() > 0) {
			gasPriceInfo.setText(String.format("%1$.0f", order.getHighPrice()));
		} else {
			mileHighLayout.setVisibility(View.GONE);
			mileHighView.setVisibility(View.GONE);
		}

		final LinearLayout gasPriceLayout = (LinearLayout) findViewById(R.id.layout_gas_price_value);
		// The gas price value row is hidden in every case, whatever the order holds.
		gasPriceLayout.setVisibility(View.GONE);

		final LinearLayout mileLowLayout = (LinearLayout) findViewById(R.id.freedom_order_id_layout);
		final LinearLayout mileLowValueLayout = (LinearLayout) findViewById(R.id.info_freedom_optionl_layout);
		if (order.getWeightValue() > 0) {
			final TextView mileAmount = (TextView) findViewById(R.id.freedom_optionl_info);
			mileAmount.setText(String.format("-%1$.0f", order.getWeightValue()));
			findViewById(R.id.service_content_info);
		} else {
			mileLowLayout.setVisibility(View.GONE);
			mileLowValueLayout.setVisibility(View.GONE);
		}

		final LinearLayout lowPriceLayout = (LinearLayout) findViewById(R.id.layout_price_value);
		if (order.getLowPrice() > 0) {
			final TextView lowPriceInfo = (TextView) findViewById(R.id.price_value);
			lowPriceInfo.setText(String.format("%1$.0f", order.getLowPrice()));
		} else {
			lowPriceLayout.setVisibility(View.GONE);
		}

		// 订单已确认或已完成时显示,否则隐藏
		final LinearLayout msgLayout = (LinearLayout) findViewById(R.id.order_have_done_text);
		// Driver, plate, car and pickup details show only for 已确认 or 已完成; any other status hides
		// the whole block.
		if (orderStatus.equals("已确认") || orderStatus.equals("已完成")) {
			final TextView driverView = (TextView) findViewById(R.id.list_car_owner);
			final TextView numberView = (TextView) findViewById(R.id.car_number);
			final TextView carView = (TextView) findViewById(R.id.content);
			final TextView storeView = (TextView) findViewById(R.id.pickup_place);
			driverView.setText(order.getPriority());
			numberView.setText(order.getOwner());
			carView.setText(order.getGroup());
			storeView.setText(order.getTagline());
		} else {
			msgLayout.setVisibility(View.GONE);
		}

		// 内容为空时隐藏该行
		final LinearLayout remarkLayout = (LinearLayout) findViewById(R.id.view_line);
		final TextView remarkView = (TextView) findViewById(R.id.provide_info) ;
		final TextView offLineView = (TextView) findViewById(R.id.layout_my_order_price_layout);
		// The subtitle is shown only together with a non-empty remark; an empty remark hides the
		// row, subtitle included.
		if (!order.getRemarkText().equals("")) {
			remarkView.setText(order.getRemarkText());
			offLineView.setText(order.getSubtitle());
		} else {
			remarkLayout.setVisibility(View.GONE);
		}

		// 内容为空时隐藏该行
		final LinearLayout currencyLayout = (LinearLayout) findViewById(R.id.other_fee_order_remark_layout);
		final TextView locationView = (TextView) findViewById(R.id.other_fee_order_location_value);
		if (!order.getBuyer().equals("")) {
			locationView.setText(order.getBuyer());
			currencyLayout.setVisibility(View.VISIBLE);
		} else {
			currencyLayout.setVisibility(View.GONE);
		}

		// 车型不为空时显示车型
		final LinearLayout carIdLayout = (LinearLayout) findViewById(R.id.layout_end_layout);
		final TextView carIdView = (TextView) findViewById(R.id.end_layout);
		// The model row is hidden when the model name is empty and filled when it is not.
		if (order.getModelName().equals("")) {
			carIdLayout.setVisibility(View.GONE);
			carIdView.setVisibility(View.GONE);
		} else {
			final TextView carIdInfo = (TextView) findViewById(R.id.input_start_name);
			carIdInfo.setText(order.getModelName());
		}

		// Revealed last, once every row's visibility has been settled.
		scrollView.setVisibility(View.VISIBLE);
	}

	// 弹出取消订单的确认框
	static void showCancelDialog(MyTop1ShuttleBillActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("取消订单");
		builder.setMessage("确定要取消该订单吗？");
		builder.setPositiveButton("确定", new ShuttleBillCancelConfirmListener(activity));
		// The negative button has no listener, so it only closes the dialog and sends no request.
		builder.setNegativeButton("取消", null);
		builder.show();
	}

	// 检测网络后提交取消订单请求
	static void cancelOrder(MyTop1ShuttleBillActivity activity) {
		// When offline, nothing happens: no dialog, no toast and no request.
		if (AppUtils.isNetworkAvailable(activity)) {
			activity.progressDialog = ProgressDialog.show(activity, "", "加载中...", true, false);
			// A new handler is made on each call and assigned before the cancel thread starts.
			activity.cancelHandler = new Handler(new ShuttleBillCancelHandler(activity));
			new ShuttleBillCancelThread(activity).start();
		}
	}
}
