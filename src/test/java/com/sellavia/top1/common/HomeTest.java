/*
 * Exercises the home screen and the behaviour several screens share, against the local back end
 * that is started before each test. Each test builds activities with Robolectric and drives them
 * with clicks, touch events or key presses. It then reads the outcome through shadows: started
 * activities and services, the latest dialog and toast, and the URL a web view loaded. Work done
 * off the main thread is awaited with Backend.waitFor, while idle only drains what is already
 * queued on the main looper. The daily version check is steered through two inputs: the last-check
 * time in shared preferences and the shadowed Wi-Fi state.
 */
package com.sellavia.top1.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.more.MoreActivity;
import com.sellavia.top1.more.UpdateService;
import com.sellavia.top1.selfDrive.SelfDriveStep1Activity;
import com.sellavia.top1.shuttle.ShuttleStep1Activity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The home screen and what every area shares: banners, the daily update check, the hotline, Back twice, web pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void startBackend() throws Exception {
		Backend.start();
	}

	private static void idle() {
		// Runs only the main-looper tasks that are already due. It does not wait for background
		// threads, which is why the server-backed steps use Backend.waitFor instead.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int backgroundOf(View view) {
		// Gives the resource id the background was inflated from, so the dot state can be compared
		// with R.drawable ids rather than with drawable objects.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** A finger drawn across the pager, from one fraction of its width to another. */
	private static void swipe(ViewPager pager, float from, float to) {
		// Sends a down event, five evenly spaced moves 10 ms apart, and an up event at 60 ms, all
		// at half the pager's height. From 0.8 to 0.1 on a pager 1000 pixels wide, x runs 800,
		// 660, 520, 380, 240, 100.
		long time = SystemClock.uptimeMillis();
		float y = pager.getHeight() / 2f, width = pager.getWidth();
		pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, width * from, y, 0));
		for (int i = 1; i <= 5; i++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE,
					width * (from + (to - from) * i / 5), y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, width * to, y, 0));
		idle();
	}

	@Test
	public void bannersScrollSwipeAndOpenTheirServerLink() throws Exception {
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = home.get();
		ViewPager pager = main.findViewById(R.id.Ad_Pager);
		LinearLayout dots = main.findViewById(R.id.dotLayout);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());
		// The banner links come from the server on another thread. Waiting for the first link
		// ensures the pages carry their links before one is clicked.
		Backend.waitFor(() -> main.firstLinkUrl != null);

		// The pager scrolls from item 0 to item 1 by itself. The dots are checked only after that,
		// so the focused dot must follow the current item.
		Backend.waitFor(() -> pager.getCurrentItem() == 1);
		assertEquals(R.drawable.dot_normal, backgroundOf(dots.getChildAt(0)));
		assertEquals(R.drawable.dot_focused, backgroundOf(dots.getChildAt(1)));

		// A leftward drag from 80% to 10% of the width pages forward exactly one item, from 1 to
		// 2.
		swipe(pager, 0.8f, 0.1f);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(R.drawable.dot_focused, backgroundOf(dots.getChildAt(2)));

		// Banner pages are tagged with their image URL, so this finds and clicks the third
		// banner's page.
		pager.findViewWithTag(main.bannerItems.get(2).getImageUrl()).performClick();
		Intent ad = shadowOf(main).getNextStartedActivity();
		assertEquals(main.thirdLinkUrl, ad.getStringExtra("URL"));
		AdViewActivity adView = Robolectric.buildActivity(AdViewActivity.class, ad).setup().get();
		WebView page = adView.findViewById(R.id.ad_webview);
		assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/files/activity3.html"));

		// Destroyed, the home screen stops the banner's scroll thread, which holds it.
		home.destroy();
		// The executor is read by field name through reflection, so renaming that field in
		// MainActivity makes this check fail.
		Field scroller = MainActivity.class.getDeclaredField("scheduledExecutorService");
		scroller.setAccessible(true);
		assertTrue(((ExecutorService) scroller.get(main)).isShutdown());
	}

	private static void setWifi(boolean connected) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	/** The home screen as it starts when the last daily check was yesterday. */
	private static MainActivity startHomeADayAfterTheLastCheck() {
		// A time 24 hours before now, in the format the home screen reads, so a day has passed
		// since the last check.
		String yesterday = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
		// The last-check time is written before the activity is built, so the activity sees it as
		// it starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("Customer", 0).edit()
				.putString("time", yesterday).commit();
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static AlertDialog waitForDialog() throws InterruptedException {
		// Both conditions are needed because the latest dialog may be an older one that is already
		// dismissed, such as the first offer when the second start is awaited.
		Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void theDailyCheckOnWifiOffersTheNewVersionAndLaterWaitsForTomorrow() throws Exception {
		setWifi(true);
		MainActivity main = startHomeADayAfterTheLastCheck();
		AlertDialog offer = waitForDialog();
		assertEquals("发现新版本:v2.2.0,建议立即更新", shadowOf(offer).getTitle().toString());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Accepting the offer starts UpdateService with the package URL rather than opening a
		// screen.
		Intent update = shadowOf(main).getNextStartedService();
		assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
		assertTrue(update.getStringExtra("down_url").endsWith("/files/top1-2.2.0.apk"));

		// The time is set back to yesterday, so this second start checks again and shows a new
		// offer; declining it must start no service.
		MainActivity nextDay = startHomeADayAfterTheLastCheck();
		offer = waitForDialog();
		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(offer.isShowing());
		assertNull(shadowOf(nextDay).getNextStartedService());

		// Started again the same day, the home screen asks no more.
		assertNoVersionCheck(Robolectric.buildActivity(MainActivity.class).setup().get());
	}

	/** The home screen started no version check: none runs for it, and none has answered it. */
	private static void assertNoVersionCheck(MainActivity main) {
		// Scans every live thread for a MainVersionCheckThread bound to this activity. Together
		// with a null updateInfo, this shows that no check is running and none has already
		// answered.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			assertFalse(thread instanceof MainVersionCheckThread && ((MainVersionCheckThread) thread).activity == main);
		}
		assertNull(main.updateInfo);
	}

	@Test
	public void theDailyCheckWaitsForWifi() throws Exception {
		// Both a disconnected Wi-Fi network here and a missing one below must keep the check from
		// running.
		setWifi(false);
		assertNoVersionCheck(startHomeADayAfterTheLastCheck());
		// A device without Wi-Fi has no Wi-Fi network info at all.
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		assertNoVersionCheck(startHomeADayAfterTheLastCheck());
	}

	@Test
	public void theServiceButtonsOfferTheHotlineAndCallIt() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.top_bar_service).performClick();
		AlertDialog hotline = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("电话支持", shadowOf(hotline).getTitle().toString());
		// The positive button places an ACTION_CALL straight away rather than opening the dialer.
		hotline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent call = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());

		// A URL extra is passed so that the web screen starts normally. Its top bar carries the
		// same service button, which must reach the same number.
		AdViewActivity screen = Robolectric.buildActivity(AdViewActivity.class,
				new Intent().putExtra("URL", "about:blank")).setup().get();
		screen.findViewById(R.id.top_bar_service).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("tel:4000000000", shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void backTwiceOnATabRootLeavesTheApp() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_more).performClick();
		// The shadowed TabHost starts no tab screens, so openCurrentTab builds the More screen
		// from the host's current tab.
		MoreActivity more = Backend.openCurrentTab(main, MoreActivity.class);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		// The first Back only shows a toast and leaves the screen open.
		more.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		idle();
		assertEquals("再按一次后退键退出.", ShadowToast.getTextOfLatestToast());
		assertFalse(more.isFinishing());

		// The second Back finishes both the tab screen and its host and kills the process.
		more.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(more.isFinishing());
		assertTrue(main.isFinishing());
		// ShadowProcess only records the kill, so the test JVM keeps running.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void webViewShowsItsPageOrLeavesWithoutOne() {
		WebViewActivity rules = Robolectric.buildActivity(WebViewActivity.class, new Intent()
				.putExtra("htmlUrl", "http://www.rental.example/MemberRules.html").putExtra("title", "会员注册协议"))
				.setup().get();
		assertEquals("会员注册协议", ((TextView) rules.findViewById(R.id.top_bar_title)).getText().toString());
		assertEquals("http://www.rental.example/MemberRules.html",
				shadowOf((WebView) rules.findViewById(R.id.web_view)).getLastLoadedUrl());
		// Keys other than Back, such as volume, go on to the system.
		assertFalse(rules.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertFalse(rules.isFinishing());

		// Built with no extras at all, the web screen shows an error toast and finishes itself;
		// idle lets the toast be posted first.
		WebViewActivity empty = Robolectric.buildActivity(WebViewActivity.class).setup().get();
		idle();
		assertEquals("传入参数有误", ShadowToast.getTextOfLatestToast());
		assertTrue(empty.isFinishing());
	}

	@Test
	public void mainInButtonsOpenSelfDriveAndShuttle() {
		MainInActivity home = Robolectric.buildActivity(MainInActivity.class).setup().get();
		// On MainInActivity the left and right buttons start the self-drive and shuttle first
		// steps as new activities, not as tabs.
		home.findViewById(R.id.leftBtn).performClick();
		assertEquals(SelfDriveStep1Activity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.rightBtn).performClick();
		assertEquals(ShuttleStep1Activity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
