/*
 * Shows the member's orders in two tabs, self-drive and shuttle, with only one list visible at a
 * time. The "orderType" extra picks the starting tab: "01" selects self-drive and "02" selects
 * shuttle. When an "orderSN" extra is present, neither list loads at once; a progress dialog opens
 * and BillRefreshTask is scheduled once after 4000 ms. Each load builds its handler and then
 * starts its thread. showLoading hides both lists, and hideLoading reveals the list named by
 * selectedTab. Returning results with request codes 1 and 2 reload the matching list, and
 * onDestroy cancels the timer.
 */
package com.sellavia.top1.myTop1;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.common.BaseActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyTop1BillActivity extends BaseActivity {
	Intent intent;
	protected Context context = this;
	
	protected SelfDriveBillAdapter selfDriveAdapter;
	Handler selfDriveHandler;
	List selfDriveBills;
	Button selfDriveTab;
	ListView selfDriveList;
	LinearLayout selfDriveLayout;
	LinearLayout selfDriveHintLayout;
	
	protected ShuttleBillAdapter shuttleAdapter;
	Handler shuttleHandler;
	List shuttleBills;
	Button shuttleTab;
	ListView shuttleList;
	LinearLayout shuttleLayout;
	LinearLayout shuttleHintLayout;
	
	Bundle extras;
	String orderType;
	private String orderSn;
	
	ProgressDialog progressDialog;
	LinearLayout loadingLayout;
	Handler billHandler = new BillHandler(this);
	/**
	 * 1 means the self-drive tab and 2 the shuttle tab; hideLoading uses it to choose which list
	 * to show.
	 */
	int selectedTab = 1;

	private SharedPreferences customerPrefs;
	String customerId;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mytop1_bill);
		super.setTopBar("我的订单", true, false, true);
		
		extras = getIntent().getExtras();
		// Extras must be present, and orderType must be set whenever orderSN is absent, since the
		// equals calls below dereference it.
		orderType = extras.getString("orderType");
		orderSn = extras.getString("orderSN");
		// Both are created before the branch because onDestroy cancels the timer unconditionally.
		timer = new Timer();
		timerTask = new BillRefreshTask(this);

		//获取用户ID
		customerPrefs = getSharedPreferences("Customer", MODE_PRIVATE);
		customerId = customerPrefs.getString("EncryptCustID", "");

		//自驾游按钮
		selfDriveTab = (Button) findViewById(R.id.selfdrive_tab);
		selfDriveTab.setOnClickListener(selfDriveTabListener);
		
		//班车票按钮
		shuttleTab = (Button) findViewById(R.id.shuttle_tab);
		shuttleTab.setOnClickListener(shuttleTabListener);
		
		selfDriveLayout = (LinearLayout) findViewById(R.id.selfdrive_layout);
		shuttleLayout = (LinearLayout) findViewById(R.id.shuttle_layout);
		
		selfDriveList = (ListView) findViewById(R.id.selfdrive_list);
		shuttleList = (ListView) findViewById(R.id.shuttle_list);
		
		selfDriveList.setOnItemClickListener(selfDriveItemListener);
		shuttleList.setOnItemClickListener(shuttleItemListener);
		
		selfDriveLayout.setVisibility(View.VISIBLE);
		shuttleLayout.setVisibility(View.GONE);
		
		selfDriveHintLayout = (LinearLayout) findViewById(R.id.selfdrive_hint_line);
		shuttleHintLayout = (LinearLayout) findViewById(R.id.shuttle_hint_line);
		
		
		loadingLayout = (LinearLayout) findViewById(R.id.progress_layout);
		loadingLayout.setVisibility(View.GONE);
			
		// With an order SN the dialog covers the screen, so the loaders below skip the in-page
		// loading panel.
		if(orderSn != null){
			progressDialog = ProgressDialog.show(this, "", "加载中...", true, true);
			timer.schedule(timerTask, 4000);		
		}
		//根据传递来的参数显示相应的界面
		else if(orderType.equals("01")){
			//显示自驾游界面
			selectedTab = 1;
			loadSelfDriveBills();
		}
		
		else if(orderType.equals("02")){
			//选中班车票按钮
			selfDriveTab.setBackgroundColor(getResources().getColor(R.color.white));
			shuttleTab.setBackgroundColor(getResources().getColor(R.color.my_top1_bill_tab_s_bg));
			selfDriveTab.setTextColor(getResources().getColor(R.color.my_top1_bill_tab_txt));
			shuttleTab.setTextColor(getResources().getColor(R.color.my_top1_bill_tab_s_txt));
			//显示班车票界面
			selfDriveLayout.setVisibility(View.GONE);
			shuttleLayout.setVisibility(View.VISIBLE);
			
			selectedTab = 2;
			loadShuttleBills();
		}
		
	}
	
	/**
	 * 更新自驾游订单列表
	 */
	final void loadSelfDriveBills(){
		if(AppUtils.isNetworkAvailable(this)){
			// The in-page loading panel is used only when no order SN was passed; otherwise the
			// progress dialog already shows.
			if(orderSn == null){
				showLoading();				
			}
			
			// The handler is built on the UI thread before the thread starts; without a network
			// neither is created.
			selfDriveHandler = new Handler(new SelfDriveBillListHandler(this));
			SelfDriveBillListLoadThread billThread = new SelfDriveBillListLoadThread(this);
			billThread.start();			
		}
	}
	
	/**
	 * 更新班车票订单列表
	 */
	final void loadShuttleBills(){
		if(AppUtils.isNetworkAvailable(this)){
			if(orderSn == null){
				showLoading();
			}
			
			shuttleHandler = new Handler(new ShuttleBillListHandler(this));
			ShuttleBillListLoadThread billThread = new ShuttleBillListLoadThread(this);
			billThread.start();
		}
	}
	
	/**
	 * Hides both lists so that only the loading panel shows while a request runs.
	 */
	private void showLoading(){
		loadingLayout.setVisibility(View.VISIBLE);
		
		selfDriveLayout.setVisibility(View.GONE);
		shuttleLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 隐藏加载框并显示当前选中的订单列表
	 */
	void hideLoading(){
		// A selectedTab value other than 1 or 2 leaves both lists hidden.
		loadingLayout.setVisibility(View.GONE);
		if(selectedTab == 1){
			selfDriveLayout.setVisibility(View.VISIBLE);
			shuttleLayout.setVisibility(View.GONE);
		}else if(selectedTab == 2){
			selfDriveLayout.setVisibility(View.GONE);
			shuttleLayout.setVisibility(View.VISIBLE);
		}
	}
	
	//选择自驾游订单
	private android.view.View.OnClickListener selfDriveTabListener = new SelfDriveTabClickListener(this);
	//选择班车票订单
	private android.view.View.OnClickListener shuttleTabListener = new ShuttleTabClickListener(this);
	
	//点击自驾游订单明细
	private OnItemClickListener selfDriveItemListener = new SelfDriveBillItemClickListener(this);
	//点击班车票订单明细
	private OnItemClickListener shuttleItemListener = new ShuttleBillItemClickListener(this);
	
	
	private Timer timer;
	
	private TimerTask timerTask ;	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Code 1 reloads the self-drive list and code 2 reloads the shuttle list; other codes
			// and non-OK results change nothing.
			case 1:
				loadSelfDriveBills();
				break;
				
			case 2:
				loadShuttleBills();
				break;
			default:
				break;
			}
		}
	}

	// The timer's thread lives until it is cancelled, and a refresh still pending must not reach a
	// closed screen.
	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
