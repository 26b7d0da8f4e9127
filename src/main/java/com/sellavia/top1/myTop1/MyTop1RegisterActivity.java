/*
 * Registration screen. onCreate takes an optional Weibo uid from the "UID" extra, finds the form
 * inputs, and attaches helper listeners for gender choice, the agreement toggle, the rules link,
 * the verification code and submit. startRegisterRequest runs only with a network connection: it
 * shows a modal progress dialog, creates registerHandler, and only then starts RegisterThread.
 * handleRegisterResponse reads registerResult and either shows the error or stores the customer id
 * and closes.
 */
package com.sellavia.top1.myTop1;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.MobileVCodeResult;
import com.sellavia.top1.model.RegisterResult;

public class MyTop1RegisterActivity extends BaseActivity {

	protected Intent intent;
	/**
	 * registerResult must be set before handleRegisterResponse runs.
	 */
	public RegisterResult registerResult;
	public MobileVCodeResult codeResult;
	Handler registerHandler;
	private LinearLayout maleLayout;
	private LinearLayout femaleLayout;
	View maleRadio;
	View femaleRadio;
	EditText nameInput;
	EditText phoneInput;
	EditText passwordInput;
	EditText confirmPasswordInput;
	private SharedPreferences customerPrefs;
	View agreementView;
	private LinearLayout agreementLayout;
	private TextView agreementLink;
	EditText codeInput;
	Button sendCodeButton;
	Bundle extras;
	String weiboUid;
	
	ProgressDialog progressDialog; 
	
	private final int errorCode = 1;
	private final int successCode = 0;
	/**
	 * Initial form state: gender holds 9 and the agreement flag is false.
	 */
	int gender = 9;
	Boolean agreed = false;
	
	/**
	 * Built during field initialization, before onCreate, with this activity as the argument;
	 * onCreate attaches them to the two gender layouts.
	 */
	private View.OnClickListener maleListener = new SelectMaleListener(MyTop1RegisterActivity.this);
	private View.OnClickListener femaleListener = new SelectFemaleListener(MyTop1RegisterActivity.this);
	
	// Shows a progress dialog and runs the registration request in the background.
	static void startRegisterRequest(MyTop1RegisterActivity activity) {
		// Without a network the method returns silently: no dialog and no request.
		if (AppUtils.isNetworkAvailable(activity)) {
			// Indeterminate and not cancelable, so the back key cannot dismiss it.
			activity.progressDialog = ProgressDialog.show(activity, "", "加载中...", true, false);
			// A fresh handler is made for every request and exists before the thread starts.
			activity.registerHandler = new Handler(new RegisterHandler(activity));
			(new RegisterThread(activity)).start();
		}
	}
	
	protected final void handleRegisterResponse()
	{
		// A code equal to errorCode only shows the message as a toast and stays. Any other
		// value stores encryptCustId as the customer id and closes the screen.
		if ( registerResult.getCode() == errorCode ) {	
			AppUtils.showToastOnUiThread(this, registerResult.getMessage());
		} else {
	 		// Once EncryptCustID is stored, MyTop1LoginActivity closes right away the next time it
	 		// is created.
	 		AppUtils.showToastOnUiThread(this, "注册成功，请重新登陆！");
			SharedPreferences.Editor customerEditor = customerPrefs.edit();
			customerEditor.putString("EncryptCustID", registerResult.getEncryptCustId());
			customerEditor.commit();
			finish();
			overridePendingTransition(R.anim.slide_down_out, R.anim.slide_up_in);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_top1_register_main);
		super.setTopBar("注册", true, false, true);
		
		// Same "Customer" preference file that the login and bill screens use.
		customerPrefs = getSharedPreferences("Customer", Context.MODE_PRIVATE);
		
		extras = this.getIntent().getExtras();
		// weiboUid stays null when the screen opens without extras, as for a plain registration.
		if(extras != null)
			weiboUid = extras.getString("UID");
		
		nameInput = (EditText) findViewById(R.id.name);
		
		phoneInput = (EditText) findViewById(R.id.email_input);
		
		maleLayout = (LinearLayout) findViewById(R.id.first_layout);
		femaleLayout = (LinearLayout) findViewById(R.id.second_layout);
		maleLayout.setOnClickListener(maleListener);
		femaleLayout.setOnClickListener(femaleListener);
		
		maleRadio = findViewById(R.id.divider);
		femaleRadio = findViewById(R.id.divider2);
		
		passwordInput = (EditText) findViewById(R.id.register_password_input);
		
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_password_input);
		
		agreementLayout = (LinearLayout) findViewById(R.id.agreement_reminder);
		agreementView = findViewById(R.id.agreement_checkbox);
		agreementLayout.setOnClickListener(new RegisterAgreementToggleListener(this));
		
		agreementLink = (TextView) findViewById(R.id.agreement_link);
        // Wraps the layout's own link text in u tags so that Html.fromHtml renders it underlined.
        agreementLink.setText(Html.fromHtml("<u>" + agreementLink.getText().toString() + "</u>"));
        agreementLink.setOnClickListener(new ShowMemberRulesListener(this));
        
        codeInput = (EditText) findViewById(R.id.code_input);
		
		sendCodeButton = (Button) findViewById(R.id.code_verify_button);
		sendCodeButton.setOnClickListener(new RegisterCodeClickListener(this));
		
		Button registerButton = (Button) findViewById(R.id.register_submit_button);
		registerButton.setOnClickListener(new RegisterSubmitListener(this));
	}

}
