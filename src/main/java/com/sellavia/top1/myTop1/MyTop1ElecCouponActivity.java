/*
 * Lists the member's electronic coupons. With a stored customer ID and a network, it shows a
 * non-cancelable progress dialog, creates elecCouponHandler and starts ElecCouponLoadThread.
 * Without an ID the screen closes at once.
 */
package com.sellavia.top1.myTop1;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.common.BaseActivity;

import java.util.List;

public class MyTop1ElecCouponActivity extends BaseActivity {
	public List elecCoupons;
	Handler elecCouponHandler;
	ListView couponList;
	ProgressDialog progressDialog;
	protected LinearLayout emptyLayout;
	String customerId;
	private SharedPreferences customerPrefs;

	
	ElecCouponAdapter couponAdapter;
	Context context = this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mytop1_elec_coupon);
		super.setTopBar("我的电子券", true, false, true);
		

		customerPrefs = getSharedPreferences("Customer", MODE_PRIVATE);
		customerId = customerPrefs.getString("EncryptCustID", "");
		
		if(customerId.equals("")){
			this.finish();
			// Returns at once so none of the setup below runs for a closing screen.
			return;
		}else{
			// Looked up before the load starts so the result handler can use it.
			emptyLayout = (LinearLayout) findViewById(R.id.elec_list_line);
			
			if(AppUtils.isNetworkAvailable(this)){
				progressDialog = ProgressDialog.show(context, "", "加载中...", true, false);
				elecCouponHandler = new Handler(new ElecCouponHandler(this));
				new ElecCouponLoadThread(this).start();
			}
		}
		
	}
	
}
