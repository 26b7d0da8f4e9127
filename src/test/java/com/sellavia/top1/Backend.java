package com.sellavia.top1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import mobileservice.MobileService;

/** Test helper: starts the back end's replacement once and waits for the app's background work. */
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
}
