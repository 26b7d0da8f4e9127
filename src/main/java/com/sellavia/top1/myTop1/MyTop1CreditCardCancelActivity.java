/*
 * Lets the member cancel a bound credit card by entering a code, and offers a button that opens
 * the add-card flow instead. submitCancel shows a non-cancelable progress dialog, creates
 * cancelHandler on the UI thread and then starts CancelBindThread, but only when a network is
 * available.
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

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.Profile;
import com.sellavia.top1.model.SimpleResult;

public class MyTop1CreditCardCancelActivity extends BaseActivity {
	protected Bundle extras;
	
	public String customerId;
	public SimpleResult cancelResult;
	protected Intent intent;
	ProgressDialog progressDialog;
	EditText codeInput;
	Handler cancelHandler;
	private SharedPreferences customerPrefs;

	protected int cardCount;
	private Profile profile;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mytop1_creditcard_cancel);
		super.setTopBar("取消信用卡绑定", true, false, true);
		
		customerPrefs = getSharedPreferences("Customer", MODE_PRIVATE);
		customerId = customerPrefs.getString("EncryptCustID", "");
		extras = getIntent().getExtras();
		
		if(extras != null){
			// When extras exist they must carry "CustomerDetail", because getAge is called on the
			// result without a null check.
			profile = (Profile) extras.getSerializable("CustomerDetail");
			cardCount = profile.getAge();
		}
		
		codeInput = (EditText) findViewById(R.id.code);

		Button cancelSubmitButton = (Button) findViewById(R.id.cancel_submit_button);
		cancelSubmitButton.setOnClickListener(new CancelCardVerifyClickListener(this));
		
		Button addCardButton = (Button) findViewById(R.id.bus_share);
		addCardButton.setBackgroundResource(R.drawable.btn_addcard);
		addCardButton.setVisibility(View.VISIBLE);
		addCardButton.setOnClickListener(new CancelToAddClickListener(this));
		
	}
	
	void submitCancel(){
		if(AppUtils.isNetworkAvailable(this)){
			// The handler is created before the thread starts, so a result always has a target;
			// with no network nothing happens.
			progressDialog = ProgressDialog.show(this, "", "加载中...", true, false);
			cancelHandler = new Handler(new CancelResultHandler(this));
			new CancelBindThread(this).start();
		}
	}
	
}
