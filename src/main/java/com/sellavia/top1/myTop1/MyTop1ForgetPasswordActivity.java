/*
 * Resets a forgotten password: the member requests a code for a phone number, then submits the
 * code with a new password typed twice. resetPassword shows a non-cancelable dialog, creates
 * resetHandler and starts ResetPasswordThread when a network is available. handleResetResult reads
 * resetResult to decide between showing an error and closing.
 */
package com.sellavia.top1.myTop1;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.MobileVCodeResult;
import com.sellavia.top1.model.SimpleResult;

public class MyTop1ForgetPasswordActivity extends BaseActivity {
	public MobileVCodeResult codeResult;
	public SimpleResult resetResult;
	ProgressDialog progressDialog;
	Handler resetHandler;
	EditText phoneInput;
	EditText codeInput;
	EditText newPasswordInput;
	EditText confirmPasswordInput;
	View sendCodeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mytop1_forgetpassword);
		super.setTopBar("忘记密码", true, false, true);
		
		phoneInput = (EditText) findViewById(R.id.tel_number);
		codeInput = (EditText) findViewById(R.id.checknumber);
		// Kept as a plain View, since only its click listener is used.
		sendCodeButton = (Button) findViewById(R.id.checknumber_button);
		sendCodeButton.setOnClickListener(new ForgetPasswordCodeClickListener(this));
		
		newPasswordInput = (EditText) findViewById(R.id.new_password);
		confirmPasswordInput = (EditText) findViewById(R.id.new_password_confirm);
		
		Button resetButton = (Button) findViewById(R.id.submit_button);
		resetButton.setOnClickListener(new ResetPasswordClickListener(this));
		
	}
	
	/**
	 * 重置密码
	 */
	void resetPassword(){
		// With no network nothing is sent and no dialog appears.
		if(AppUtils.isNetworkAvailable(this)){
			progressDialog = ProgressDialog.show(this, "", "加载中...", true, false);
			resetHandler = new Handler(new ForgetPasswordHandler(this));
			new ResetPasswordThread(this).start();
		}
	}
	
	protected final void handleResetResult(){
		// Code 1 shows the text held in resetResult's message and keeps the form open for another try.
		if(resetResult.getCode() == 1){
			AppUtils.showToastOnUiThread(this, resetResult.getMessage());
		}else{
			// Any code other than 1 counts as success: a confirmation toast appears and the screen
			// closes.
			AppUtils.showToastOnUiThread(this, "修改成功，请重新登陆！");
			
			finish();
			// Called right after finish so the close uses the slide-right animation.
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}
	
}
