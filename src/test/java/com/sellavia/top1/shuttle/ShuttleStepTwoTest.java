/*
 * Walks each of the shuttle tab's three entries (airport, point-to-point and day rent) through its
 * step 2 form up to the launch of step 3. Each test opens a form, fills it through the ShuttleFlow
 * helpers (chooseArea, searchAddress, pickOnWheel and tapForResult), and checks that every missing
 * choice is named by a toast in order. It then reads the CarInfo bill that step 3 receives. The
 * bill's getters are matched by value, since each form stores its fields in its own set of them.
 */
package com.sellavia.top1.shuttle;

import static com.sellavia.top1.shuttle.ShuttleFlow.chooseArea;
import static com.sellavia.top1.shuttle.ShuttleFlow.next;
import static com.sellavia.top1.shuttle.ShuttleFlow.pickOnWheel;
import static com.sellavia.top1.shuttle.ShuttleFlow.searchAddress;
import static com.sellavia.top1.shuttle.ShuttleFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.model.CarInfo;
import com.sellavia.top1.widget.CalendarPickerActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shuttle tab's three entries and their booking forms, each up to Step 3. */
@RunWith(RobolectricTestRunner.class)
public class ShuttleStepTwoTest {

	/**
	 * Fails unless the started intent targets ShuttleStep3Activity, and returns the CarInfo
	 * carried under "ShuttleBill".
	 */
	private static CarInfo billOf(Intent step3) {
		assertEquals(ShuttleStep3Activity.class.getName(), step3.getComponent().getClassName());
		return (CarInfo) step3.getSerializableExtra("ShuttleBill");
	}

	@Test
	public void theShuttleTabOpensTheAirportPointAndDayRentFormsEachStartingFourHoursOnAtTheNextQuarter() throws Exception {
		ShuttleStep1Activity tab = ShuttleFlow.openTab();
		// The block returns null because atLocalTime runs it as a value-returning call at the
		// faked time of 10:50.
		Backend.atLocalTime(10, 50, () -> { // four hours on is 14:50, whose next quarter is 15:00
			tab.findViewById(R.id.shuttleCityLayout).performClick();
			assertEquals("15:00", text(next(tab, ShuttleStep2AirportActivity.class), R.id.timeLabel));
			tab.findViewById(R.id.airportLayout).performClick();
			assertEquals("15:00", text(next(tab, ShuttleStep2PointActivity.class), R.id.shuttle_step_pointDateTimeText));
			tab.findViewById(R.id.dayRentLayout).performClick();
			assertEquals("15:00", text(next(tab, ShuttleStep2DayRentActivity.class), R.id.timeLabel));
			return null;
		});
	}

	@Test
	public void anAirportPickupWithAreasAddressFlightDateAndTimeGoesToStep3() throws Exception {
		ShuttleStep2AirportActivity form = next(clickedEntry(R.id.shuttleCityLayout), ShuttleStep2AirportActivity.class);
		// pickupLayoutTop switches the form to the pickup tab, which relabels the flight field as
		// 接机机场.
		form.findViewById(R.id.pickupLayoutTop).performClick();
		assertEquals("接机机场", text(form, R.id.flightLabel));
		chooseArea(form, R.id.terminalLayout, "上海", "浦东国际机场");
		assertEquals("上海 浦东国际机场", text(form, R.id.terminalLabel));
		chooseArea(form, R.id.cityLayout, "上海", "黄浦区");
		searchAddress(form, R.id.areaLayout, "人民", "人民广场");
		// The detail label joins the district with the address detail that the search returned.
		assertEquals("黄浦区人民大道", text(form, R.id.addressDetailLabel));
		((EditText) form.findViewById(R.id.pickupTimeLabel)).setText("MU5101");

		// Three days on falls inside the 45-day range that the type 3 calendar allows.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 3);
		String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
		Intent calendar = ShuttleFlow.tapForResult(form, R.id.timeLayout);
		assertEquals(CalendarPickerActivity.class.getName(), calendar.getComponent().getClassName());
		// timeLayout opens CalendarPickerActivity with type 3, the boarding-day calendar; its
		// result is fed straight back with receiveResult instead of running the picker.
		assertEquals(3, calendar.getIntExtra("type", 0));
		shadowOf(form).receiveResult(calendar, android.app.Activity.RESULT_OK, new Intent().putExtra("selectedDate", date));
		form.findViewById(R.id.timeLabel).performClick();
		// Wheel item 9 sets the hour to 09, while the minutes keep the form's default.
		pickOnWheel(R.id.hourTimeWheelView, 9);
		assertEquals("09:", text(form, R.id.timeLabel).substring(0, 3));

		form.findViewById(R.id.nextButton).performClick();
		CarInfo bill = billOf(shadowOf(form).getNextStartedActivity());
		assertEquals(1, bill.getLuggageCount());
		assertEquals(1, bill.getFreeMiles());
		// getSeriesAndModelName holds the chosen date and time, and getMakeAndCarType holds the
		// same date two hours later, so 09:xx becomes 11:xx.
		assertEquals(date + " " + text(form, R.id.timeLabel), bill.getSeriesAndModelName());
		assertEquals(date + " " + text(form, R.id.timeLabel).replace("09:", "11:"), bill.getMakeAndCarType());
		assertEquals(251, bill.getMileage());
		assertEquals(201, bill.getTransmissionType());
		// The picked address name lands in getFuelType and the typed flight number in
		// getPickupStore.
		assertEquals("人民广场", bill.getFuelType());
		assertEquals("MU5101", bill.getPickupStore());
	}

	@Test
	public void theAirportFormAsksForTheTabThenEachMissingChoice() throws Exception {
		ShuttleStep2AirportActivity form = next(clickedEntry(R.id.shuttleCityLayout), ShuttleStep2AirportActivity.class);
		// Before a tab is clicked, tapping the terminal starts no chooser.
		form.findViewById(R.id.terminalLayout).performClick();
		assertNull(shadowOf(form).getNextStartedActivity());

		form.findViewById(R.id.pickupLayout).performClick();
		form.findViewById(R.id.nextButton).performClick();
		assertEquals("请您选择出发区域！", ShadowToast.getTextOfLatestToast());
		chooseArea(form, R.id.terminalLayout, "北京", "首都机场T3航站楼");
		form.findViewById(R.id.areaLayout).performClick();
		// Asking for the address before a city area is set is refused at once, with no search
		// opened.
		assertEquals("请选择出发城市区域!", ShadowToast.getTextOfLatestToast());
		chooseArea(form, R.id.cityLayout, "北京", "朝阳区");
		form.findViewById(R.id.nextButton).performClick();
		assertEquals("请您搜索出发地址！", ShadowToast.getTextOfLatestToast());
		searchAddress(form, R.id.areaLayout, "国贸", "国贸大厦");
		form.findViewById(R.id.nextButton).performClick();
		CarInfo bill = billOf(shadowOf(form).getNextStartedActivity());
		// The pickupLayout tab gives 2 where pickupLayoutTop gave 1, and stores the address name
		// in getTrim instead of getFuelType.
		assertEquals(2, bill.getFreeMiles());
		assertEquals("国贸大厦", bill.getTrim());
		assertEquals(102, bill.getMileage());
		assertEquals(152, bill.getTransmissionType());
	}

	@Test
	public void aPointToPointTripWithWaitingHoursCitiesAndAddressesGoesToStep3() throws Exception {
		ShuttleStep2PointActivity form = next(clickedEntry(R.id.airportLayout), ShuttleStep2PointActivity.class);
		// The departure detail cannot be opened before the departure city is chosen.
		form.findViewById(R.id.shuttle_step_pointDepartureDetailLayout).performClick();
		assertEquals("请选择出发城市!", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.shuttle_step_pointDestinationCityLayout).performClick();
		form.findViewById(R.id.shuttle_step_pointCarGroupTextOutterLayout).performClick();
		// pickOnWheel picks item 2 on the hour wheel opened by the car-group layout.
		pickOnWheel(R.id.hourTimeWheelView, 2);
		// A null area means the chooser returns only the city.
		chooseArea(form, R.id.shuttle_step_pointDepartureAddressLayout, "上海", null);
		chooseArea(form, R.id.shuttle_step_pointDepartureDetailLayout, "杭州", null);
		form.findViewById(R.id.shuttle_step_pointSubmitButton).performClick();
		assertEquals("请您搜索出发地址！", ShadowToast.getTextOfLatestToast());
		searchAddress(form, R.id.shuttle_step_pointDestinationAddressLayout, "外滩", "外滩");
		searchAddress(form, R.id.shuttle_step_pointDectinationDetailLayout, "东站", "杭州东站");

		form.findViewById(R.id.shuttle_step_pointSubmitButton).performClick();
		// The departure address name goes to getTrim, the destination name to getFuelType and the
		// destination detail to getDrive.
		CarInfo bill = billOf(shadowOf(form).getNextStartedActivity());
		assertEquals(2, bill.getLuggageCount());
		assertEquals(2, bill.getPassengerCount());
		assertEquals(2.0, bill.getDeposit(), 0);
		assertEquals(2, bill.getYear());
		assertEquals(6, bill.getFuelLevel());
		assertEquals("外滩", bill.getTrim());
		assertEquals("杭州东站", bill.getFuelType());
		assertEquals("上城区天城路1号", bill.getDrive());
	}

	@Test
	public void aDayRentWithCityAddressTimeAndDurationGoesToStep3() throws Exception {
		ShuttleStep2DayRentActivity form = next(clickedEntry(R.id.dayRentLayout), ShuttleStep2DayRentActivity.class);
		// The address cannot be searched before the pickup city is set.
		form.findViewById(R.id.dayRentAddressLayout).performClick();
		assertEquals("请选择上车城市!", ShadowToast.getTextOfLatestToast());
		chooseArea(form, R.id.terminalLayout, "深圳", null);
		searchAddress(form, R.id.dayRentAddressLayout, "世界", "世界之窗");
		form.findViewById(R.id.timeLabel).performClick();
		// Hour item 9 and minute item 0 set the start time to 09:00.
		pickOnWheel(R.id.hourTimeWheelView, 9, R.id.minuteTimeWheelView, 0);
		form.findViewById(R.id.rentLayout).performClick();
		pickOnWheel(R.id.hourTimeWheelView, 99); // the wheel's last hour: from 09:00 up to 09:00 the next day
		assertEquals("24", text(form, R.id.durationLabel));
		form.findViewById(R.id.timeLabel).performClick();
		// Minute item 1 gives 09:15, so the minute wheel moves in quarter-hour steps.
		pickOnWheel(R.id.hourTimeWheelView, 9, R.id.minuteTimeWheelView, 1);
		assertEquals("09:15", text(form, R.id.timeLabel));
		form.findViewById(R.id.rentLayout).performClick();
		// Hour item 1 sets the duration to 10 hours.
		pickOnWheel(R.id.hourTimeWheelView, 1);
		assertEquals("10", text(form, R.id.durationLabel));

		form.findViewById(R.id.nextButton).performClick();
		CarInfo bill = billOf(shadowOf(form).getNextStartedActivity());
		assertEquals(3, bill.getLuggageCount());
		assertEquals(10, bill.getAvailableCount());
		// getSeries holds the date, and the end time 19:15 is the 09:15 start plus 10 hours.
		assertEquals(bill.getSeries() + " 19:15", bill.getMakeAndCarType());
		assertEquals(4, bill.getYear());
		assertEquals(4, bill.getFuelLevel());
		assertEquals("世界之窗", bill.getTrim());
		// For day rent the address name fills both getTrim and getFuelType.
		assertEquals("世界之窗", bill.getFuelType());
	}

	/**
	 * Opens a fresh shuttle tab and clicks one entry, so the caller can pick up the form it
	 * started.
	 */
	private static ShuttleStep1Activity clickedEntry(int entry) throws Exception {
		ShuttleStep1Activity tab = ShuttleFlow.openTab();
		tab.findViewById(entry).performClick();
		return tab;
	}
}
