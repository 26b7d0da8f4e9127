/*
 * Shows the signed-in member's account screen. initViews reads the customer ID, avatar URL and
 * social uid from the "Customer" preferences. With no customer ID it opens the login screen.
 * Otherwise it wires the row listeners, starts a background profile load whose handler is created
 * first, and loads the avatar. When no social uid is stored, a Weibo bind button is shown. The
 * sharing SDK's onComplete stores the returned uid and avatar URL and posts message 10 to
 * socialHandler. initViews runs again on every resume after the first, so the screen picks up a
 * login or logout made elsewhere.
 */
package com.sellavia.top1.myTop1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.Coordinates;
import com.sellavia.top1.cache.ImageLoader;
import com.sellavia.top1.common.AppCleaner;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.Profile;
import com.sellavia.top1.model.SimpleResult;

import java.util.HashMap;

public class MyTop1Activity extends BaseActivity implements PlatformActionListener {
	/**
	 * Read by showCustomerInfo and onActivityResult, which both dereference it, so it must be set
	 * before either runs.
	 */
	Profile profile;
	public SimpleResult bindResult;
	LinearLayout elecCouponLayout;
	LinearLayout discountCouponLayout;
	LinearLayout creditCardLayout;
	private LinearLayout memberInfoLayout;
	private LinearLayout billLayout;
	private LinearLayout passwordLayout;
	private Button logoutButton;
	/**
	 * Created just before the load thread starts, on the UI thread, so messages posted to it are
	 * handled on that thread.
	 */
	Handler userInfoHandler;
	private LinearLayout progressLayout;
	SharedPreferences customerPrefs;
	String customerId;
	private String avatarUrl;
	/**
	 * An empty value means no social account is linked; initViews then shows the bind button.
	 */
	String socialUid;
	protected Intent intent;
	
	private OnClickListener memberInfoListener = new MemberInfoClickListener(this);
	OnClickListener elecCouponListener = new ElecCouponClickListener(this);
	OnClickListener discountCouponListener = new DiscountCouponClickListener(this);
	OnClickListener creditCardListener = new CreditCardClickListener(this);
	private OnClickListener billListener = new BillClickListener(this);
	private OnClickListener passwordListener = new OpenUpdatePasswordListener(this);
	private OnClickListener logoutListener = new LogoutClickListener(this);
	
	TextView cardCountView;
	/**
	 * Set by onComplete and copied into avatarUrl by onRequestSucceeded.
	 */
	String weiboAvatarUrl;
	Handler socialHandler;
	/**
	 * Stays false until the first onResume, so that call skips the initViews that onCreate has
	 * just run.
	 */
	private boolean resumedBefore;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mytop1_view);
		
		super.setTopBar("我的至尊", false, false, true);
		
		progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
		// The progress panel stays hidden unless initViews starts a profile load.
		progressLayout.setVisibility(View.GONE);
			
		initViews();
		
		AppCleaner.getInstance();
		AppCleaner.addActivity(this);
	}
	
	/**
	 * 页面初始化
	 */
	private void initViews(){
		// Preferences are read again on each call, so a resume sees values changed by the login or
		// logout screens.
		customerPrefs = getSharedPreferences("Customer", MODE_PRIVATE);
		
		customerId = customerPrefs.getString("EncryptCustID", "");
		avatarUrl = customerPrefs.getString("ImageUrl", "");
		socialUid = customerPrefs.getString("SocialUid", "");
		
		// With no stored ID the login screen opens and none of this screen's row listeners are
		// wired.
		if(customerId.equals("")){			
			intent = new Intent(this, MyTop1LoginActivity.class);
			Coordinates.setOffset(R.anim.push_left_in, R.anim.push_left_out);
			startActivity(intent);
		}else{
			memberInfoLayout = (LinearLayout) findViewById(R.id.memberinfo_line);
			memberInfoLayout.setOnClickListener(memberInfoListener);
			
			// These three rows get their click listeners only in showCustomerInfo, after the
			// profile has loaded, so tapping them earlier does nothing.
			elecCouponLayout = (LinearLayout) findViewById(R.id.elec_coupon_line);
			
			discountCouponLayout = (LinearLayout) findViewById(R.id.discount_coupon_line);
			
			creditCardLayout = (LinearLayout) findViewById(R.id.credit_card_line);
			
			billLayout = (LinearLayout) findViewById(R.id.bill_line);
			billLayout.setOnClickListener(billListener);
			
			passwordLayout = (LinearLayout) findViewById(R.id.password_line);			
			passwordLayout.setOnClickListener(passwordListener);
			
			logoutButton = (Button) findViewById(R.id.logout);
			logoutButton.setOnClickListener(logoutListener);
			
			// Without a network no load starts, the progress panel stays hidden and the figures
			// keep their layout defaults.
			if(AppUtils.isNetworkAvailable(this) == true){
				
				progressLayout.setVisibility(View.VISIBLE);
				
				userInfoHandler = new Handler(
						new UserInfoLoadHandler(this));
				UserInfoLoadThread userInfoThread = new UserInfoLoadThread(this);
				userInfoThread.start();
			}
			
			// The avatar comes from the stored URL whether or not the network check passed.
			loadAvatar();
		}
		
		// This check runs in both branches above, so the bind button can appear even while the
		// login screen is being opened.
		if(socialUid.equals("")){
			// The handler is built here on the UI thread, before the button can be pressed, so
			// onComplete always has a target to post to.
			socialHandler = new Handler(new WeiboBindHandler(this));
			
			
			Button bindButton = (Button) findViewById(R.id.bus_share);
			bindButton.setBackgroundResource(R.drawable.ic_weibo);
			bindButton.setVisibility(View.VISIBLE);
			bindButton.setOnClickListener(new BindWeiboClickListener(this));
		}
	}
	
	/**
	 * An empty avatarUrl hides the image; otherwise the image loader fills it and
	 * MyTop1ImageCallback receives the result.
	 */
	final void loadAvatar(){
		ImageView avatarImageView = (ImageView) findViewById(R.id.avatar_img);
		if(! avatarUrl.equals("")){
			Log.d("mHeadUrl", avatarUrl);
			ImageLoader imageLoader = new ImageLoader();
			imageLoader.loadBitmap(avatarImageView, avatarUrl, 
					new MyTop1ImageCallback(this));		
			avatarImageView.setVisibility(View.VISIBLE);
		}else{
			avatarImageView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 显示会员信息
	 */
	void showCustomerInfo(){
		((TextView) findViewById(R.id.customer_name))
				.setText(Html.fromHtml(String.format("欢迎, <font color=\"#E45A2C\">%1$s</>", profile.getDisplayName())));
		((TextView) findViewById(R.id.elec_coupon_count)).setText(String.valueOf(profile.getLevel()));
		elecCouponLayout.setOnClickListener(elecCouponListener);
		((TextView) findViewById(R.id.discount_coupon_count)).setText(String.valueOf(profile.getVisits()));
		discountCouponLayout.setOnClickListener(discountCouponListener);
		// Kept in a field because onActivityResult updates this count later.
		cardCountView = (TextView) findViewById(R.id.my_card_count);
		creditCardLayout.setOnClickListener(creditCardListener);
		cardCountView.setText(String.valueOf(profile.getAge()));
		((TextView) findViewById(R.id.points_count)).setText(String.valueOf(profile.getFollowing()));
		((TextView) findViewById(R.id.balance_amount)).setText(String.format("%1$.2f", profile.getScore()));
	}
	
	protected final void hideProgressLayout(){
		progressLayout.setVisibility(View.GONE);
	}
	
	/**
	 * The Weibo account is bound: its avatar is shown and the bind button goes away.
	 */
	final void onRequestSucceeded(){
		// avatarUrl must be replaced before loadAvatar, which reads that field.
		avatarUrl = weiboAvatarUrl;
		loadAvatar();
		findViewById(R.id.bus_share).setVisibility(View.GONE);
		AppUtils.showToastOnUiThread(this, "绑定成功");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		customerPrefs.getString("EncryptCustID", "");
		
		// initViews also runs here, so a login or logout made on another screen shows on return.
		// On first launch onCreate has just run it, so the first resume skips it.
		if(resumedBefore){
			initViews();
		}
		resumedBefore = true;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
		// Only request code 0 with RESULT_OK is handled. A missing "cardCount" extra keeps the
		// current age, and a returned 3 sets both the label and profile's age to 3.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0:
				int cardCount = resultIntent.getIntExtra("cardCount", profile.getAge());
				cardCountView.setText(String.valueOf(cardCount));
				profile.setAge(cardCount);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
		// Back is consumed, so it never closes the screen directly; confirmExit decides. Other keys
		// are handed on.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			confirmExit();			
			Log.d("菜单返回键", "触发");
			return true;
		}		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		
	}

	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
		// No views are touched here; message 10 goes through socialHandler, which runs on the UI
		// thread that created it in initViews.
		socialUid = res.get("id").toString(); 
		weiboAvatarUrl = res.get("avatar_hd").toString();
		
		socialHandler.sendEmptyMessage(10);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		
	}
	
	
}
