/*
 * Login screen for a customer account. onCreate closes the screen when a customer id is already
 * stored in the "Customer" preferences. It also reads an optional booking type and self-drive or
 * shuttle bill from the intent, and wires the buttons and two Handlers to helper listener and
 * callback classes that get this activity. A Weibo sign-in reports through the
 * PlatformActionListener callbacks, which keep the uid and avatar URL and post to platformHandler.
 * handleLoginResponse then reads loginResult: on success it stores the encrypted customer id and
 * either continues the booking or closes; on the unbound-account failure it opens registration
 * with the Weibo uid.
 */
package com.sellavia.top1.myTop1;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.UserSession;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.CarDetail;
import com.sellavia.top1.model.CarInfo;
import com.sellavia.top1.model.LoginResult;
import com.sellavia.top1.selfDrive.SelfDriveStep3Activity;
import com.sellavia.top1.shuttle.ShuttleStep4Activity;

import java.util.HashMap;

public class MyTop1LoginActivity extends BaseActivity implements PlatformActionListener {
		
	/**
	 * The EncryptCustID entry of these "Customer" preferences is written here and by the register
	 * screen, and read back by the bill screen.
	 */
	SharedPreferences customerPrefs;
	EditText usernameInput;
	EditText passwordInput;
	/**
	 * nextExtras first holds the incoming extras, then is replaced by each outgoing Bundle built
	 * in handleLoginResponse; nextIntent is rebuilt the same way.
	 */
	protected Intent nextIntent;
	protected Bundle nextExtras;
	ProgressDialog progressDialog; 
	Handler loginHandler;
	/**
	 * Must be non-null before handleLoginResponse runs, which reads it directly.
	 */
	public LoginResult loginResult;

	Handler platformHandler;
	public String weiboUid;
	String avatarUrl;
	/**
	 * Stays 0 unless the "Type" extra sets it; 1 continues to the self-drive step, 2 to the
	 * shuttle step, 3 only closes, and any other value takes the default close.
	 */
	private int bookingType;
	private CarDetail selfDriveBill;
	private CarInfo shuttleBill;
	
	
    public MyTop1LoginActivity() {
		super();
		bookingType=0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_top1_login);
		
		super.setTopBar("登陆", true, false, true);
		
    	customerPrefs = getSharedPreferences("Customer", Context.MODE_PRIVATE); 
    	// A missing id reads as the empty default and keeps the screen open. finish() only asks
    	// the activity to close, so the rest of onCreate still runs.
    	if ( ! customerPrefs.getString("EncryptCustID", "").equals("") ) {
    		UserSession.userId = "我的至尊";
    		finish();
    	}
    	
		nextExtras = getIntent().getExtras();
		if(nextExtras != null)
		{
			// getInt yields 0 when "Type" is absent, which picks the default branch after login.
			// For type 1 or 2 the matching bill must be present, because the success branch calls
			// a setter on it.
			bookingType = nextExtras.getInt("Type");
			selfDriveBill = (CarDetail)nextExtras.getSerializable("SelfDriveBill");
			shuttleBill = (CarInfo)nextExtras.getSerializable("ShuttleBill");
		}
		
		usernameInput = (EditText) findViewById(R.id.username_input);
		passwordInput = (EditText) findViewById(R.id.password_input);
		Button loginButton = (Button) findViewById(R.id.login_submit_button);
		loginButton.setOnClickListener(new LoginClickListener(this));
		
		Button forgetPasswordButton = (Button) findViewById(R.id.forget_password_button);
		forgetPasswordButton.setOnClickListener(new OpenForgetPasswordListener (this));
		
        Button registerButton = (Button) findViewById(R.id.register_button);
        registerButton.setOnClickListener(new OpenRegisterListener(this));
        
        Button sinaWeiboLoginButton = (Button) findViewById(R.id.sina_weibo_login_button);
        sinaWeiboLoginButton.setOnClickListener(new SinaWeiboLoginListener(this));
		
		// Handlers built without a Looper bind to the current thread's looper, which is the main
		// thread here since onCreate runs there.
		loginHandler = new Handler(new LoginHandler(this));
		
		platformHandler = new Handler(new WeiboLoginHandler(this));
	}
	
	// Toggles the soft keyboard.
	static void toggleKeyboard(MyTop1LoginActivity activity) {
		((InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * Needs loginResult set first. Code 1 means failure with the reason in message; 0 means
	 * success with the customer id in encryptCustId; any other code does nothing.
	 */
	protected final void handleLoginResponse()
	{
		
		if ( loginResult.getCode() == 1 ) {
			Log.d("msg", loginResult.getMessage());
			// Only this exact server message leads to registration, with weiboUid passed as "UID",
			// which MyTop1RegisterActivity reads; any other failure just shows the message.
			if(loginResult.getMessage().equals("该帐号未绑定至尊会员！"))
			{
				AppUtils.showToastOnUiThread(this, "你的微博还没有注册，请填写注册信息并注册，即可使用微博账号登陆。");
				nextIntent = new Intent(this, MyTop1RegisterActivity.class);
				nextExtras = new Bundle();
				nextExtras.putString("UID", weiboUid);
				nextIntent.putExtras(nextExtras);
				startActivity(nextIntent);
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
			else
				AppUtils.showToastOnUiThread(this, loginResult.getMessage());
		} else if ( loginResult.getCode() == 0 ) {
			// commit() writes synchronously, so the id is saved before the screen closes; it is
			// the same key onCreate checks.
			SharedPreferences.Editor customerEditor = customerPrefs.edit();
			customerEditor.putString("EncryptCustID", loginResult.getEncryptCustId());
			customerEditor.commit();			
			if (bookingType==1)
			{
				selfDriveBill.setEncryptCustId(loginResult.getEncryptCustId());
				nextIntent = new Intent(this, SelfDriveStep3Activity.class);
				nextExtras = new Bundle();
				nextExtras.putSerializable("SelfDriveBill", selfDriveBill);
				nextIntent.putExtras(nextExtras);
				// Finishing first takes the login screen off the back stack; the following
				// startActivity still launches the next step.
				this.finish();
				startActivity(nextIntent);
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
			else if(bookingType==2)
			{
				shuttleBill.setEncryptCustId(loginResult.getEncryptCustId());
				nextIntent = new Intent(this, ShuttleStep4Activity.class);
				nextExtras = new Bundle();
				nextExtras.putSerializable("ShuttleBill", shuttleBill);
				nextIntent.putExtras(nextExtras);
				this.finish();
				startActivity(nextIntent);	
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
			else if(bookingType==3)
			{
				this.finish();
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
			else
			{
				// Default branch, also used when no "Type" extra was given: sets the session label
				// and closes with a slide-down animation.
				UserSession.userId = "我的至尊";
				this.finish();
				overridePendingTransition(R.anim.slide_down_out, R.anim.slide_up_in);
			}	
		}
			
	}

	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {            
		// Both "id" and "avatar_hd" must be in the result map, since toString is called on each
		// value. The UI work is then passed to platformHandler as an empty message with what set
		// to 10.
		weiboUid = res.get("id").toString();
		avatarUrl = res.get("avatar_hd").toString();
		platformHandler.sendEmptyMessage(10);
	}

	@Override
	public void onCancel(Platform plat, int action) {
		
	}

	/**
	 * Cancel is ignored and an error is only printed, so neither reaches platformHandler.
	 */
	@Override
	public void onError(Platform plat, int action, Throwable t) {
		t.printStackTrace();
	}
	
}
