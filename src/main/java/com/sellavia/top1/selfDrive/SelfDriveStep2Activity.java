/*
 * Shows the second booking step, a list of car models for the bill passed in as the
 * "SelfDriveBill" extra, which is stamped with the saved customer id. onCreate wires the two sort
 * buttons and item taps. With a network it shows a progress dialog and starts CarModelListThread,
 * with CarModelHandler behind dataHandler; refreshCarList rebuilds the adapter from cars and
 * closes that dialog. Without a network the screen finishes straight away.
 */
package com.sellavia.top1.selfDrive;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.sellavia.top1.R;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.common.TitleBarHelper;
import com.sellavia.top1.model.CarDetail;
import com.sellavia.top1.cache.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SelfDriveStep2Activity extends BaseActivity {
	CarListAdapter carAdapter;
	private View.OnClickListener sortDescendingClickListener = new SortDescendingClickListener(this);
	private View.OnClickListener sortAscendingClickListener = new SortAscendingClickListener(this);
	private AdapterView.OnItemClickListener carItemClickListener = new CarModelItemClickListener(this);
	ListView carListView;
	Button sortDescendingButton;
	Button sortAscendingButton;
	SharedPreferences preferences;
	Bundle extras;
	public Handler dataHandler;
	CarDetail bill;
	String customerId;
	ProgressDialog loadingDialog;
	Intent intent;
	Context context = this;
	/**
	 * Starts empty; refreshCarList builds the adapter from whatever it holds.
	 */
	List cars = new ArrayList();
    /**
     * Starts true.
     */
    boolean sortedAscending = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.self_drive_step3);
		super.setTopBar("选择车型", true, false, true);
		TitleBarHelper.getInstance();
		TitleBarHelper.addActivity(this);
		preferences = getSharedPreferences("Customer", Context.MODE_PRIVATE);
		customerId = preferences.getString("EncryptCustID", "");
		
		extras = getIntent().getExtras();
		// Requires the bill extra; it is cast straight to CarDetail.
		bill = (CarDetail)extras.getSerializable("SelfDriveBill");
		bill.setEncryptCustId(customerId);
		
		carListView = (ListView) findViewById(R.id.carList);
		sortDescendingButton = (Button) findViewById(R.id.sortDescending);
		sortAscendingButton = (Button) findViewById(R.id.sortAscending); 
		sortDescendingButton.setOnClickListener(sortDescendingClickListener);
		sortAscendingButton.setOnClickListener(sortAscendingClickListener);
		carListView.setOnItemClickListener(carItemClickListener);
		if (AppUtils.isNetworkAvailable(this)) {
	        loadingDialog = ProgressDialog.show(this, "", "加载中...", true, false);
			dataHandler = new Handler(new CarModelHandler(this));	
			(new CarModelListThread(this)).start();
		}
		else {
			finish();
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		}		
	}
	
    protected final void refreshCarList() {
    	// A new adapter on every call replaces the whole list instead of updating the old one.
    	carAdapter = new CarListAdapter(context, cars);
    	carListView.setAdapter(carAdapter);
    	// Dismisses the dialog created in onCreate, so this must only run after the network path
    	// has shown it.
    	loadingDialog.dismiss();
    }
}
