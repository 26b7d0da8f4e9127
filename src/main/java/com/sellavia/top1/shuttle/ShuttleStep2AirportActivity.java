/*
 * Collects an airport transfer booking: a date, a start time, a city and area for each of two
 * rows, and an address, all written into one CarInfo through its setters. Choices made on other
 * screens come back through onActivityResult, keyed by request code. getFreeMiles() decides which
 * setter group each city, area or address lands in. The start day and time are stored with
 * setSeries and setModelName, and applyDuration reads them back to derive the end, so both must be
 * set before it runs. clearSelections empties every city, area and address slot at once.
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
import com.sellavia.top1.model.Voucher;

import java.util.Calendar;
import java.util.Date;

public class ShuttleStep2AirportActivity extends BaseActivity {

    Context context = this;
    protected TextView flightLabel;
    TextView terminalLabel;
    TextView cityLabel;
    TextView addressLabel;
    TextView addressDetailLabel;
    TextView timeLabel;
    TextView pickupTimeLabel;
    TextView pickupDateLabel;
    TextView pickupMonthLabel;
    TextView pickupWeekdayLabel;
    private Button nextButton;
    View pickupAddressHint;
    View pickupAddressView;
    /**
     * There are two city and area slots: the selected ones feed setYear, setMileage and setModel,
     * and the return ones feed setFuelLevel, setTransmissionType and setColor; onActivityResult
     * keeps each pair in step with its setters.
     */
    Notice selectedCity;
    Voucher selectedArea;
    Notice returnCity;
    Voucher returnArea;
    AddressPoint selectedAddress;
    /**
     * Created fresh in onCreate, so nothing carries over from an earlier booking.
     */
    CarInfo bookingInfo;
    protected Intent pendingIntent;
    protected Bundle pendingExtras;
    private RelativeLayout pickupLayout;
    private RelativeLayout pickupLayoutTop;
    private LinearLayout dateLayout;
    private LinearLayout terminalLayout;
    private LinearLayout cityLayout;
    private LinearLayout areaLayout;
    private RelativeLayout timeLayout;
    private LinearLayout addressLayout;
    private TextView dayLabel;
    private TextView monthLabel;
    private TextView weekdayLabel;
    protected final int stepNumber = 3;
    /**
     * All listeners are built in field initializers with this activity, before onCreate finds any
     * view.
     */
    private View.OnClickListener pickupTabClickListener = new AirportPickupTabClickListener(this);
    private View.OnClickListener dropOffTabClickListener = new AirportDropOffTabClickListener(this);
    private View.OnClickListener chooseAreaClickListener = new AirportChooseAreaClickListener(this);
    private View.OnClickListener getOnAreaClickListener = new AirportGetOnAreaClickListener(this);
    private View.OnClickListener addressFocusListener = new AirportAddressFocusListener(this);
    private View.OnClickListener flightFocusListener = new AirportFlightFocusListener(this);
    private View.OnClickListener searchAddressClickListener = new AirportSearchAddressClickListener(this);
    private View.OnClickListener calendarClickListener = new AirportCalendarClickListener(this);
    private View.OnClickListener timeClickListener = new AirportTimeClickListener(this);
    private View.OnClickListener nextClickListener = new AirportStep2NextListener(this);



    /**
     * Derives the end from the stored start plus duration hours: the day goes to setMake, the time
     * to setCarType and the hours to setAvailableCount. For example, a start at 22:30 with "2"
     * ends at 00:30, so setMake gets the following day. duration must be a decimal integer string,
     * or Integer.valueOf throws NumberFormatException.
     */
    final void applyDuration(String duration) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtils.parseDateTimeMinute(bookingInfo.getSeriesAndModelName()));
        cal.add(Calendar.HOUR, Integer.valueOf(duration));


        bookingInfo.setMake(DateUtils.formatDay(cal));
        bookingInfo.setCarType(DateUtils.formatTime(cal.getTime()));

        bookingInfo.setAvailableCount(Integer.valueOf(duration));
    }

    // Clears the chosen cities, areas and address and restores the hint texts
    void clearSelections() {
        selectedCity = null;
        selectedArea = null;
        bookingInfo.setYear(0);
        bookingInfo.setMileage(0);
        bookingInfo.setModel(null);
        terminalLabel.setText("选择您的城市区域");
        terminalLabel.setTextColor(getResources().getColor(R.color.title_color));
        returnCity = null;
        returnArea = null;
        bookingInfo.setFuelLevel(0);
        bookingInfo.setTransmissionType(0);
        bookingInfo.setColor(null);
        cityLabel.setText("选择您的城市区域");
        cityLabel.setTextColor(getResources().getColor(R.color.title_color));
        selectedAddress = null;
        // Both address slots are reset: fuelType goes to null here, trim is set to the empty
        // string further down, and all four coordinates go back to 0.
        bookingInfo.setFuelType(null);
        addressLabel.setText("搜索您的地址");
        addressDetailLabel.setText("");
        addressLabel.setTextColor(getResources().getColor(R.color.title_color));
        addressDetailLabel.setTextColor(getResources().getColor(R.color.title_color));
        bookingInfo.setMonthlyRate(Double.valueOf(0.0));
        bookingInfo.setExtraFee(Double.valueOf(0.0));
        bookingInfo.setTrim("");
        bookingInfo.setDailyRate(Double.valueOf(0.0));
        bookingInfo.setWeeklyRate(Double.valueOf(0.0));
    }

    /**
     * Returns a new listener built with this activity on every call.
     */
    DialogInterface.OnDismissListener createTimeDismissListener() {
        return new AirportTimeDismissListener(this);
    }

    /**
     * Only RESULT_OK results are used; a cancelled screen leaves every field and label as it was.
     * cityAreaText starts empty, so when getFreeMiles() is neither 1 nor 2 the chosen row's label
     * is set to an empty string.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String cityAreaText = "";
            switch (requestCode) {
                case 3:
                    // Request 3 carries the chosen date as a string. The start day is replaced but
                    // the stored start time is kept, and applyDuration then resets the duration to
                    // 2 hours from the new start.
                    Date selectedDate = DateUtils.parseDate(data.getStringExtra("selectedDate"));
                    dayLabel.setText(DateUtils.formatDayOfMonth(selectedDate));
                    monthLabel.setText(DateUtils.formatMonth(selectedDate));
                    weekdayLabel.setText(DateUtils.weekdayNameOfDate(selectedDate));
                    Calendar tomorrow = Calendar.getInstance();
                    tomorrow.setTime(selectedDate);
                    bookingInfo.setSeries(DateUtils.formatDay(tomorrow));
                    applyDuration("2");
                    break;
                case 14:
                    // Expects an "address" extra. For 接机 it is where the trip ends, stored
                    // through setFuelType, setMonthlyRate and setExtraFee; for 送机 (type 2) it is
                    // where the trip starts, stored through setTrim, setDailyRate and setWeeklyRate.
                    selectedAddress = (AddressPoint) data.getSerializableExtra("address");
                    addressLabel.setText(selectedAddress.getName());
                    addressDetailLabel.setText(selectedAddress.getAddress());
                    addressLabel.setTextColor(getResources().getColor(R.color.content));
                    addressDetailLabel.setTextColor(getResources().getColor(R.color.content));
                    if (bookingInfo.getFreeMiles() == 2) {
                        bookingInfo.setTrim(selectedAddress.getName());
                        bookingInfo.setDailyRate(selectedAddress.getLat());
                        bookingInfo.setWeeklyRate(selectedAddress.getLng());
                        break;
                    }
                    bookingInfo.setFuelType(selectedAddress.getName());
                    bookingInfo.setMonthlyRate(selectedAddress.getLat());
                    bookingInfo.setExtraFee(selectedAddress.getLng());
                    break;
                case 11:

                    // Request 11 fills the selected slot and empties the return slot for type 1,
                    // and does the reverse for type 2. Either way it clears the slot that request
                    // 12 fills for that type and puts cityLabel back to its hint, so that row has
                    // to be chosen again.
                    if (bookingInfo.getFreeMiles() == 1) {
                        selectedCity = (Notice) data.getSerializableExtra("city");
                        selectedArea = (Voucher) data.getSerializableExtra("area");
                        bookingInfo.setYear(selectedCity.getLevel());
                        bookingInfo.setMileage(selectedArea.getMaxValue());
                        // The label text is the city's getContent() and the area's getCode()
                        // joined by one space, and the same text is stored in the booking.
                        cityAreaText = selectedCity.getContent() + " " + selectedArea.getCode();
                        bookingInfo.setModel(cityAreaText);

                        returnCity = null;
                        returnArea = null;
                        bookingInfo.setFuelLevel(0);
                        bookingInfo.setTransmissionType(0);
                        bookingInfo.setColor(null);

                    } else if (bookingInfo.getFreeMiles() == 2) {
                        returnCity = (Notice) data.getSerializableExtra("city");
                        returnArea = (Voucher) data.getSerializableExtra("area");
                        bookingInfo.setFuelLevel(returnCity.getLevel());
                        bookingInfo.setTransmissionType(returnArea.getMaxValue());
                        cityAreaText = returnCity.getContent() + " " + returnArea.getCode();
                        bookingInfo.setColor(cityAreaText);

                        selectedCity = null;
                        selectedArea = null;
                        bookingInfo.setYear(0);
                        bookingInfo.setMileage(0);
                        bookingInfo.setModel(null);

                    }

                    terminalLabel.setText(cityAreaText);
                    terminalLabel.setTextColor(getResources().getColor(R.color.content));
                    cityLabel.setText("选择您的城市区域");
                    cityLabel.setTextColor(getResources().getColor(R.color.title_color));


                    break;
                case 12:

                    // Request 12 mirrors request 11 with the slots swapped and clears nothing, so
                    // it never undoes the terminal row.
                    if (bookingInfo.getFreeMiles() == 1) {
                        returnCity = (Notice) data.getSerializableExtra("city");
                        returnArea = (Voucher) data.getSerializableExtra("area");
                        bookingInfo.setFuelLevel(returnCity.getLevel());
                        bookingInfo.setTransmissionType(returnArea.getMaxValue());
                        cityAreaText = returnCity.getContent() + " " + returnArea.getCode();
                        bookingInfo.setColor(cityAreaText);
                    } else if (bookingInfo.getFreeMiles() == 2) {
                        selectedCity = (Notice) data.getSerializableExtra("city");
                        selectedArea = (Voucher) data.getSerializableExtra("area");
                        bookingInfo.setYear(selectedCity.getLevel());
                        bookingInfo.setMileage(selectedArea.getMaxValue());
                        cityAreaText = selectedCity.getContent() + " " + selectedArea.getCode();
                        bookingInfo.setModel(cityAreaText);
                    }

                    cityLabel.setText(cityAreaText);
                    cityLabel.setTextColor(getResources().getColor(R.color.content));


                // Request 12 has no break and runs into default, which only breaks.
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shuttle_step2_airport);

        TitleBarHelper.getInstance();
        TitleBarHelper.addActivity(this);
        this.setTopBar("接送机服务", true, false, true);

        bookingInfo = new CarInfo();

        pickupLayoutTop = (RelativeLayout) findViewById(R.id.pickupLayoutTop);
        pickupAddressHint = findViewById(R.id.pickupAddressHint);
        pickupLayout = (RelativeLayout) findViewById(R.id.pickupLayout);
        pickupAddressView = findViewById(R.id.pickupAddressView);
        pickupLayoutTop.setOnClickListener(pickupTabClickListener);
        pickupLayout.setOnClickListener(dropOffTabClickListener);
        dateLayout = (LinearLayout) findViewById(R.id.dateLayout);
        pickupTimeLabel = (TextView) findViewById(R.id.pickupTimeLabel);
        // The date row gets flightFocusListener, while calendarClickListener is attached to
        // timeLayout further down.
        dateLayout.setOnClickListener(flightFocusListener);
        terminalLayout = (LinearLayout) findViewById(R.id.terminalLayout);
        cityLayout = (LinearLayout) findViewById(R.id.cityLayout);
        areaLayout = (LinearLayout) findViewById(R.id.areaLayout);
        addressLayout = (LinearLayout) findViewById(R.id.addressLayout);



        terminalLayout.setOnClickListener(chooseAreaClickListener);
        cityLayout.setOnClickListener(getOnAreaClickListener);
        areaLayout.setOnClickListener(searchAddressClickListener);
        addressLayout.setOnClickListener(addressFocusListener);


        terminalLabel = (TextView) findViewById(R.id.terminalLabel);
        cityLabel = (TextView) findViewById(R.id.cityLabel);
        addressLabel = (TextView) findViewById(R.id.addressLabel);

        addressDetailLabel = (TextView) findViewById(R.id.addressDetailLabel);

        dayLabel = (TextView) findViewById(R.id.dayLabel);
        monthLabel = (TextView) findViewById(R.id.monthLabel);
        weekdayLabel = (TextView) findViewById(R.id.weekdayLabel);

        // The earliest start is four hours from now. Example: at 19:50 this gives 23:50; the
        // minute is past 45, so one more hour makes it 00:50 on the next day, and the day labels
        // show that next day.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.HOUR, 4);
        // Past :45 the time rounds to the next hour's :00, so the hour and date move on an hour.
        if (tomorrow.get(Calendar.MINUTE) > 45) {
            tomorrow.add(Calendar.HOUR, 1);
        }
        dayLabel.setText(DateUtils.formatDayOfMonth(tomorrow.getTime()));
        monthLabel.setText(DateUtils.formatMonth(tomorrow.getTime()));
        weekdayLabel.setText(DateUtils.weekdayNameOfDate(tomorrow.getTime()));

        // setSeries gets the day of the time after it has been moved on, so the stored day and the
        // day labels agree.
        bookingInfo.setSeries(DateUtils.formatDay(tomorrow));


        timeLayout = (RelativeLayout) findViewById(R.id.timeLayout);

        timeLayout.setOnClickListener(calendarClickListener);

        timeLabel = (TextView) this.findViewById(R.id.timeLabel);

        timeLabel.setOnClickListener(timeClickListener);


        // Minutes round up to the next quarter: 0 to 15 give :15, 16 to 30 give :30, 31 to 45 give
        // :45, and 46 to 59 give :00 of the hour already moved on above. So 17:00 shows as 17:15,
        // and the 00:50 example shows as 00:00.
        String minuteFormated = "";
        // getHours and getMinutes read the time in the default time zone, the same one
        // Calendar.getInstance used.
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

        // The default duration of 2 hours is applied only after setSeries and setModelName both
        // hold the start.
        applyDuration("2");
        terminalLayout = (LinearLayout) this.findViewById(R.id.terminalLayout);

        nextButton = (Button) findViewById(R.id.nextButton);
        nextButton.setOnClickListener(nextClickListener);

        flightLabel = (TextView) findViewById(R.id.flightLabel);
        pickupDateLabel = (TextView) findViewById(R.id.pickupDateLabel);
        pickupMonthLabel = (TextView) findViewById(R.id.pickupMonthLabel);
        pickupWeekdayLabel = (TextView) findViewById(R.id.pickupWeekdayLabel);



    }
}
