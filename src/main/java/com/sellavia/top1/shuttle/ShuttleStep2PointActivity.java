/*
 * Collects the point-to-point shuttle booking inputs into one CarInfo bill: departure and
 * destination cities, pickup and drop-off addresses, pickup date and time, and car group. onCreate
 * binds the views and creates the bill. It sets a default pickup moment four hours ahead and
 * attaches click listeners that are held in fields, each built with this activity as its argument.
 * Choices come back through onActivityResult, keyed by request code, which writes each one both to
 * the views and to CarInfo setters. Fields without a private modifier, including the bill and
 * several text views, are visible to the listener and dismiss-listener classes of this package.
 */
package com.sellavia.top1.shuttle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.DateUtils;
import com.sellavia.top1.common.TitleBarHelper;
import com.sellavia.top1.common.BaseActivity;
import com.sellavia.top1.model.AddressPoint;
import com.sellavia.top1.model.CarInfo;
import com.sellavia.top1.model.Notice;

import java.util.Calendar;
import java.util.Date;

public class ShuttleStep2PointActivity extends BaseActivity {
	
	protected final int stepNumber = 3;
	protected Bundle savedBundle;
	protected Intent launchIntent;
	
	/**
	 * Built in onCreate and filled field by field. year and model hold the departure city level
	 * and name, and trim, dailyRate and weeklyRate hold the pickup point name, latitude and
	 * longitude. fuelLevel and color hold the destination city level and name, and fuelType,
	 * monthlyRate and extraFee hold the drop-off point name, latitude and longitude. series holds
	 * the date and modelName the HH:mm time.
	 */
	CarInfo shuttleBill;
	
	Notice departureCity;
	Notice destinationCity;

	AddressPoint departureAddress;
	AddressPoint destinationAddress;
	
	LinearLayout extraOptionsLayout;
	
	Context context = this;
	
	private RelativeLayout departureCityLayout;
	private RelativeLayout destinationCityLayout;
	
	View departureCityDivider;
	View destinationCityDivider;
	
	private LinearLayout departureAddressLayout;
	private LinearLayout destinationAddressLayout;
	
	private LinearLayout destinationRow;
	
	private LinearLayout departureDetailLayout;
	private LinearLayout destinationDetailLayout;
	
	private LinearLayout pickupRow;
	
	private TextView departureCityText;
	private TextView destinationCityText;
	private TextView departureHintText;
	TextView departureDetailText;
	private TextView destinationHintText;
	TextView destinationDetailText;
	
	private TextView dateText;
	private TextView weekdayText;
	private TextView timeText;
	
	private RelativeLayout pickupTimeLayout;
	TextView pickupTimeText;
	
	private LinearLayout carGroupLayout;
	TextView carGroupText;
	
	private Button submitButton;
	
	// factories for the dialog dismiss listeners
	static DialogInterface.OnDismissListener createTimeDismissListener(ShuttleStep2PointActivity activity) {
		// Returns a new listener on every call, bound to the given activity rather than shared.
		return new PointTimeDismissListener(activity);
	}

	/**
	 * Like createTimeDismissListener, each call builds a separate listener for the given activity.
	 */
	static DialogInterface.OnDismissListener createWaitHoursDismissListener(ShuttleStep2PointActivity activity) {
		return new PointWaitHoursDismissListener(activity);
	}
	
	// handle framework events
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, leaving the bill and views as they were. Each
		// handled case reads its extra from data, so an OK result is expected to carry it.
		if (resultCode == RESULT_OK) {
			// update interface
			switch (requestCode) {
			// select city of departure
			case 11:
				// Request code 11 returns a Notice under "city". Its level and content go into
				// year and model, and mileage is reset to 0.
				departureCity = (Notice) data.getSerializableExtra("city");
				shuttleBill.setYear(departureCity.getLevel());
				shuttleBill.setMileage(0);
				String departureCityName = departureCity.getContent();
				shuttleBill.setModel(departureCityName);
				departureCityText.setText(departureCityName);
				departureCityText
						.setTextColor(getResources().getColor(R.color.black));
				// A new city invalidates any pickup address chosen before it. The hint is restored
				// in gray, the detail line is emptied, and the stored point name and coordinates
				// are cleared below.
				departureHintText.setText("搜索您的出发地址");
				departureDetailText.setText("");
				departureHintText
						.setTextColor(getResources().getColor(R.color.gray));
				shuttleBill.setTrim(""); // null pick place name
				// set pickup point latitude and longitude
				shuttleBill.setDailyRate(0.0);
				shuttleBill.setWeeklyRate(0.0);
				break;
			case 12:
				// Mirrors case 11 for the destination: the level goes to fuelLevel, the name to
				// color, and transmissionType is reset to 0. The drop-off name and coordinates are
				// then cleared so an address from the previous city is not kept.
				destinationCity = (Notice) data
						.getSerializableExtra("city");
				// set return point city level
				shuttleBill.setFuelLevel(destinationCity.getLevel());
				// initialize return point
				shuttleBill.setTransmissionType(0);
				String destinationCityName = destinationCity.getContent();
				shuttleBill.setColor(destinationCityName);
				destinationCityText.setText(destinationCityName);
				destinationCityText
						.setTextColor(getResources().getColor(R.color.black));
				destinationHintText.setText("搜索您的送达地址");
				destinationDetailText.setText("");
				destinationHintText
						.setTextColor(getResources().getColor(R.color.gray));
				shuttleBill.setFuelType(""); // null return point name
				// set return point latitude and longitude
				shuttleBill.setMonthlyRate(0.0);
				shuttleBill.setExtraFee(0.0);
				break;
				// select pick up point
			case 13:
				// The chosen address fills both text lines in black and sets trim, dailyRate and
				// weeklyRate, the same fields case 11 clears.
				departureAddress = (AddressPoint) data
						.getSerializableExtra("address");
				shuttleBill.setTrim(departureAddress.getName());
				departureHintText.setText(departureAddress.getName());
				departureDetailText.setText(departureAddress.getAddress());
				departureHintText
						.setTextColor(getResources().getColor(R.color.black));
				departureDetailText
						.setTextColor(getResources().getColor(R.color.black));
				// set pick up point latitude and longitude
				shuttleBill.setDailyRate(departureAddress.getLat());
				shuttleBill.setWeeklyRate(departureAddress.getLng());
				break;
				// select return point
			case 14:
				// Same as case 13 for the destination, filling fuelType, monthlyRate and extraFee,
				// the fields case 12 clears.
				destinationAddress = (AddressPoint) data
						.getSerializableExtra("address");
				// set return point info
				shuttleBill.setFuelType(destinationAddress.getName());
				destinationHintText.setText(destinationAddress.getName());
				destinationDetailText.setText(destinationAddress.getAddress());
				destinationHintText
						.setTextColor(getResources().getColor(R.color.black));
				destinationDetailText
						.setTextColor(getResources().getColor(R.color.black));
				// set return point latitude and longitude
				shuttleBill.setMonthlyRate(destinationAddress.getLat());
				shuttleBill.setExtraFee(destinationAddress.getLng());
				break;
			case 3:// 选择日期和时间
				// The selectedDate string is parsed by DateUtils, and the three date views and the
				// bill's series are refreshed from it. The pickup time text and modelName are left
				// unchanged here.
				Date date = DateUtils.parseDate(data
						.getStringExtra("selectedDate"));
				dateText.setText(DateUtils.formatDayOfMonth(date));
				weekdayText.setText(DateUtils.formatMonth(date));
				timeText.setText(DateUtils.weekdayNameOfDate(date));
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				shuttleBill.setSeries(DateUtils.formatDay(calendar));
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_shuttle_step_point);
		TitleBarHelper.getInstance();
		TitleBarHelper.addActivity(this);
		
		super.setTopBar("接送服务",true,false,true);
		
		// A fresh bill on each creation; every later write in this class goes to this instance.
		shuttleBill = new CarInfo();
		
		departureCityLayout = (RelativeLayout) findViewById(R.id.shuttle_step_pointDepartureCityLayout);
		departureCityDivider = findViewById(R.id.shuttle_step_pointDepartureCityDivider);
		destinationCityLayout = (RelativeLayout) findViewById(R.id.shuttle_step_pointDestinationCityLayout);
		destinationCityDivider = findViewById(R.id.shuttle_step_pointDestinationCityDivider);

		departureCityLayout.setOnClickListener(departureCityClickListener);
		destinationCityLayout
				.setOnClickListener(destinationCityClickListener);

		departureAddressLayout = (LinearLayout) findViewById(R.id.shuttle_step_pointDepartureAddressLayout);
		destinationAddressLayout = (LinearLayout) findViewById(R.id.shuttle_step_pointDestinationAddressLayout);
		destinationRow = (LinearLayout) findViewById(R.id.shuttle_step_pointDestinationRow);
		departureDetailLayout = (LinearLayout) findViewById(R.id.shuttle_step_pointDepartureDetailLayout);
		destinationDetailLayout = (LinearLayout) findViewById(R.id.shuttle_step_pointDectinationDetailLayout);
		pickupRow = (LinearLayout) findViewById(R.id.shuttle_step_pointTimeRow);

		departureAddressLayout
				.setOnClickListener(departureAddressClickListener);
		departureDetailLayout
				.setOnClickListener(departureDetailClickListener);
		
		destinationAddressLayout
				.setOnClickListener(destinationAddressClickListener);
		destinationDetailLayout
				.setOnClickListener(destinationDetailClickListener);

		departureCityText = (TextView) findViewById(R.id.shuttle_step_pointDepartureCityText);
		destinationCityText = (TextView) findViewById(R.id.shuttle_step_pointDestinationCityText);

		departureHintText = (TextView) findViewById(R.id.shuttle_step_pointDepartureHintText);
		departureDetailText = (TextView) findViewById(R.id.shuttle_step_pointDepartureDetailText);
		
		destinationHintText = (TextView) findViewById(R.id.shuttle_step_pointDestinationHintText);
		destinationDetailText = (TextView) findViewById(R.id.shuttle_step_pointDestinationDetailText);
		
		// initialize pickup date, weekday and time
		dateText = (TextView) findViewById(R.id.shuttle_step_pointDateText);
		weekdayText = (TextView) findViewById(R.id.shuttle_step_pointWeekdayText);
		timeText = (TextView) findViewById(R.id.shuttle_step_pointTimeText);
		// The default pickup moment is now plus four hours, and this one calendar drives both the
		// date views and the time text. So the extra hour added past :45 also moves the date
		// across midnight: 19:50 becomes 23:50, then 00:50 on the next day, shown as 00:00.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.HOUR,4);
		// Past :45 the time rounds to the next hour's :00, so the hour and date move on an hour.
		if (calendar.get(Calendar.MINUTE) > 45) {
			calendar.add(Calendar.HOUR, 1);
		}
		dateText.setText(DateUtils.formatDayOfMonth(calendar.getTime()));
		weekdayText.setText(DateUtils.formatMonth(calendar.getTime()));
		timeText.setText(DateUtils.weekdayNameOfDate(calendar.getTime()));
		shuttleBill.setSeries(DateUtils.formatDay(calendar));

		pickupTimeLayout = (RelativeLayout) findViewById(R.id.shuttle_step_pointDateLayout);
		pickupTimeLayout.setOnClickListener(pickupTimeClickListener);
		pickupTimeText= (TextView) findViewById(R.id.shuttle_step_pointDateTimeText);
		pickupTimeText.setOnClickListener(pickupTimeTextClickListener);
		// calculate time
		String minute = "";
		// Date.getHours and getMinutes read the instant in the default time zone, the same zone
		// Calendar.getInstance used.
		int hour = calendar.getTime().getHours();
		int min = calendar.getTime().getMinutes();
		// Minutes round up to the next quarter: 0 to 15 give 15, 16 to 30 give 30, 31 to 45 give
		// 45, and 46 to 59 give 00 with the hour already bumped. For example, 09:20 now becomes
		// 13:20 and is shown as 13:30.
		if (min >= 0 && min <= 15) {
			minute = "15";
		} else if (min > 15 && min <= 30) {
			minute = "30";
		} else if (min > 30 && min <= 45) {
			minute = "45";
		} else if (min > 45 && min <= 59) {
			minute = "00";
		}
		// %02d pads the hour, so 9 becomes "09". The same text is shown and stored as modelName.
		String time = String.format("%02d", hour) + ":" + minute;
		pickupTimeText.setText(time);
		shuttleBill.setModelName(time);
		departureAddressLayout = (LinearLayout) findViewById(R.id.shuttle_step_pointDepartureAddressLayout);
		
		extraOptionsLayout = (LinearLayout) findViewById(R.id.shuttle_step_pointExtraOptionsLayout);
		
		carGroupLayout = (LinearLayout) findViewById(R.id.shuttle_step_pointCarGroupTextOutterLayout);
		carGroupLayout.setOnClickListener(carGroupClickListener);
		carGroupText =  (TextView) findViewById(R.id.shuttle_step_pointCarGroupMandatoryText);
		submitButton = (Button) findViewById(R.id.shuttle_step_pointSubmitButton);
		submitButton.setOnClickListener(pointNextClickListener);
	}

	/**
	 * Field initializers run while the activity is constructed, before onCreate. Each listener
	 * therefore exists and already holds this activity when onCreate attaches it. Which listener
	 * serves which view is set only by the attach calls in onCreate.
	 */
	private View.OnClickListener departureCityClickListener = new PointSingleTripClickListener(
			this);

	private View.OnClickListener destinationCityClickListener = new PointWaitClickListener(
			this);

	private View.OnClickListener carGroupClickListener = new PointWaitHoursClickListener(
			this);
	
	private View.OnClickListener departureAddressClickListener = new PointChooseAreaClickListener(
			this);

	private View.OnClickListener departureDetailClickListener = new PointGetOnAreaClickListener(
			this);

	private View.OnClickListener destinationAddressClickListener = new PointDepartureAddressClickListener(
			this);

	private View.OnClickListener destinationDetailClickListener = new PointDestinationAddressClickListener(
			this);

	private View.OnClickListener pickupTimeClickListener = new ShuttleCalendarClickListener(
			this);
	
	private View.OnClickListener pickupTimeTextClickListener = new PointTimeClickListener(
			this);
	
	/**
	 * Attached to the submit button. Through the activity it can reach the bill assembled on this
	 * screen.
	 */
	private View.OnClickListener pointNextClickListener = new PointNextClickListener(this);
	
}
