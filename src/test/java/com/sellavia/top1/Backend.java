/*
 * Test-side helpers that set up and steer the app around the back end's replacement. start and
 * logInAsNewCustomer prepare the server and a customer, waitFor pumps the main looper while
 * background threads finish, atLocalTime and inLocale change the global time zone or locale for
 * one block and then restore it, and openCurrentTab does TabHost's work of starting a tab's
 * screen. They change process-wide settings, so tests calling them at the same time would see each
 * other's changes.
 */
package com.sellavia.top1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;

import com.sellavia.top1.cache.DateUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import mobileservice.MobileService;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper, the host's part: starts the back end's replacement once, waits for the app's
 * background work, and launches the screen of a TabActivity's current tab (Robolectric's TabHost
 * keeps the tab's intent but starts nothing).
 */
public final class Backend {
	private Backend() {
	}

	public static void start() throws Exception {
		MobileService.start();
		System.setProperty("top1.service.url", MobileService.serviceUrl());
	}

	/** Runs the main looper until the condition holds, while the app's threads talk to the server. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Fifteen seconds of wall-clock time rather than looper time, since the work runs on real
		// threads.
		long deadline = System.currentTimeMillis() + 15000;
		while (true) {
			// Idling runs everything posted to the main looper, so callbacks that background
			// threads posted there take effect before the check.
			shadowOf(Looper.getMainLooper()).idle();
			// Checked after each idle, so at least one pass always runs even when the condition
			// already holds.
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out waiting for the app");
			}
			// Short sleeps give the background threads time to post more work.
			Thread.sleep(20);
		}
	}

	/**
	 * Runs the steps in a zone where it is now the given time (give or take the steps' own
	 * minutes): the default zone and DateUtils' shared formats, which the app and the back end
	 * read, are put back afterwards.
	 */
	public static <T> T atLocalTime(int hour, int minute, Callable<T> steps) throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// The offset is the wanted minute of the day minus the current UTC minute of the day,
		// times 60000. At 10:00 UTC, asking for 8:30 gives (510 - 600) × 60000 = -5400000 ms. The
		// difference stays within ±1439 minutes, so the int product fits, and SimpleTimeZone with
		// no daylight rule keeps the offset fixed.
		TimeZone there = new SimpleTimeZone((int) (hour * 60 + minute - System.currentTimeMillis() / 60000 % 1440) * 60000, "test");
		// DateUtils' formats carry their own zone, so changing the default zone alone would not
		// reach them. Each SimpleDateFormat field is found by its type and read with get(null), so
		// these fields must be static.
		Field[] fields = DateUtils.class.getDeclaredFields();
		try {
			TimeZone.setDefault(there);
			for (Field field : fields) {
				if (field.getType() == SimpleDateFormat.class) {
					field.setAccessible(true);
					((SimpleDateFormat) field.get(null)).setTimeZone(there);
				}
			}
			// An exception from the steps still goes through the finally block, so the zones are
			// restored either way.
			return steps.call();
		} finally {
			// Each format is set to the previous default zone, not to whatever zone that format
			// had before.
			TimeZone.setDefault(zone);
			for (Field field : fields) {
				if (field.getType() == SimpleDateFormat.class) {
					((SimpleDateFormat) field.get(null)).setTimeZone(zone);
				}
			}
		}
	}

	/** Runs the steps with the given default locale, which the app formats its numbers in, then puts it back. */
	public static <T> T inLocale(Locale locale, Callable<T> steps) throws Exception {
		// Locale.setDefault(Locale) also sets the format category, which String.format reads.
		Locale before = Locale.getDefault();
		Locale.setDefault(locale);
		try {
			return steps.call();
		} finally {
			Locale.setDefault(before);
		}
	}

	/** Launches the current tab's screen, as TabHost would, and hands it to the TabActivity. */
	public static <T extends Activity> T openCurrentTab(TabActivity host, Class<T> expected) {
		// Robolectric's shadows give the content intent of the current tab spec, which a real
		// TabHost would have started.
		Intent intent = shadowOf(shadowOf(host.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		// The tab's intent must name a component. A different class fails the test and reports the
		// class actually found.
		if (!expected.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("current tab opens " + intent.getComponent().getClassName());
		}
		// setup drives the screen through create, start and resume with the tab's intent.
		T screen = Robolectric.buildActivity(expected, intent).setup().get();
		// After this, the host's getCurrentActivity returns the new screen.
		shadowOf(host).setCurrentActivity(screen);
		return screen;
	}

	/** Logs in as a new customer with the seed customer's points, balance and coupons; gives the customer's record. */
	@SuppressWarnings("unchecked")
	public static JSONObject logInAsNewCustomer() throws Exception {
		// The server must be running before its static Data fields are read.
		start();
		Class<?> data = Class.forName("mobileservice.Data");
		java.lang.reflect.Field fixed = data.getDeclaredField("FIXED"), customers = data.getDeclaredField("customers");
		fixed.setAccessible(true);
		customers.setAccessible(true);
		// A JSON round trip copies the first seed customer, so the changes below leave FIXED
		// untouched.
		JSONObject customer = new JSONObject(((JSONObject) fixed.get(null)).getJSONArray("customers").getJSONObject(0).toString());
		// A random 32-character uppercase hex id, so every call makes a distinct customer.
		String id = java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase();
		customer.put("EnCustID", id);
		((Map<String, JSONObject>) customers.get(null)).put(id, customer);
		// Mode 0 is MODE_PRIVATE. commit writes synchronously, so the id is stored as soon as this
		// returns.
		RuntimeEnvironment.getApplication().getSharedPreferences("Customer", 0).edit().putString("EncryptCustID", id).commit();
		return customer;
	}
}
