/*
 * Collects a day-rent booking made up of one city, one address, a start date and time, and a
 * duration in hours, writing each choice into one CarInfo. There is no trip type here: the single
 * city goes into both city setter groups and the single address into both address setter groups.
 * Results from the date, address and city screens come back through onActivityResult by request
 * code. applyDuration derives the end from the stored start and shows the duration, so the start
 * and durationLabel must be in place before it runs.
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

public class ShuttleStep2DayRentActivity extends BaseActivity {

    Context context = this;
    TextView timeLabel;
    private Button nextButton;
    CarInfo bookingInfo;
    protected final int stepNumber = 3;
    protected Intent pendingIntent;
    protected Bundle pendingExtras;
    private LinearLayout cityLayout;
    private LinearLayout areaLayout;
    private RelativeLayout timeLayout;
    private LinearLayout rentLayout;
    private TextView dayLabel;
    private TextView monthLabel;
    private TextView weekdayLabel;
    TextView durationLabel;
    private LinearLayout dateLayout;
    /**
     * pickupAddress and returnAddress hold the same address once request 13 has come back.
     */
    AddressPoint pickupAddress;
    private AddressPoint returnAddress;
    Notice selectedCity;
    private Notice returnCity;
    private TextView cityLabel;
    private TextView addressLabel;
    TextView addressDetailLabel;
    private View.OnClickListener chooseAreaClickListener = new DayRentChooseAreaClickListener(this);
    private View.OnClickListener searchAddressClickListener = new DayRentSearchAddressClickListener(this);
    private View.OnClickListener calendarClickListener = new DayRentCalendarClickListener(this);
    private View.OnClickListener timeClickListener = new DayRentTimeClickListener(this);
    private View.OnClickListener durationDialogClickListener = new DayRentDurationDialogClickListener(this);
    private View.OnClickListener nextClickListener = new DayRentNextClickListener(this);

    /**
     * Shows the duration, then adds that many hours to the stored start, storing the end day with
     * setMake, the end time with setCarType and the hours with setAvailableCount. With the default
     * "09", Integer.valueOf gives 9, so a start at 18:00 ends at 03:00 on the next day. It writes
     * to durationLabel, so it can run only after that view has been found.
     */
    final void applyDuration(String duration) {
        durationLabel.setText(duration);
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtils.parseDateTimeMinute(bookingInfo.getSeriesAndModelName()));
        cal.add(Calendar.HOUR, Integer.valueOf(duration));


        bookingInfo.setMake(DateUtils.formatDay(cal));
        bookingInfo.setCarType(DateUtils.formatTime(cal.getTime()));

        bookingInfo.setAvailableCount(Integer.valueOf(duration));
    }

    /**
     * Both factory methods return a new listener built with this activity on every call.
     */
    DialogInterface.OnDismissListener createTimeDismissListener() {
        return new DayRentTimeDismissListener(this);
    }

    DialogInterface.OnDismissListener createDurationDismissListener() {
        return new DayRentDurationDismissListener(this);
    }

    /**
     * Only RESULT_OK results change anything; request codes 3, 13 and 11 carry the date, the
     * address and the city, and any other code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    Date selectedDate = DateUtils.parseDate(data.getStringExtra("selectedDate"));
                    dayLabel.setText(DateUtils.formatDayOfMonth(selectedDate));
                    monthLabel.setText(DateUtils.formatMonth(selectedDate));
                    weekdayLabel.setText(DateUtils.weekdayNameOfDate(selectedDate));
                    Calendar tomorrow = Calendar.getInstance();
                    tomorrow.setTime(selectedDate);
                    // A new date replaces the start day, keeps the start time and resets the
                    // duration to 09, replacing any duration chosen earlier.
                    bookingInfo.setSeries(DateUtils.formatDay(tomorrow));

                    applyDuration("09");

                    break;
                case 13:
                    pickupAddress = (AddressPoint) data.getSerializableExtra("address");
                    bookingInfo.setTrim(pickupAddress.getName());
                    addressLabel.setText(pickupAddress.getName());
                    addressDetailLabel.setText(pickupAddress.getAddress());
                    addressLabel.setTextColor(getResources().getColor(R.color.content));
                    addressDetailLabel.setTextColor(getResources().getColor(R.color.content));
                    // The same "address" extra is read a second time, so both address setter
                    // groups get the same name and coordinates.
                    returnAddress = (AddressPoint) data.getSerializableExtra("address");
                    bookingInfo.setFuelType(returnAddress.getName());

                    bookingInfo.setDailyRate(pickupAddress.getLat());
                    bookingInfo.setWeeklyRate(pickupAddress.getLng());

                    bookingInfo.setMonthlyRate(returnAddress.getLat());
                    bookingInfo.setExtraFee(returnAddress.getLng());

                    break;
                case 11:
                    String modelName = "";
                    selectedCity = (Notice) data.getSerializableExtra("city");
                    // Both city slots get the same "city" extra. With no area here, setMileage and
                    // setTransmissionType are set to 0, and the city's getContent() goes to both
                    // setModel and setColor.
                    returnCity = (Notice) data.getSerializableExtra("city");
                    bookingInfo.setYear(selectedCity.getLevel());
                    bookingInfo.setMileage(0);

                    bookingInfo.setFuelLevel(selectedCity.getLevel());
                    bookingInfo.setTransmissionType(0);
                    modelName = selectedCity.getContent();
                    bookingInfo.setModel(modelName);
                    cityLabel.setText(modelName);
                    cityLabel.setTextColor(getResources().getColor(R.color.content));


                    bookingInfo.setColor(modelName);


                    break;


                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shuttle_step2_dayrent);

        TitleBarHelper.getInstance();
        TitleBarHelper.addActivity(this);
        this.setTopBar("日租接送服务", true, false, true);


        bookingInfo = new CarInfo();


        // The city row and its label use the terminalLayout and terminalLabel ids.
        cityLayout = (LinearLayout) findViewById(R.id.terminalLayout);

        areaLayout = (LinearLayout) findViewById(R.id.dayRentAddressLayout);
        dateLayout = (LinearLayout) findViewById(R.id.dayRentDateLayout);


        cityLayout.setOnClickListener(chooseAreaClickListener);

        areaLayout.setOnClickListener(searchAddressClickListener);


        cityLabel = (TextView) findViewById(R.id.terminalLabel);
        addressLabel = (TextView) findViewById(R.id.dayRentAddressLabel);

        addressDetailLabel = (TextView) findViewById(R.id.dayRentAddressDetailLabel);

        dayLabel = (TextView) findViewById(R.id.dayLabel);
        monthLabel = (TextView) findViewById(R.id.monthLabel);
        weekdayLabel = (TextView) findViewById(R.id.weekdayLabel);


        // The start is four hours from now and moves on an hour past :45: at 21:50 this gives
        // 02:50 on the next day, which is shown below as 02:00.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.HOUR, 4);
        // Past :45 the time rounds to the next hour's :00, so the hour and date move on an hour.
        if (tomorrow.get(Calendar.MINUTE) > 45) {
            tomorrow.add(Calendar.HOUR, 1);
        }
        dayLabel.setText(DateUtils.formatDayOfMonth(tomorrow.getTime()));
        monthLabel.setText(DateUtils.formatMonth(tomorrow.getTime()));
        weekdayLabel.setText(DateUtils.weekdayNameOfDate(tomorrow.getTime()));

        bookingInfo.setSeries(DateUtils.formatDay(tomorrow));


        timeLayout = (RelativeLayout) findViewById(R.id.timeLayout);

        timeLayout.setOnClickListener(calendarClickListener);

        timeLabel = (TextView) this.findViewById(R.id.timeLabel);

        timeLabel.setOnClickListener(timeClickListener);


        // Rounds the minute up to the next quarter; 0 gives :15, and 46 to 59 give :00 of the hour
        // already moved on.
        String minuteFormated = "";
        int hour = tomorrow.getTime().getHours();
        int minute = tomorrow.getTime().getMinutes();
        if (minute >= 0 && minute <= 15) {
            minuteFormated = "15";
        } else if (minute > 15 && minute <= 30) {
            minuteFormated = "30";
        } else if (minute > 30 && minute <= 45) {
            minuteFormated = "45";
        } else if (minute > 45 && minute <= 59) {
            minuteFormated = "00";
        }

        String newTime = String.format("%02d", hour) + ":" + minuteFormated;
        timeLabel.setText(newTime);
        bookingInfo.setModelName(newTime);

        cityLayout = (LinearLayout) this.findViewById(R.id.terminalLayout);


        rentLayout = (LinearLayout) findViewById(R.id.rentLayout);
        rentLayout.setOnClickListener(durationDialogClickListener);
        durationLabel = (TextView) findViewById(R.id.durationLabel);
        // The default 9-hour duration is applied only after durationLabel has been found on the
        // line above and the start day and time have been stored.
        applyDuration("09");


        nextButton = (Button) findViewById(R.id.nextButton);
        nextButton.setOnClickListener(nextClickListener);


    }
}
