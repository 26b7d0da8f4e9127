/*
 * Shows the third booking step, where the user picks promotions and coupons for the bill passed in
 * as "SelfDriveBill". onCreate shows the promotion list, hides the coupon list and the discount
 * layout, and with a network starts AfterSelectedCarModelThread with SelfDriveStep3LoadHandler
 * behind dataHandler. showDiscountOptions then reads promotionInfo: its lines fill the promotion
 * list and its tags the coupon list. When neither exists, the screen passes the bill on to
 * SelfDriveStep4Activity by itself.
 */
package com.sellavia.top1.selfDrive;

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
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.common.TitleBarHelper;
import com.sellavia.top1.model.Cart;
import com.sellavia.top1.model.CarDetail;
import com.sellavia.top1.cache.AppUtils;

public class SelfDriveStep3Activity extends BaseActivity {
	Button promoButton;
	Button couponButton;
	private ListView promoListView;
	private ListView couponListView;
	private CouponListAdapter couponAdapter;
	Bundle extras;
	ProgressDialog loadingDialog;
	Intent intent;
	Handler dataHandler;
	private LinearLayout discountLayout;
	LinearLayout promoListLayout;
	LinearLayout couponListLayout;
	CarDetail bill;
	Button continueButton;
	/**
	 * Must be set before showDiscountOptions runs; getLines and getTags may each be null.
	 */
	public Cart promotionInfo;
	private Context context = this;
	private ActivityLogoAdapter promoAdapter;
	private boolean loading = false;
	
	private View.OnClickListener continueClickListener=new ToStep4ClickListener(this);
	private View.OnClickListener promoButtonClickListener = new PromoTabClickListener(this);
	private View.OnClickListener couponButtonClickListener = new CouponTabClickListener(this);
	private AdapterView.OnItemClickListener promoItemClickListener=new PromoItemClickListener(this);
	View.OnClickListener joinClickListener=new PromoJoinClickListener(this);
	private AdapterView.OnItemClickListener couponItemClickListener=new CouponItemClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.self_drive_step4);
		super.setTopBar("选择优惠", true, false, true);
		TitleBarHelper.getInstance();
		TitleBarHelper.addActivity(this);		
		
		extras = getIntent().getExtras();
		bill = (CarDetail)extras.getSerializable("SelfDriveBill");
		promoButton = (Button) findViewById(R.id.titleActivity);
		promoButton.setOnClickListener(promoButtonClickListener);
		promoButton.setOnClickListener(promoButtonClickListener);
		couponButton = (Button) findViewById(R.id.titleCoupon);
		couponButton.setOnClickListener(couponButtonClickListener);
		promoListLayout = (LinearLayout) findViewById(R.id.promoListLayout);
		couponListLayout = (LinearLayout) findViewById(R.id.empty);
		promoListView = (ListView) findViewById(R.id.promoList);
		couponListView = (ListView) findViewById(R.id.couponList);
		promoListView.setOnItemClickListener(promoItemClickListener);
		couponListView.setOnItemClickListener(couponItemClickListener);
		// The promotion tab is the one shown first.
		promoListLayout.setVisibility(View.VISIBLE);
		couponListLayout.setVisibility(View.GONE);
		promoListView.setOnScrollListener(new SelfDriveStep3ScrollListener(this));
		discountLayout = (LinearLayout) findViewById(R.id.discountLayout);
		// Stays hidden unless promotions and coupons both exist.
		discountLayout.setVisibility(View.GONE);
		continueButton=(Button) findViewById(R.id.nextButton);
		continueButton.setVisibility(View.VISIBLE);
		continueButton.setOnClickListener(continueClickListener);
		if (AppUtils.isNetworkAvailable(this)) {
	        loadingDialog = ProgressDialog.show(this, "", "加载中...", true, false);
			dataHandler = new Handler(new SelfDriveStep3LoadHandler(this));
			(new AfterSelectedCarModelThread(this)).start();
		}
		else {
			finish();
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		}		
	}
	protected final void showDiscountOptions() {
		// With nothing to offer, a toast explains the skip, the bill moves on under the same key,
		// and this screen finishes so that back does not return to it.
		if (promotionInfo.getLines() == null && promotionInfo.getTags() == null){
			
	    	AppUtils.showToastOnUiThread(this,
					"没有可选的优惠活动与优惠券，自动为您跳转到下一步！");
    	   intent=new Intent(this, SelfDriveStep4Activity.class);
    	   extras = new Bundle();
    	   extras.putSerializable("SelfDriveBill", bill);	
    	   intent.putExtras(extras);
    	   finish();
    	   startActivity(intent);
    	   overridePendingTransition(R.anim.right_in, R.anim.left_out);
		} else {
			// With only one kind present the discount layout stays hidden, and only that list gets
			// an adapter.
			if (promotionInfo.getLines() != null && promotionInfo.getTags() != null){
		    	  discountLayout.setVisibility(View.VISIBLE);
		      } 

		      if (promotionInfo.getLines() != null) {
		    	promoAdapter = new ActivityLogoAdapter(context, promotionInfo.getLines());
		    	promoListView.setAdapter(promoAdapter); 
		      }
		      if (promotionInfo.getTags() != null) {
		    	couponAdapter = new CouponListAdapter(context, promotionInfo.getTags());					
		    	couponListView.setAdapter(couponAdapter);
		      }	
		}
	}	



}
