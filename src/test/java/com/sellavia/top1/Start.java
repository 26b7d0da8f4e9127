/*
 * Drives the app from its launcher under Robolectric and prints the visible text of each screen it
 * reaches. start boots the local back end, then hands every activity to show, which runs the main
 * looper for two seconds, prints the view tree through print, and follows any activity that screen
 * started until one starts nothing. The comma-separated tap list is walked in order. Each id is
 * looked up in the current screen, or in the remembered tab host when the screen lacks it. When a
 * screen is a tab host with visible tab content, its current tab's intent is built into an
 * activity here, since the shadowed TabHost starts none.
 */
package com.sellavia.top1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellavia.top1.common.GuideActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would: the back end's replacement on 127.0.0.1, then the launcher
 * (GuideActivity) under Robolectric, printing what each screen shows, and launching the current
 * tab's screen when a TabActivity shows its tab content (Robolectric's TabHost starts none). -Dtap=id,id,... taps those
 * views in turn, as a user would: in the screen shown, else in the tab host around it. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Backend.start();
		Activity screen = show(Robolectric.buildActivity(GuideActivity.class).setup().get());
		Activity host = null;
		for (String id : System.getProperty("tap", "").split(",")) {
			if (!id.isEmpty()) {
				System.out.println("> tap " + id);
				int viewId = screen.getResources().getIdentifier(id, "id", screen.getPackageName());
				// The host is used only after one has been seen, and only when the current screen
				// lacks the view. A tab-bar button, for example, lives in the host and not in the
				// tab's own screen.
				Activity tapped = screen.findViewById(viewId) == null && host != null ? host : screen;
				tapped.findViewById(viewId).performClick();
				screen = show(tapped);
				// After a tap, a visible tabcontent marks a tab host. It is remembered for later
				// taps, and its current tab's screen becomes the screen shown.
				if (screen instanceof TabActivity && screen.findViewById(android.R.id.tabcontent).isShown()) {
					host = screen;
					Intent tab = shadowOf(shadowOf(((TabActivity) host).getTabHost()).getCurrentTabSpec()).getContentAsIntent();
					screen = show(Robolectric.buildActivity(activityClass(tab), tab).setup().get());
				}
			}
		}
	}

	/** Lets the screen run for two seconds, prints it, and follows the screen it opens, if any. */
	private static Activity show(Activity screen) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		System.out.println("== " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
		Intent next = shadowOf(screen).getNextStartedActivity();
		// Following started activities recursively means a splash that starts home is printed and
		// then replaced by home. The activity returned is the last one in that chain.
		return next == null ? screen : show(Robolectric.buildActivity(activityClass(next), next).setup().get());
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			// The intent must name an explicit component. A class missing from the test classpath
			// is rethrown unchecked, so the run stops at that point.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void print(View view) {
		// A hidden or gone view is skipped with its whole subtree, so text inside a hidden
		// container never prints, even when its own views are visible.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
