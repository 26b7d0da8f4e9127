/*
 * Drives the shuttle area chooser and address search under Robolectric, both opened from the
 * airport pickup form, and checks what they list and what they hand back. Each picker is started
 * the same way: ShuttleFlow.tapForResult taps a form layout and returns the intent the form
 * started, the picker is built from that intent, Backend.waitFor holds until its lists have
 * loaded, and ShuttleFlow.returnResult passes its result back to the form. The form keeps each
 * returned choice, so the terminal and city area are picked before the address search is opened.
 */
package com.sellavia.top1.shuttle;

import static com.sellavia.top1.shuttle.ShuttleFlow.chooseArea;
import static com.sellavia.top1.shuttle.ShuttleFlow.next;
import static com.sellavia.top1.shuttle.ShuttleFlow.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.api.TopOneApi;
import com.sellavia.top1.model.AddressPoint;
import com.sellavia.top1.model.Notice;
import com.sellavia.top1.model.Voucher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The city and area chooser and the address search, opened from the booking forms. */
@RunWith(RobolectricTestRunner.class)
public class ShuttlePickersTest {

	/**
	 * Opens the shuttle tab, enters the airport form and clicks pickupLayoutTop; the form tests
	 * show that terminalLayout starts nothing until a pickup tab has been clicked, so callers need
	 * this click before tapping it.
	 */
	private static ShuttleStep2AirportActivity airportPickupForm() throws Exception {
		ShuttleStep1Activity tab = ShuttleFlow.openTab();
		tab.findViewById(R.id.shuttleCityLayout).performClick();
		ShuttleStep2AirportActivity form = next(tab, ShuttleStep2AirportActivity.class);
		form.findViewById(R.id.pickupLayoutTop).performClick();
		return form;
	}

	@Test
	public void theChooserPutsTheCurrentCityFirstFiltersByLetterAndGivesBackCityAndArea() throws Exception {
		// A fake GPS fix is stored as the last known location so the chooser has a current
		// position; the assertions below expect 上海 listed first from it.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.22);
		here.setLongitude(121.46);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		ShuttleStep2AirportActivity form = airportPickupForm();
		// The chooser is built from the very intent the form started, so it gets whatever extras
		// the form put on the request.
		Intent request = ShuttleFlow.tapForResult(form, R.id.terminalLayout);
		ShuttleChooseAreaActivity chooser = Robolectric.buildActivity(ShuttleChooseAreaActivity.class, request).setup().get();
		ListView districts = chooser.findViewById(R.id.citylst);
		// The district adapter is set only once the backend has answered, so reading it any
		// earlier would find null.
		Backend.waitFor(() -> districts.getAdapter() != null);
		// areaList holds Notice entries whose content is the city name, and the district list
		// holds Voucher entries whose code is the district name.
		assertEquals("上海", ((Notice) chooser.areaList.get(0)).getContent());
		assertEquals("浦东国际机场", ((Voucher) districts.getAdapter().getItem(0)).getCode());

		// Tapping the letter H in arelst narrows cityLst to a single city, which the count below
		// confirms.
		tapItem(chooser.findViewById(R.id.arelst), "H");
		ListView cities = chooser.findViewById(R.id.cityLst);
		assertEquals(1, cities.getAdapter().getCount());
		tapItem(cities, "杭州");
		// Picking a city reloads the districts asynchronously; waiting for a count of one makes
		// sure the tap below finds the new city's district.
		Backend.waitFor(() -> districts.getAdapter().getCount() == 1);
		tapItem(districts, "萧山国际机场");
		// Tapping a district finishes the chooser at once; the result carries the city as a Notice
		// under "city" and the district as a Voucher under "area", and the test checks one number
		// from each.
		assertTrue(chooser.isFinishing());
		Intent result = shadowOf(chooser).getResultIntent();
		assertEquals(6, ((Notice) result.getSerializableExtra("city")).getLevel());
		assertEquals(651, ((Voucher) result.getSerializableExtra("area")).getMaxValue());

		// The form must take this result before the second chooser is opened from cityLayout.
		ShuttleFlow.returnResult(form, request, chooser);
		request = ShuttleFlow.tapForResult(form, R.id.cityLayout);
		ShuttleChooseAreaActivity second = Robolectric.buildActivity(ShuttleChooseAreaActivity.class, request).setup().get();
		ListView offDistricts = second.findViewById(R.id.citylst);
		Backend.waitFor(() -> offDistricts.getAdapter() != null);
		// The second chooser lists two areas and still puts the current city first.
		assertEquals(2, second.areas.size());
		assertEquals("上海", ((Notice) second.areaList.get(0)).getContent());
		tapItem(second.findViewById(R.id.cityLst), "杭州");
		// Waiting for a non-null adapter is not enough here, since the old list already has one; a
		// first item with max value 601 shows the list has switched to the new city's districts.
		Backend.waitFor(() -> ((Voucher) offDistricts.getAdapter().getItem(0)).getMaxValue() == 601);
		tapItem(offDistricts, "西湖区");
		ShuttleFlow.returnResult(form, request, second);
		// The form's cityLabel joins the city and the district with a single space.
		assertEquals("杭州 西湖区", ShuttleFlow.text(form, R.id.cityLabel));
	}

	@Test
	public void theAddressSearchShowsCommonAndHistoryAddressesAndKeywordMatches() throws Exception {
		// Saves one pre-bill for a new customer, picked up at 外滩, at address 中山东一路18号 and latitude
		// 31.24, so the address search has a past address to list. The "C" check only asserts that
		// the save returned a name starting with C.
		JSONObject customer = Backend.logInAsNewCustomer();
		assertEquals("C", TopOneApi.saveChauffeurPreBill(1, 3, 1, customer.getString("EnCustID"), 2, 0, 2, 0,
				ShuttleFlow.inDays(2) + " 10:00", "", "外滩", "上海火车站", "中山东一路18号", "", 31.24, 121.49, 31.2494, 121.4557,
				0, "", 1, "张伟", "13800138000", 1, false, "", false, "", "", "", 1, 0.0, 0, 0, 0, "", 0).getName().substring(0, 1));
		ShuttleStep2AirportActivity form = airportPickupForm();
		// The terminal and the city area are chosen before areaLayout is tapped, because the form
		// refuses the address search until a city area is set.
		chooseArea(form, R.id.terminalLayout, "上海", "虹桥国际机场T2航站楼");
		chooseArea(form, R.id.cityLayout, "上海", "黄浦区");
		Intent request = ShuttleFlow.tapForResult(form, R.id.areaLayout);
		ShuttleSearchAddressActivity search = Robolectric.buildActivity(ShuttleSearchAddressActivity.class, request).setup().get();
		// cityList is loaded asynchronously, is visible on opening and holds three entries.
		Backend.waitFor(() -> search.cityList.getAdapter() != null);
		assertEquals(3, search.cityList.getAdapter().getCount());
		assertEquals(View.VISIBLE, search.cityList.getVisibility());

		// The third tab shows areaList with two past addresses, the first being the pre-bill saved
		// above.
		search.findViewById(R.id.third_tab_button).performClick();
		assertEquals(View.VISIBLE, search.areaList.getVisibility());
		assertEquals(2, search.areaList.getAdapter().getCount());
		assertEquals("中山东一路18号", ((AddressPoint) search.areaResults.get(0)).getAddress());

		// Typing a keyword fills suggestionList from the backend, so its adapter appears only
		// after the reply.
		search.searchInput.setText("上海");
		Backend.waitFor(() -> search.suggestionList.getAdapter() != null);
		assertEquals(View.VISIBLE, search.suggestionList.getVisibility());
		assertEquals(2, search.suggestionList.getAdapter().getCount());
		// The search button empties the input and removes the suggestion adapter rather than
		// leaving the old matches in place.
		search.findViewById(R.id.searchButton).performClick();
		assertEquals("", search.searchInput.getText().toString());
		assertNull(search.suggestionList.getAdapter());

		// After tapping 外滩 on the third tab, the form's bookingInfo holds that name in getFuelType
		// and the pre-bill's latitude 31.24 in getMonthlyRate.
		search.findViewById(R.id.third_tab_button).performClick();
		tapItem(search.areaList, "外滩");
		ShuttleFlow.returnResult(form, request, search);
		assertEquals("外滩", form.bookingInfo.getFuelType());
		assertEquals(31.24, form.bookingInfo.getMonthlyRate(), 0);
	}
}
