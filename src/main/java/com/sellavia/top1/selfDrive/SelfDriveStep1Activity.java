/*
 * Runs the first self-drive booking step: the user picks pickup and return dates, times and
 * stores, and each choice is written both to on-screen labels and to the CarDetail bill. onCreate
 * stamps the bill with the saved customer id and fills defaults (pickup four hours ahead, return
 * two days ahead). Results from other screens arrive in onActivityResult, keyed by the request
 * codes. Picking a pickup store also sets the return store and re-applies the pickup date, so the
 * times follow that store's hours. loadData shows a progress dialog and starts
 * AvailabilityCheckThread behind StepOneHandler; the back key asks for exit confirmation instead
 * of leaving.
 */
package com.sellavia.top1.selfDrive;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.common.AppCleaner;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.CarDetail;
import com.sellavia.top1.model.Item;
import com.sellavia.top1.model.SimpleResult;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class SelfDriveStep1Activity extends BaseActivity {
	private TextView pickupDayText;
	private TextView pickupMonthText;
	private TextView pickupWeekText;
	private TextView returnDayText;
	private TextView returnMonthText;
	private TextView returnWeekText;
	
	private TextView pickupStoreNameText;
	private TextView returnStoreNameText;
	TextView pickupTimeText;
	TextView returnTimeText;
	
	/**
	 * Now plus four hours (plus one more past :45); applyPickupDate reuses it for today's time
	 * slot.
	 */
	private Calendar pickupCalendar;
	private Calendar returnCalendar;
	
	private LinearLayout pickupDateLayout;
	private LinearLayout returnDateLayout;
	private RelativeLayout pickupStoreLayout;
	private RelativeLayout returnStoreLayout;

	private Button submitButton;

	/**
	 * Final fields with constant initialisers, so they can serve as case labels in
	 * onActivityResult.
	 */
	final int requestCodePickupDate = 1;
	final int requestCodeReturnDate = 2;
	final int requestCodePickupStore = 3;
	final int requestCodeReturnStore = 4;
	private final int requestCodeExtraA = 5;
	private final int requestCodeExtraB = 6;
	
	public SimpleResult bookingInfo;
	private SharedPreferences preferences;
	private String customerId;
	CarDetail bill;
	Intent intent;
	Bundle bundle;
	ProgressDialog loadingDialog; 
	Handler dataHandler;
	Item returnStore;
	Item pickupStore;
	Context context = this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.self_drive_step1);
		super.setTopBar("自驾", false, true, true);
		preferences = getSharedPreferences("Customer", Context.MODE_PRIVATE);
		customerId = preferences.getString("EncryptCustID", "");
		
		bill = new CarDetail();
		// The bill carries the customer id from this first step onward.
		bill.setEncryptCustId(customerId);
		
		pickupDayText = (TextView) findViewById(R.id.pickupDay);
		pickupMonthText = (TextView) findViewById(R.id.pickupMonth);
		pickupWeekText = (TextView) findViewById(R.id.pickupWeek);
		returnDayText = (TextView) findViewById(R.id.returnDay);
		returnMonthText = (TextView) findViewById(R.id.returnMonth);
		returnWeekText = (TextView) findViewById(R.id.returnWeek);
		
		returnStoreNameText = (TextView) findViewById(R.id.returnStoreName);
		pickupStoreNameText = (TextView) findViewById(R.id.pickupStoreName);
		pickupCalendar = Calendar.getInstance();
		//默认取车时间为当前时间4小时后
		pickupCalendar.add(Calendar.HOUR, 4);
		// Past :45 the slot is the next hour's :00, so the hour and date move on an hour.
		if (pickupCalendar.get(Calendar.MINUTE) > 45) {
			pickupCalendar.add(Calendar.HOUR, 1);
		}
		// Return is two days after now, while pickup is four hours after now; e.g. Monday 22:00
		// gives pickup Tuesday 02:00 and return Wednesday.
		returnCalendar  = Calendar.getInstance();
		//默认还车日期为两天后
		returnCalendar.add(Calendar.DATE, 2);
		// Category holds the pickup day and series the return day, as DateUtils.formatDay strings;
		// size and model hold the pickup and return time slots.
		bill.setCategory(DateUtils.formatDay(pickupCalendar));
		bill.setSeries(DateUtils.formatDay(returnCalendar));
		pickupDayText.setText(DateUtils.formatDayOfMonth(pickupCalendar.getTime()));
		pickupMonthText.setText(DateUtils.formatMonth(pickupCalendar.getTime()));
		pickupWeekText.setText(DateUtils.weekdayNameOfDate(pickupCalendar.getTime()));
		returnDayText.setText(DateUtils.formatDayOfMonth(returnCalendar.getTime()));
		returnMonthText.setText(DateUtils.formatMonth(returnCalendar.getTime()));
		returnWeekText.setText(DateUtils.weekdayNameOfDate(returnCalendar.getTime()));
		
		pickupDateLayout = (LinearLayout) findViewById(R.id.pickupDateLayout);
		pickupDateLayout.setOnClickListener(pickupDateClick);		
		returnDateLayout = (LinearLayout) findViewById(R.id.returnDateLayout);
		returnDateLayout.setOnClickListener(returnDateClick);
		pickupStoreLayout = (RelativeLayout) findViewById(R.id.pickupStoreLayout);
		pickupStoreLayout.setOnClickListener(pickupStoreClick);
		returnStoreLayout = (RelativeLayout) findViewById(R.id.returnStoreLayout);
		returnStoreLayout.setOnClickListener(returnStoreClick);
		pickupTimeText = (TextView) findViewById(R.id.pickupTime);
		pickupTimeText.setOnClickListener(pickupTimeClick);
		returnTimeText = (TextView) findViewById(R.id.returnTime);
		returnTimeText.setOnClickListener(returnTimeClick);
		// Both times start as the pickup slot; e.g. a pickup at 14:10 shows 14:15 for pickup and
		// return.
		String pickupTimeSlot = formatTimeSlot(pickupCalendar.getTime());
		pickupTimeText.setText(pickupTimeSlot);
		returnTimeText.setText(pickupTimeSlot);
		bill.setSize(pickupTimeSlot);
		bill.setModel(pickupTimeSlot);
		submitButton = (Button) findViewById(R.id.step1SubmitButton);
		submitButton.setOnClickListener(submitClick);
		AppCleaner.getInstance();
		AppCleaner.addActivity(this);
	} 	
	
	private View.OnClickListener pickupDateClick = new PickupDateClickListener(this);
	private View.OnClickListener returnDateClick = new ReturnDateClickListener(this);	
	private View.OnClickListener pickupStoreClick = new PickupStoreClickListener(this);	
	private View.OnClickListener returnStoreClick = new ReturnStoreClickListener(this);
	private View.OnClickListener pickupTimeClick = new PickupDialogClickListener(this);
	private View.OnClickListener returnTimeClick = new ReturnDialogClickListener(this);
	private View.OnClickListener submitClick = new ProceedStepClickListener(this);
    private static String formatTimeSlot(Date date) {
    	int hour = date.getHours();
    	int min = date.getMinutes();
    	
    	String s = "";
    	
    	// Minutes 0–15 map to 15, 16–45 to 30 and 46–59 to 00 with the hour unchanged; e.g. 09:40
    	// gives 09:30. Date minutes are always 0–59, so s is always set.
    	if (min >= 0 && min <= 15) {
    		s = "15";
    	}
    	else if (min > 15 && min <= 30) {
    		s = "30";
    	}
    	else if (min > 30 && min <= 45) {
    		s = "30";
    	} 
    	else if (min > 45 && min <= 59) {
    		s = "00"; 		
    	}   	
    	
    	// %02d pads the hour, so 9 prints as 09.
    	return String.format("%02d", hour) + ":" + s;
    }	
    private void applyPickupDate(String selectedDate) { //应用选择的取车日期
    	Date activeDate=null;
    	// Reads the hour from the first two characters of getStatus, the closing time shown in
    	// store details; e.g. "20:00" gives 20. This needs pickupStore to have been set through
    	// the pickup-store result.
    	int closeTime=Integer.valueOf(pickupStore.getStatus().substring(0,2));
    	// A closing hour of 00 is treated as 23, so the store counts as open until the last hour
    	// of the day.
    	if(closeTime==0){
    		closeTime=23;
    	}
    	Calendar nowCalendar = Calendar.getInstance();
    	String nowDateString = DateUtils.formatDay(nowCalendar);
    	if(selectedDate.equals(nowDateString)){
    		int hour =Integer.valueOf(DateUtils.formatHour(nowCalendar));
    		// Today at or after the closing hour, e.g. hour 20 with closeTime 20: pickup moves to
    		// tomorrow, and both times take getType, the opening time shown in store details.
    		if(hour>=closeTime){
    			nowCalendar.add(Calendar.DATE, 1);
    			pickupTimeText.setText(pickupStore.getType());
    			returnTimeText.setText(pickupStore.getType());
    			bill.setSize(pickupStore.getType());
    			bill.setModel(pickupStore.getType());
    			activeDate = nowCalendar.getTime();
    		}else{
    			// Before closing today, the slot comes from pickupCalendar (now plus four hours),
    			// not from the store's opening time.
    			activeDate = DateUtils.parseDate(selectedDate);
    			String pickupTimeSlot = formatTimeSlot(pickupCalendar.getTime());
    			pickupTimeText.setText(pickupTimeSlot);
    			returnTimeText.setText(pickupTimeSlot);    			
    			bill.setSize(pickupTimeSlot);
    			bill.setModel(pickupTimeSlot);
    		}
    	}else{
    		// Any other day starts at the store's opening time.
    		activeDate = DateUtils.parseDate(selectedDate);
			pickupTimeText.setText(pickupStore.getType());
			returnTimeText.setText(pickupStore.getType());
			bill.setSize(pickupStore.getType());
			bill.setModel(pickupStore.getType());
    	}
    	
    	
    	// Labels and bill dates are updated only for a non-empty date string.
    	if (!selectedDate.equals("")) {
    		
    		pickupDayText.setText(DateUtils.formatDayOfMonth(activeDate));
    		
    		pickupMonthText.setText(DateUtils.formatMonth(activeDate));
    		pickupWeekText.setText(DateUtils.weekdayNameOfDate(activeDate));
    		bill.setCategory(selectedDate);
			// Return resets to two days after the shown pickup day, discarding an earlier return
			// choice; e.g. a pickup on the 10th gives a return on the 12th.
			Calendar nextDayCalendar = Calendar.getInstance();
			nextDayCalendar.setTime(activeDate);
			nextDayCalendar.add(Calendar.DATE, 2);
			
			returnDayText.setText(DateUtils.formatDayOfMonth(nextDayCalendar.getTime()));
			returnMonthText.setText(DateUtils.formatMonth(nextDayCalendar.getTime()));
			returnWeekText.setText(DateUtils.weekdayNameOfDate(nextDayCalendar.getTime()));
			bill.setSeries(DateUtils.formatDay(nextDayCalendar));
			}
    }

    DialogInterface.OnDismissListener createDismissListener() {
    	return new DialogDismissListener(this);
    }

    void loadData() {
    	// Same network guard as the other screens: with no network the screen closes.
    	if (AppUtils.isNetworkAvailable(this)) {
    		loadingDialog = ProgressDialog.show(this, "", "加载中...", true, false);
    		// The handler is created before the thread starts.
    		dataHandler = new Handler(new StepOneHandler(this));
    		new AvailabilityCheckThread(this).start();
    	}
    	else {
    		finish();
    		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    	}
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		String selectedDate;
		if (resultCode == RESULT_OK) {
			
			switch (requestCode) {
			
			case requestCodePickupDate: 
				selectedDate = data.getStringExtra("selectedDate");
				applyPickupDate(selectedDate);
				break;
			case requestCodeReturnDate: 
				selectedDate = data.getStringExtra("selectedDate");
				// Choosing a return date changes only the return labels and series; the pickup
				// side is untouched.
				Date date = DateUtils.parseDate(selectedDate);
				returnDayText.setText(DateUtils.formatDayOfMonth(date));
				returnMonthText.setText(DateUtils.formatMonth(date));
				returnWeekText.setText(DateUtils.weekdayNameOfDate(date));
				bill.setSeries(selectedDate);
				break;
			// A new pickup store also becomes the return store: brand, pricing type and max
			// passengers record the pickup store, while fuel type, bags and sort order record the
			// return store, which the return case below rewrites alone.
			case requestCodePickupStore:  
				pickupStore = (Item) data.getSerializableExtra("store");
				returnStore = pickupStore;
				bill.setBrand(pickupStore.getCode());
				bill.setPricingType(pickupStore.getTotal());
				bill.setFuelType(pickupStore.getCode());
				bill.setBags(pickupStore.getTotal());
				bill.setMaxPassengers(pickupStore.getCount());
				bill.setSortOrder(pickupStore.getCount());
				returnStoreNameText.setText(pickupStore.getCode());
				pickupStoreNameText.setText(pickupStore.getCode());
				// Switches both names from placeholder styling to the normal text colour.
				returnStoreNameText.setTextColor(getResources().getColor(R.color.text_dark));
				pickupStoreNameText.setTextColor(getResources().getColor(R.color.text_dark));	
				// Re-applies the current pickup date so the times follow the new store's opening
				// and closing hours.
				applyPickupDate(bill.getCategory());
				break;
			case requestCodeReturnStore: 
				returnStore = (Item) data.getSerializableExtra("store");
				bill.setFuelType(returnStore.getCode());
				bill.setBags(returnStore.getTotal());
				bill.setSortOrder(returnStore.getCount());			
				returnStoreNameText.setText(returnStore.getCode());
				returnStoreNameText.setTextColor(getResources().getColor(R.color.text_dark));
				break;
			default:
				break;
			}
		
		
		
		
		}		
	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back asks for exit confirmation and goes no further; every other key is handed on.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmExit();
			Log.d("菜单返回键", "触发");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
