/*
 * Pays an order with an already bound credit card after the member enters a code. The order SN,
 * order type and amount come from the extras, and the amount is shown with two decimals. submitPay
 * shows a non-cancelable dialog, creates payHandler and starts PaySubmitThread when a network is
 * available. A second button leads to the add-card flow.
 */
package com.sellavia.top1.myTop1;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.SimpleResult;

public class MyTop1CreditCardPayActivity extends BaseActivity {
	protected Bundle extras;
	protected Intent intent;
	
	/**
	 * Boxed Double, so it stays null when the screen is opened without extras.
	 */
	public Double needPay;
	public int orderType;
	public String orderSn;
	public String customerId;
	public SimpleResult contact;
	ProgressDialog progressDialog;
	EditText codeInput;
	Handler payHandler;
	private SharedPreferences customerPrefs;
	private LinearLayout payLayout;
	private TextView amountView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mytop1_creditcard_pay);
		super.setTopBar("信用卡支付", true, false, true);
		
		customerPrefs = getSharedPreferences("Customer", MODE_PRIVATE);
		customerId = customerPrefs.getString("EncryptCustID", "");
		
		payLayout = (LinearLayout) findViewById(R.id.pay_layout);
		amountView = (TextView) findViewById(R.id.money);
		
		extras = getIntent().getExtras();
		if(extras != null){
			orderSn = extras.getString("orderSN");
			orderType = extras.getInt("orderType");
			needPay = extras.getDouble("needPay");
			// Shown with two decimals, e.g. 99.5 appears as "99.50"; a missing "needPay" key reads
			// as 0.0.
			amountView.setText(String.format("%1$.2f", needPay));
		}
		
		codeInput = (EditText) findViewById(R.id.code);

		Button paySubmitButton = (Button) findViewById(R.id.pay_submit_button);
		paySubmitButton.setOnClickListener(new PayCardVerifyClickListener(this));

		Button addCardButton = (Button) findViewById(R.id.bus_share);
		addCardButton.setBackgroundResource(R.drawable.btn_addcard);
		addCardButton.setVisibility(View.VISIBLE);
		addCardButton.setOnClickListener(new PayToAddClickListener(this));
		
	}
	
	void submitPay(){
		// With no network the tap does nothing: no dialog and no request.
		if(AppUtils.isNetworkAvailable(this)){
			progressDialog = ProgressDialog.show(this, "", "加载中...", true, false);
			payHandler = new Handler(new PayResultHandler(this));
			new PaySubmitThread(this).start();
		}
	}


}
