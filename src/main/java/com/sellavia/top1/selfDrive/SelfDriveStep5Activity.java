/*
 * Shows the payment or confirmation screen reached after an order is submitted. onCreate closes
 * the earlier order steps through TitleBarHelper and reads the customer id from preferences. It
 * takes the save result and bill from the intent extras and shows the order number, amount and
 * status. It also wires the four action views to their listeners. fetchPayResult then shows a
 * loading dialog and starts SelfDriveStep5LoadThread, whose results go to loadHandler.
 */
package com.sellavia.top1.selfDrive;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.common.TitleBarHelper;
import com.sellavia.top1.model.CarDetail;
import com.sellavia.top1.model.Place;
import com.sellavia.top1.model.Profile;

import java.util.Date;

public class SelfDriveStep5Activity extends BaseActivity
{
	Bundle extras;
	Place preBillResult;
	String orderNo;
	CarDetail bill;
	public String customerId;
	protected Intent intent;
	private SharedPreferences customerPrefs;
	public Profile customerDetail;
	ProgressDialog loadingDialog;
	Handler loadHandler;
	String payStatus;
	String noticeText;
	String tipText;
	Date startDate, endDate;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.self_drive_step_5);

		super.setTopBar("支付", true, false, true);

		Button billhelpbutton4 = (Button) this.findViewById(R.id.billhelpbutton4);
		billhelpbutton4.setBackgroundResource(R.drawable.title_red_button_selector);
		TitleBarHelper helper = TitleBarHelper.getInstance();

		// SelfDriveStep4Activity adds itself to this same TitleBarHelper instance, and finishAll
		// is called on it here once this screen opens.
		helper.finishAll();

		customerPrefs = getSharedPreferences("Customer", MODE_PRIVATE);

		// An empty string is returned when no customer id has been saved.
		customerId = customerPrefs.getString("EncryptCustID", "");

		extras = this.getIntent().getExtras();

		// With extras, bill and preBillResult come from the previous step. Without them, a new
		// Place with a fixed name and distance is used, and bill stays null.
		if (extras != null)
		{
			preBillResult = (Place) extras.getSerializable("SelfDrivePreBillSaveResult");
			bill = (CarDetail) extras.getSerializable("SelfDriveBill");
		}
		else
		{
			preBillResult = new Place();
			preBillResult.setPlaceName("769435-522864");
			preBillResult.setDistance(410.0);
		}

		TextView orderText = (TextView) this.findViewById(R.id.orderNo_value);
		orderText.setText(preBillResult.getPlaceName());

		TextView payText = (TextView) this.findViewById(R.id.pay_amount_value);
		// "%1.0f" has width 1 and no decimals, so 199.6 shows as "200". Width 1 never pads. Without
		// extras the fixed amount shows.
		payText.setText(String.format("%1.0f", extras != null ? extras.getDouble("needPay") : preBillResult.getDistance()));
		TextView statusText = (TextView) this.findViewById(R.id.pay_status_value);

		// The status comes from getDistance() of the save result, while the amount shown above
		// comes from "needPay" when extras exist; for example, distance 0 means confirmed and
		// hides every pay view, whatever "needPay" held.
		if (preBillResult.getDistance() > 0)
		{
			payStatus = "待支付";
		}
		else
		{
			payStatus = "已确认";

			TextView title = (TextView) this.findViewById(R.id.titleTextView);
			title.setText("提交成功");

			TextView needPaidText = (TextView) this.findViewById(R.id.needPaidTextView);
			needPaidText.setVisibility(View.GONE);

			payText.setVisibility(View.GONE);

			TextView payAmountText = (TextView) this.findViewById(R.id.payAmount);
			payAmountText.setVisibility(View.GONE);

			LinearLayout payButtonLine = (LinearLayout) this.findViewById(R.id.payButtonLine);

			payButtonLine.setVisibility(View.GONE);
		}
		statusText.setText(payStatus);

		// Each of the four action views gets its own listener bound to this activity.
		LinearLayout order_view = (LinearLayout) this.findViewById(R.id.order_view);

		order_view.setOnClickListener(new SelfDriveStep5BillClickListener(this));

		LinearLayout pay_view = (LinearLayout) this.findViewById(R.id.pay_view);

		pay_view.setOnClickListener(new SelfDriveStep5PayClickListener(this));

		LinearLayout back_view = (LinearLayout) this.findViewById(R.id.back_view);

		back_view.setOnClickListener(new PayOrderClickListener(this));

		LinearLayout clear_view = (LinearLayout) this.findViewById(R.id.clear_view);

		clear_view.setOnClickListener(new OrderAgainClickListener(this));

		fetchPayResult();
	}

	/**
	 * Without a network the screen closes, so onCreate's last step can end the activity before any
	 * result loads.
	 */
	protected final void fetchPayResult()
	{
		if (AppUtils.isNetworkAvailable(this))
		{
			loadingDialog = ProgressDialog.show(this, "", "加载中...", true,
				false);

			// The Handler is built on the calling thread, the UI thread from onCreate, so
			// SelfDriveStep5MessageCallback runs there.
			loadHandler = new Handler(new SelfDriveStep5MessageCallback(this));

			new SelfDriveStep5LoadThread(this).start();
		}
		else
		{
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
		}
	}

}
