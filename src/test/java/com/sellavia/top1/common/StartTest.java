/*
 * Checks the launch path from GuideActivity to MainActivity, and the tab bar of the home screen.
 * On a first run the guide pages lead to home; on a later run the splash does. The "Tips"
 * preferences choose the path through two values: isFirstIn and the stored version. afterSplash
 * advances the main looper by two seconds so the splash's delayed start fires, then takes the
 * intent it started. Each tab's screen is opened with Backend.openCurrentTab. The member tab is
 * the exception: for a user with no stored login it starts the login screen instead.
 */
package com.sellavia.top1.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.more.MoreActivity;
import com.sellavia.top1.myTop1.MyTop1LoginActivity;
import com.sellavia.top1.selfDrive.SelfDriveStep1Activity;
import com.sellavia.top1.shuttle.ShuttleStep1Activity;
import com.sellavia.top1.widget.GuideScrollLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (guide, splash, home) and the tabs, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void startBackend() throws Exception {
		Backend.start();
	}

	private static Intent afterSplash(GuideActivity guide) {
		// Returns null if the splash waits longer than two seconds of looper time before starting
		// home.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return shadowOf(guide).getNextStartedActivity();
	}

	@Test
	public void firstRunShowsTheGuideAndItsButtonSavesTipsThenOpensHome() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		GuideScrollLayout pages = guide.findViewById(R.id.scrollLayout);
		// The guide lays out five pages, each a child of the scroll layout.
		assertEquals(5, pages.getChildCount());

		// The button both updates the preferences checked below and starts home after the splash
		// delay.
		guide.findViewById(R.id.guide_experience).performClick();

		Context context = RuntimeEnvironment.getApplication();
		assertFalse(context.getSharedPreferences("Tips", 0).getBoolean("isFirstIn", true));
		// The stored version must equal the app's, 2.1.0, for the splash path to be taken later.
		assertEquals("2.1.0", context.getSharedPreferences("Tips", 0).getString("version", ""));
		Intent home = afterSplash(guide);
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
	}

	@Test
	public void aReturningUserGetsTheSplashThenHome() {
		// Both keys are set before the launcher is built, so it skips the guide and shows the
		// splash layout, welcom_layout.
		RuntimeEnvironment.getApplication().getSharedPreferences("Tips", 0).edit()
				.putBoolean("isFirstIn", false).putString("version", "2.1.0").commit();
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		assertNotNull(guide.findViewById(R.id.welcom_layout));
		assertEquals(MainActivity.class.getName(), afterSplash(guide).getComponent().getClassName());
	}

	@Test
	public void theTabsOpenTheirScreensAndMyTop1AsksALoggedOutUserToLogIn() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		// On the home screen leftBtn selects the self-drive tab, whose screen is then opened from
		// the host.
		main.findViewById(R.id.leftBtn).performClick();
		assertNotNull(Backend.openCurrentTab(main, SelfDriveStep1Activity.class));

		main.findViewById(R.id.tab_shuttle).performClick();
		assertNotNull(Backend.openCurrentTab(main, ShuttleStep1Activity.class));

		main.findViewById(R.id.tab_more).performClick();
		assertNotNull(Backend.openCurrentTab(main, MoreActivity.class));

		// Nothing stored a login in this test, so the member tab starts the login screen rather
		// than showing its own.
		main.findViewById(R.id.tab_my).performClick();
		assertEquals(MyTop1LoginActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
