/*
 * Tests password login on MyTop1LoginActivity: where the screen is opened from, what a login
 * saves, and where the app goes next. A successful login finishes the screen and stores the
 * customer's id under "EncryptCustID" in the "Customer" preferences. savedId reads that value
 * back, and other test classes use it. logIn only types and taps, so tests then wait on
 * isFinishing or on a toast, since the server's answer arrives later. The "Type" extra picks what
 * follows: 1 and 2 continue a booking, and 3 only returns.
 */
package com.sellavia.top1.myTop1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.common.MainActivity;
import com.sellavia.top1.model.CarDetail;
import com.sellavia.top1.model.CarInfo;
import com.sellavia.top1.selfDrive.SelfDriveStep3Activity;
import com.sellavia.top1.shuttle.ShuttleStep4Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Login with a password, and where it returns to. */
@RunWith(RobolectricTestRunner.class)
public class MyTop1LoginTest {
	static final String SEED_ID = "6F1C2B9A0E5D4C7B8A3F2E1D0C9B8A71";

	@Before
	public void startBackend() throws Exception {
		Backend.start();
	}

	/**
	 * Answers "" when nothing is saved, so tests compare against "" after a failed login or a
	 * logout.
	 */
	static String savedId() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Customer", Context.MODE_PRIVATE)
				.getString("EncryptCustID", "");
	}

	/** Types the login and password and taps the login button. */
	static void logIn(MyTop1LoginActivity login, String name, String password) {
		((EditText) login.findViewById(R.id.username_input)).setText(name);
		((EditText) login.findViewById(R.id.password_input)).setText(password);
		// Only starts the login, so callers must wait for the screen to finish or for a toast.
		login.findViewById(R.id.login_submit_button).performClick();
	}

	/** The login screen, as the My Top1 tab opens it for a logged-out user. */
	static MyTop1LoginActivity loginScreenFromTheTab() {
		// Tapping the My tab while logged out starts the login screen, which is built here from
		// the started intent.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_my).performClick();
		return Robolectric.buildActivity(MyTop1LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup()
				.get();
	}

	@Test
	public void passwordLoginFromTheMemberTabSavesTheIdAndShowsTheTab() throws Exception {
		// Keeps the controller so the main activity can be paused and resumed after the login.
		// Resuming is what leads the tab to show the new profile.
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = app.get();
		main.findViewById(R.id.tab_my).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		MyTop1LoginActivity login = Robolectric.buildActivity(MyTop1LoginActivity.class, next).setup().get();

		logIn(login, "zhangwei@example.com", "123456");
		Backend.waitFor(login::isFinishing);

		assertEquals(SEED_ID, savedId());
		app.pause().resume();
		MyTop1Activity tab = Backend.openCurrentTab(main, MyTop1Activity.class);
		// The tab's profile field stays null until the logged-in customer's data has arrived.
		Backend.waitFor(() -> tab.profile != null);
		assertTrue(((TextView) tab.findViewById(R.id.customer_name)).getText().toString().contains("张伟"));
	}

	@Test
	public void theMemberTabLoggedOutOpensTheLoginScreenOnceAndShowsTheLoginOnReturn() throws Exception {
		// Built logged out, the tab starts the login screen during setup, and only once, since the
		// next started activity is null.
		ActivityController<MyTop1Activity> controller = Robolectric.buildActivity(MyTop1Activity.class).setup();
		MyTop1Activity tab = controller.get();
		Intent next = shadowOf(tab).getNextStartedActivity();
		assertEquals(MyTop1LoginActivity.class.getName(), next.getComponent().getClassName());
		assertNull(shadowOf(tab).getNextStartedActivity());

		MyTop1LoginActivity login = Robolectric.buildActivity(MyTop1LoginActivity.class, next).setup().get();
		logIn(login, "13800138000", "123456");
		Backend.waitFor(login::isFinishing);
		// Resuming after the login makes the tab show the customer now saved.
		controller.pause().resume();
		Backend.waitFor(() -> ((TextView) tab.findViewById(R.id.customer_name)).getText().toString().contains("张伟"));
	}

	@Test
	public void badLoginInputIsRefusedAndAWrongPasswordShowsTheServersMessage() throws Exception {
		MyTop1LoginActivity login = Robolectric.buildActivity(MyTop1LoginActivity.class).setup().get();
		// "1380013800" has ten digits, one short of a phone number, and "zhangwei@" has no domain.
		// Both are refused on the device with an immediate toast, so no wait is needed.
		logIn(login, "1380013800", "123456");
		assertEquals("需填写手机号或邮箱格式，请您重新输入！", ShadowToast.getTextOfLatestToast());
		logIn(login, "zhangwei@", "123456");
		assertEquals("需填写手机号或邮箱格式，请您重新输入！", ShadowToast.getTextOfLatestToast());

		// These two pass the format check and reach the server, so the tests wait for the server's
		// message. Neither saves an id, and the screen stays open.
		logIn(login, "13800138000", "654321");
		Backend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		logIn(login, "13900000000", "123456");
		Backend.waitFor(() -> "该帐号不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", savedId());
		assertTrue(!login.isFinishing());
	}

	/** Logs in on a login screen opened with these extras, as a booking or feedback screen opens it. */
	private static MyTop1LoginActivity logInFor(Intent request) throws Exception {
		// Clears the saved customer first, so savedId proves this particular login.
		RuntimeEnvironment.getApplication().getSharedPreferences("Customer", Context.MODE_PRIVATE).edit().clear()
				.commit();
		MyTop1LoginActivity login = Robolectric.buildActivity(MyTop1LoginActivity.class, request).setup().get();
		logIn(login, "13800138000", "123456");
		Backend.waitFor(login::isFinishing);
		return login;
	}

	@Test
	public void aLoginForABookingGoesOnToItsNextStepWithTheBill() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Type 1 with a self-drive bill continues to SelfDriveStep3Activity, carrying the bill
		// with the logged-in customer's id filled in.
		Intent selfDrive = new Intent(context, MyTop1LoginActivity.class).putExtra("Type", 1)
				.putExtra("SelfDriveBill", new CarDetail());
		Intent step3 = shadowOf(logInFor(selfDrive)).getNextStartedActivity();
		assertEquals(SelfDriveStep3Activity.class.getName(), step3.getComponent().getClassName());
		assertEquals(SEED_ID, ((CarDetail) step3.getSerializableExtra("SelfDriveBill")).getEncryptCustId());

		Intent shuttle = new Intent(context, MyTop1LoginActivity.class).putExtra("Type", 2)
				.putExtra("ShuttleBill", new CarInfo());
		Intent step4 = shadowOf(logInFor(shuttle)).getNextStartedActivity();
		assertEquals(ShuttleStep4Activity.class.getName(), step4.getComponent().getClassName());
		assertEquals(SEED_ID, ((CarInfo) step4.getSerializableExtra("ShuttleBill")).getEncryptCustId());

		// Type 3 starts no next screen and only saves the id.
		Intent feedback = new Intent(context, MyTop1LoginActivity.class).putExtra("Type", 3);
		assertNull(shadowOf(logInFor(feedback)).getNextStartedActivity());
		assertEquals(SEED_ID, savedId());
	}
}
