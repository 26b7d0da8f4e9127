/*
 * Collects credit card details to bind a card and pay an order. onCreate reads the profile, order
 * SN, order type and amount from the extras. It fills the ID field from the profile and shows the
 * amount, replacing 0 with 1 and showing a remark. It then loads the bank list on a background
 * thread behind a non-cancelable dialog, or closes the screen when there is no network. Bank and
 * document-type choices open through onCreateDialog, built from the bankNames and paperTypeNames
 * arrays. submitBindCard sends the bind request through BindResultHandler.
 */
package com.sellavia.top1.myTop1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.Badge;
import com.sellavia.top1.model.Profile;
import com.sellavia.top1.model.SimpleResult;
import com.sellavia.top1.model.Tally;

import java.util.List;

public class MyTop1CreditCardAddActivity extends BaseActivity {
	TextView bankNameView;
	protected Intent intent;
	
	protected boolean agreed;
	
	private TextView protocolLinkView;
	private LinearLayout agreementLayout;
	LinearLayout tipLayout;
	LinearLayout cardLayout;
	View agreementCheckbox;
	
	Bundle extras;
	String orderSn;
	int orderType;
	double needPay;
	int cardCount;
	
	List<Badge> bankList;
	private SharedPreferences customerPrefs;
	String customerId;
	Handler cardListHandler;
	String bankName;
	/**
	 * Both start empty, so they hold no date until an expiry is picked.
	 */
	String validYear = "";
	String validMonth = "";
	String customerName;
	
	EditText expiryInput;
	EditText phoneInput;
	EditText idNumberInput;
	
	ProgressDialog progressDialog;
	Handler bindResultHandler;

	
	/**
	 * The dialog ids that onCreateDialog switches on: 1 opens the bank list and 2 the
	 * document-type list.
	 */
	private final int bankDialogId = 1;
	private final int paperDialogId = 2;
	protected int bankId;
	protected int paperType;
	
	List<Tally> paperTypeList;
	/**
	 * Must be filled before a dialog is first shown: the platform calls onCreateDialog once per id
	 * and reuses the dialog it built.
	 */
	String[] bankNames;
	String[] paperTypeNames;
	SimpleResult contact;
	Profile profile;	
	protected TextView cvvInput;
	TextView paperTypeView;
	TextView cardNumberView;
	private LinearLayout expiryLayout;
	private TextView amountView;
	
	private LinearLayout bankLayout;
	private LinearLayout paperTypeLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mytop1_creditcard_add);	
		super.setTopBar("绑定信用卡并支付", true, false, true);
		
		customerPrefs = getSharedPreferences("Customer", MODE_PRIVATE);
		customerId = customerPrefs.getString("EncryptCustID", "");
		
		paperTypeLayout = (LinearLayout) findViewById(R.id.payreturn_line);
		paperTypeLayout.setOnClickListener(paperTypeDialogClickListener);
		
		bankNameView = (TextView) findViewById(R.id.first_header_title);
		
		bankLayout = (LinearLayout) findViewById(R.id.personalInformation_layout);
		bankLayout.setOnClickListener(bankDialogClickListener);

		cardNumberView = (TextView) findViewById(R.id.payreturnIdNumber);
		phoneInput = (EditText) findViewById(R.id.cardHolder);
		idNumberInput = (EditText) findViewById(R.id.idnumber);
		
		extras = getIntent().getExtras();
		
		// Without extras the fields keep their defaults, which the checks below turn into an empty
		// order SN and an amount of 1.
		if(extras != null){
			profile = (Profile) extras.getSerializable("CustomerDetail");
			if(profile != null){
				// The profile's age is used here as the card count, matching how other screens in
				// this package read it.
				cardCount = profile.getAge();
				idNumberInput.setText(profile.getWebsite());
			}
			
			orderSn = extras.getString("orderSN");
			orderType = extras.getInt("orderType");
			needPay = extras.getDouble("needPay");		
		}
		
		// Normalised to "" so that later code can use orderSN without a null check.
		if(orderSn == null){
			orderSn = "";
		}
		
		TextView remarkView = (TextView) findViewById(R.id.remarkMessage);
		// A zero amount becomes 1 and the remark appears; for example, needPay 0 displays "1".
		if(needPay == 0){
			needPay = 1f;		
			remarkView.setVisibility(View.VISIBLE);	
		}else{
			remarkView.setVisibility(View.GONE);			
		}
		
		//订单金额
		amountView = (TextView) findViewById(R.id.money);
		// Rounds to a whole number, so 12.6 displays as "13".
		amountView.setText(String.format("%1$.0f", needPay));
		
		//有效期
		expiryInput = (EditText) findViewById(R.id.validity);
		cvvInput = (EditText) findViewById(R.id.cvv);
		
		expiryLayout = (LinearLayout) findViewById(R.id.payMethod_layout);
		expiryLayout.setOnClickListener(expiryDialogClickListener);
		
		paperTypeView = (TextView) findViewById(R.id.hintMessage);
		
		agreementLayout = (LinearLayout) findViewById(R.id.agree_line);

		agreementCheckbox = findViewById(R.id.ticker);
		
		agreementLayout.setOnClickListener(new CreditCardAgreementToggleListener(this));

		protocolLinkView = (TextView) findViewById(R.id.protocol_text);
		// Wraps the layout's own protocol text in an underline tag.
		protocolLinkView.setText(Html.fromHtml("<u>"+ protocolLinkView.getText().toString() + "</u>"));
		protocolLinkView.setOnClickListener(new ProtocolLinkListener(this));
		
		cardLayout = (LinearLayout) findViewById(R.id.payreturn_layout);
		tipLayout = (LinearLayout) findViewById(R.id.creditcard_tip);

		Button submitButton = (Button) findViewById(R.id.submit_button);
		
		submitButton.setOnClickListener(new CreditCardSubmitClickListener(this));
		
		//加载绑卡需要的发卡行列表
		if(AppUtils.isNetworkAvailable(this)){
			// The last argument makes the dialog non-cancelable, so the user waits for the bank
			// list.
			progressDialog = ProgressDialog.show(this, "", "加载中...", true, false);
			cardListHandler = new Handler(new CardListHandler(this));
			
			new BankListLoadThread(this).start();
		}else{
			// The screen closes when there is no network, since it cannot work without the bank
			// list.
			finish();
		}	
		
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Any id other than 1 or 2 returns null.
		Dialog dialog = null;
		
		switch(id) {
		case bankDialogId:
			dialog = new AlertDialog.Builder(this)
            .setTitle("选择开户银行")
            .setItems(bankNames, new BankSelectListener(this))
            .create();
			break;
			
		case paperDialogId:
			dialog = new AlertDialog.Builder(this)
            .setTitle("选择证件类型")
            .setItems(paperTypeNames, new PaperTypeSelectListener(this))
            .create();			
			break;		
		}

		return dialog;
	}
	
	private DialogInterface.OnDismissListener createDismissListener(){
		return new ExpiryDialogDismissListener(this);
	}
	
	protected final void submitBindCard(){
		if(AppUtils.isNetworkAvailable(this)){
		    // Without a network nothing is sent and no dialog appears.
		    progressDialog = ProgressDialog.show(this, "","加载中...", true, false);
		    bindResultHandler = new Handler(new BindResultHandler(this));
			BindCardSubmitThread bindSubmitThread = new BindCardSubmitThread(this);
			bindSubmitThread.start();
		}
		
	}
	
	private OnClickListener bankDialogClickListener = new BankDialogClickListener(this);
	
	private OnClickListener paperTypeDialogClickListener = new PaperTypeDialogClickListener(this);
	
	private OnClickListener expiryDialogClickListener = new ExpiryDialogClickListener(this);
	
	/**
	 * Built during field initialisation, before onCreate, through createDismissListener.
	 */
	DialogInterface.OnDismissListener yearMonthListener = createDismissListener();
	
}
