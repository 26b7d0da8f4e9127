/*
 * Lets the user pick a discount activity or coupon for the shuttle bill received under
 * "ShuttleBill", or skip the step. onCreate wires two tab buttons, two lists and a skip button,
 * with the promotion panel shown and the other and bottom panels hidden. If the network is
 * available it opens a loading dialog, builds loadHandler and starts ShuttleStep4LoadThread;
 * otherwise it finishes. showPromotions reads promotionInfo, which must already be set. It either
 * forwards straight to ShuttleStep5Activity when both lists are null or fills the list adapters.
 */
package com.sellavia.top1.shuttle;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.common.TitleBarHelper;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.CarInfo;
import com.sellavia.top1.model.ChauffeurCharge;
import com.sellavia.top1.selfDrive.ActivityLogoAdapter;
import com.sellavia.top1.selfDrive.CouponListAdapter;

public class ShuttleStep4Activity extends BaseActivity {

	/**
	 * Public and read by showPromotions for its discount activity and coupon lists; it must be
	 * non-null before that call.
	 */
	public ChauffeurCharge  promotionInfo; // 优惠信息
	
	/**
	 * Passed on unchanged to the next step by showPromotions when there is nothing to choose.
	 */
	CarInfo shuttleBill; // 租车单

	Bundle extras;

	Button leftButton;
	Button rightButton;
	private ListView activityList;
	private ListView couponList;
	
	Intent nextIntent;
	
	private Context context = this;
	
	private LinearLayout bottomPanel;
	
	ProgressDialog loadingDialog;
	Handler loadHandler;
	
	LinearLayout promoPanel;
	LinearLayout couponPanel;
		
	private ActivityLogoAdapter activityAdapter;
	private CouponListAdapter couponAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_shuttle_step4);
		TitleBarHelper.getInstance();
		TitleBarHelper.addActivity(this);
		
		super.setTopBar("选择优惠",true,false,true);
		
		extras = this.getIntent().getExtras();
		shuttleBill = (CarInfo) extras.getSerializable("ShuttleBill");
		
		leftButton = (Button) findViewById(R.id.confirmPromotionLeftButton);
		leftButton.setOnClickListener(activityTabClickListener);
		leftButton.setOnClickListener(activityTabClickListener);
		
		rightButton = (Button) findViewById(R.id.confirmPromotionRightButton);
		rightButton.setOnClickListener(couponTabClickListener);
		
		promoPanel =  (LinearLayout) findViewById(R.id.self_driveStep4PromoPanel);
		couponPanel = (LinearLayout) findViewById(R.id.self_driveStep4EmptyPanel);
		
		activityList =  (ListView) findViewById(R.id.confirmPromotionActivityListView);
		couponList = (ListView) findViewById(R.id.confirmPromotionCouponListView);
		
		activityList.setOnItemClickListener(activityItemClickListener);
		couponList.setOnItemClickListener(couponItemClickListener);
		
		// Starting tab state: the promotion panel is visible and the other panel hidden.
		promoPanel.setVisibility(View.VISIBLE);
		couponPanel.setVisibility(View.GONE);
		
		activityList.setOnScrollListener(new ShuttleStep4ScrollListener(this));
		
		bottomPanel = (LinearLayout) findViewById(R.id.self_driveStep4BottomPanel);
		// Stays hidden unless showPromotions finds both lists non-null and non-empty.
		bottomPanel.setVisibility(View.GONE);
		
		Button skipButton = (Button) findViewById(R.id.self_driveStep4SkipButton);
		skipButton.setVisibility(View.VISIBLE);
		skipButton.setOnClickListener(skipClickListener);
					
		if(AppUtils.isNetworkAvailable(this)){
			loadingDialog = ProgressDialog.show(this, "", "加载中...", true,
			false);

	loadHandler = new Handler(new ShuttleStep4MessageHandler(this));

	(new ShuttleStep4LoadThread(this)).start();
		}else{
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			
		}
	}
	
	private View.OnClickListener skipClickListener = new ShuttleStep4SkipClickListener(this);
	
	private View.OnClickListener activityTabClickListener = new ShuttleStep4ActivityTabClickListener(this);
	
	private View.OnClickListener couponTabClickListener = new ShuttleStep4CouponTabClickListener(this);
	
	private AdapterView.OnItemClickListener activityItemClickListener = new ShuttleStep4ActivityItemClickListener(this);

	protected final void showPromotions() {
		
		// Only both lists being null counts as nothing to choose. Two empty but non-null lists
		// skip this branch and just get empty adapters.
		if (promotionInfo.getDiscountActivities() == null && promotionInfo.getCoupons() == null) {
	
			AppUtils.showToastOnUiThread(ShuttleStep4Activity.this, "没有可选的优惠活动与优惠券，自动为您跳转到下一步！");
			
			nextIntent = new Intent(ShuttleStep4Activity.this,ShuttleStep5Activity.class);
			// A new Bundle replaces extras and carries only the bill to the next step.
			extras = new Bundle();
			extras.putSerializable("ShuttleBill", shuttleBill);
			nextIntent.putExtras(extras);
			// finish only marks this activity to close, so startActivity still launches
			// ShuttleStep5Activity. The transition override follows startActivity so the slide
			// applies to that switch.
			finish();
			startActivity(nextIntent);
			overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);	
			
		}else {
			// The bottom panel appears only when both lists exist and both hold entries; if either
			// is null or empty it stays hidden.
			if (promotionInfo.getDiscountActivities() != null && promotionInfo.getCoupons() != null) {
				if (promotionInfo.getDiscountActivities().size() > 0 && promotionInfo.getCoupons().size() > 0) {
					bottomPanel.setVisibility(View.VISIBLE);
				}
			}
			
			
			// Each list gets an adapter only when its collection is non-null. A null one leaves
			// that ListView without an adapter from this class.
			if (promotionInfo.getDiscountActivities() != null) {	
				activityAdapter = new ActivityLogoAdapter(context, promotionInfo.getDiscountActivities());
				activityList.setAdapter(activityAdapter);
			}
			
			
			if (promotionInfo.getCoupons() != null) {
				couponAdapter = new CouponListAdapter(context, promotionInfo.getCoupons());
				couponList.setAdapter(couponAdapter);
			}
			
		}
	}
	
	
	
	
	
	

	private AdapterView.OnItemClickListener couponItemClickListener = new ShuttleStep4CouponItemClickListener(this);
		
	
	View.OnClickListener joinActivityClickListener = new ShuttleStep4JoinActivityClickListener(this);
	
	
}
