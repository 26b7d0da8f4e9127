/*
 * Lists the member's discount coupons, loaded on a background thread behind a non-cancelable
 * progress dialog. The thread's results reach couponHandler, and showCouponList then displays
 * either the list or an empty-state panel. A missing customer ID closes the screen.
 */
package com.sellavia.top1.myTop1;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.common.BaseActivity;

import java.util.List;

public class MyTop1DiscountCouponActivity extends BaseActivity {
	public List discountCoupons;
	Handler couponHandler;
	private ListView couponList;
	ProgressDialog progressDialog;
	private DiscountCouponAdapter couponAdapter;
	private Context context = this;
	private LinearLayout emptyLayout;
	String customerId;
	private SharedPreferences customerPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mytop1_discount_coupon);
		super.setTopBar("我的优惠券", true, false, true);
		
		couponList = (ListView) findViewById(R.id.discount_order_list);
		
		customerPrefs = getSharedPreferences("Customer", MODE_PRIVATE);
		customerId = customerPrefs.getString("EncryptCustID", "");
		
		// finish() does not return early here, so the empty-list panel below is still looked up.
		if(customerId.equals("")){
			this.finish();
		}else{
			if(AppUtils.isNetworkAvailable(this)){
				progressDialog = ProgressDialog.show(context, "", "加载中...", true, false);
				couponHandler = new Handler(new CouponLoadHandler(this));
				new CouponLoadThread(this).start();
			}	
		}	
		
		// Assigned after the thread starts, yet in time: the handler's messages run on the UI
		// thread only after onCreate returns.
		emptyLayout = (LinearLayout) findViewById(R.id.empty_list_layout);

	}
	
	protected final void showCouponList(){
		// discountCoupons must be non-null by this point. An empty list hides the list view;
		// otherwise a new adapter replaces any earlier one.
		if(discountCoupons.size() == 0){
			couponList.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}else{
			couponAdapter = new DiscountCouponAdapter(context, discountCoupons);
			couponList.setAdapter(couponAdapter);
		}
	}

}
