package com.sellavia.top1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import mobileservice.MobileService;

import org.robolectric.Robolectric;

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
		long deadline = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out waiting for the app");
			}
			Thread.sleep(20);
		}
	}

	/** Launches the current tab's screen, as TabHost would, and hands it to the TabActivity. */
	public static <T extends Activity> T openCurrentTab(TabActivity host, Class<T> expected) {
		Intent intent = shadowOf(shadowOf(host.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		if (!expected.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("current tab opens " + intent.getComponent().getClassName());
		}
		T screen = Robolectric.buildActivity(expected, intent).setup().get();
		shadowOf(host).setCurrentActivity(screen);
		return screen;
	}
}
