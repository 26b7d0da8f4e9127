/*
 * Shows the payment screen for a submitted shuttle order. onCreate reads the save result and the
 * bill from the intent, shows the order number and the amount, and derives a status from the saved
 * amount. It then attaches the four payment and retry listeners and calls loadPayState. When the
 * network is up, loadPayState shows a progress dialog that cannot be cancelled, creates handler on
 * the UI thread and starts CustomerLoadThread; without a network it does nothing.
 */
package com.sellavia.top1.shuttle;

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
import com.sellavia.top1.common.TitleBarHelper;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.CarInfo;
import com.sellavia.top1.model.Profile;
import com.sellavia.top1.model.Transfer;

public class ShuttleStep6Activity extends BaseActivity{

	Bundle extras;
	Transfer saveResult;
	CarInfo bill;
	String payStatus, orderNo, tripNo, payTip;
	public String encryptCustId;
	private SharedPreferences preferences;
	public Profile customerDetail;
	Handler handler;
	ProgressDialog progressDialog;
	protected Intent intent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.shuttlepayment);
		super.setTopBar("支付", true, false, true);
		Button backButton = (Button) findViewById(R.id.top_bar_back);
		// The top bar's back button gets the pay-screen background.
		backButton.setBackgroundResource(R.drawable.shuttle_btn_pay2);

		TitleBarHelper.getInstance();
		// finishAll is called on the same TitleBarHelper that the confirmation screen registers
		// itself with.
		TitleBarHelper.getInstance().finishAll();
		
		preferences = getSharedPreferences("Customer", MODE_PRIVATE);
		// When the key is absent, the id falls back to the default empty string.
		encryptCustId = preferences.getString("EncryptCustID", "");

		
		//读取传值
		extras = getIntent().getExtras();
		// Without extras, a Transfer with a fixed name and a positive amount is built, and bill
		// stays null.
		if (extras != null) {
			saveResult = (Transfer) extras.getSerializable("ChauffeurPreBillSaveResult");
			bill = (CarInfo) extras.getSerializable("ShuttleBill");		
		} else {
			saveResult = new Transfer();
			saveResult.setName("769435-522864");
			saveResult.setAmount(410.0d);
		}
		
		//读取订单
		((TextView) findViewById(R.id.shuttleorder_numberview)).setText(saveResult.getName());
		TextView priceView = (TextView) findViewById(R.id.shuttleorder_price);
		// getDouble returns 0.0 when "needPay" is absent, and without extras the fixed amount shows;
		// "%1.0f" prints a whole number.
		priceView.setText(String.format("%1.0f", extras != null ? extras.getDouble("needPay") : saveResult.getAmount()));
		
		TextView statusView = (TextView) findViewById(R.id.shutttleorder_status);
		// The status follows saveResult's amount, while the price text follows needPay, so the two
		// can differ. A non-positive amount shows 已确认 and hides the price, the currency, the
		// balance label and the payment actions.
		if (saveResult.getAmount() > 0) {
			payStatus = "待支付";
		} else {
			payStatus = "已确认";
			
			((TextView) findViewById(R.id.txt_header_text)).setText("提交成功");
			((TextView) findViewById(R.id.shuttleorder_rmb)).setVisibility(View.GONE);
			priceView.setVisibility(View.GONE);
			((TextView) findViewById(R.id.shuttlelabel_layout_banlance)).setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.shuttlepay_action)).setVisibility(View.GONE);
		}

		
		statusView.setText(payStatus);
		
		LinearLayout payLayout = (LinearLayout) findViewById(R.id.btnpayway_shuttle); 
		// One variable is reused for each clickable layout, and each layout gets its own listener
		// holding this activity.
		payLayout.setOnClickListener(new OpenBillClickListener(this));
		
		payLayout = (LinearLayout) findViewById(R.id.btnpayway_memberpay);
		payLayout.setOnClickListener(new CardPayClickListener(this));
		
		payLayout = (LinearLayout) findViewById(R.id.btnpayway_alipay);
		payLayout.setOnClickListener(new AlipayClickListener(this));
		
		payLayout = (LinearLayout) findViewById(R.id.shuttlepay_retypeorder);
		payLayout.setOnClickListener(new RetryClickListener(this));
		
		//查询状态
		loadPayState();
	}

	protected final void loadPayState()
	{
		// The dialog is indeterminate and cannot be cancelled, and handler is assigned before the
		// thread starts.
		if (AppUtils.isNetworkAvailable(this)) {
			progressDialog = ProgressDialog.show(this, "", "加载中...", true,
					false);
			handler = new Handler(new CustomerLoadCallback(this));
			new CustomerLoadThread(this).start();
		}
	}
 }
