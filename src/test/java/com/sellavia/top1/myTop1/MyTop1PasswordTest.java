/*
 * Drives the forgot-password and change-password screens against the local backend, then proves
 * the result by logging in on a fresh login screen. Most checks start from a member made by
 * MyTop1RegisterTest.newMember, whose password is abc_123 and whose id stays saved in the Customer
 * preferences. The helpers logIn and fillIn reuse the login and register tests' helpers. Every
 * server round trip is awaited with Backend.waitFor before the latest toast or the screen's
 * finishing state is read.
 */
package com.sellavia.top1.myTop1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Forgot password and change password. */
@RunWith(RobolectricTestRunner.class)
public class MyTop1PasswordTest {

	/**
	 * Every test talks to the backend, so it must be running before any screen is built.
	 */
	@Before
	public void startBackend() throws Exception {
		Backend.start();
	}

	private static void logOut() {
		// Clearing the Customer preferences drops EncryptCustID, the app's record of a login, so
		// screens built next act as for a logged-out user; commit writes at once, so the next
		// screen already sees the cleared store.
		RuntimeEnvironment.getApplication().getSharedPreferences("Customer", Context.MODE_PRIVATE).edit().clear()
				.commit();
	}

	/** Logs in on a fresh login screen and answers the server's message, or "" once logged in. */
	private static String logIn(String phone, String password) throws Exception {
		// A saved login makes the login screen finish as soon as it is built, as the register test
		// checks, so the preferences are cleared first.
		logOut();
		MyTop1LoginActivity login = Robolectric.buildActivity(MyTop1LoginActivity.class).setup().get();
		// Resetting the toasts keeps a message from an earlier step from ending the wait below too
		// early.
		ShadowToast.reset();
		MyTop1LoginTest.logIn(login, phone, password);
		// Either outcome ends the wait: the screen finishing means the server accepted the login,
		// a toast means it refused it.
		Backend.waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
		return login.isFinishing() ? "" : ShadowToast.getTextOfLatestToast();
	}

	/** Sends the SMS code on the forgot-password screen and types it back with a new password. */
	private static void fillIn(MyTop1ForgetPasswordActivity forget, String phone, String password) throws Exception {
		MyTop1RegisterTest.type(forget, R.id.tel_number, phone);
		forget.findViewById(R.id.checknumber_button).performClick();
		// codeResult stays null until the backend answers the SMS request; its message carries the
		// code, which the test types back as a user would read it.
		Backend.waitFor(() -> forget.codeResult != null);
		MyTop1RegisterTest.type(forget, R.id.checknumber, forget.codeResult.getMessage());
		MyTop1RegisterTest.type(forget, R.id.new_password, password);
		MyTop1RegisterTest.type(forget, R.id.new_password_confirm, password);
	}

	@Test
	public void forgotPasswordFromTheLoginScreenSetsANewOne() throws Exception {
		// newMember stays logged in after registering, hence the logOut before the login tab is
		// opened.
		String phone = MyTop1RegisterTest.newMember();
		logOut();
		MyTop1LoginActivity login = MyTop1LoginTest.loginScreenFromTheTab();
		login.findViewById(R.id.forget_password_button).performClick();
		// The button only starts an intent; the test builds the started screen from that intent
		// itself.
		MyTop1ForgetPasswordActivity forget = Robolectric
				.buildActivity(MyTop1ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

		fillIn(forget, phone, "new_pass1");
		forget.findViewById(R.id.submit_button).performClick();
		Backend.waitFor(forget::isFinishing);
		assertEquals("修改成功，请重新登陆！", ShadowToast.getTextOfLatestToast());
		// The password set at registration must now be refused and the new one accepted.
		assertEquals("密码错误", logIn(phone, "abc_123"));
		assertEquals("", logIn(phone, "new_pass1"));
	}

	@Test
	public void changePasswordFromTheMemberTab() throws Exception {
		String phone = MyTop1RegisterTest.newMember();
		// savedId is the id newMember left saved, so the tab opens for the member just registered.
		MyTop1Activity tab = MyTop1WeiboTest.memberTab(MyTop1LoginTest.savedId());
		tab.findViewById(R.id.password_line).performClick();
		MyTop1UpdatePasswordActivity update = Robolectric
				.buildActivity(MyTop1UpdatePasswordActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();

		// abc_123 is the password newMember registered with.
		MyTop1RegisterTest.type(update, R.id.old_login_password, "abc_123");
		MyTop1RegisterTest.type(update, R.id.new_login_password, "changed_2");
		MyTop1RegisterTest.type(update, R.id.confirm_login_password, "changed_2");
		update.findViewById(R.id.register_submit_button).performClick();
		Backend.waitFor(update::isFinishing);
		assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("", logIn(phone, "changed_2"));
	}

	@Test
	public void aWrongCodeAnUnknownPhoneAndAWrongOldPasswordAreRefused() throws Exception {
		// A number fresh from newPhone was never registered, so the code arrives but the reset is
		// refused.
		MyTop1ForgetPasswordActivity forget = Robolectric.buildActivity(MyTop1ForgetPasswordActivity.class).setup()
				.get();
		fillIn(forget, MyTop1RegisterTest.newPhone(), "new_pass1");
		// Overwriting the code with x lets the screen refuse it itself, with no server call, so
		// the toast is read at once.
		MyTop1RegisterTest.type(forget, R.id.checknumber, "x");
		forget.findViewById(R.id.submit_button).performClick();
		assertEquals("\r\n您输入的验证码与获取的验证码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
		// With the right code back the request reaches the server, which refuses the unregistered
		// phone and keeps the screen open.
		MyTop1RegisterTest.type(forget, R.id.checknumber, forget.codeResult.getMessage());
		forget.findViewById(R.id.submit_button).performClick();
		Backend.waitFor(() -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(forget.isFinishing());

		// Logs in as the seed member so the change-password screen has a customer to work for.
		RuntimeEnvironment.getApplication().getSharedPreferences("Customer", Context.MODE_PRIVATE).edit()
				.putString("EncryptCustID", MyTop1LoginTest.SEED_ID).commit();
		MyTop1UpdatePasswordActivity update = Robolectric.buildActivity(MyTop1UpdatePasswordActivity.class).setup()
				.get();
		MyTop1RegisterTest.type(update, R.id.old_login_password, "wrong1");
		MyTop1RegisterTest.type(update, R.id.new_login_password, "changed_2");
		// The confirmation differs from the new password, which the screen refuses before any
		// server call; only after it matches does the wrong old password reach the server.
		MyTop1RegisterTest.type(update, R.id.confirm_login_password, "changed_3");
		update.findViewById(R.id.register_submit_button).performClick();
		assertEquals("\r\n登陆密码与确认密码格式不一致", ShadowToast.getTextOfLatestToast());
		MyTop1RegisterTest.type(update, R.id.confirm_login_password, "changed_2");
		update.findViewById(R.id.register_submit_button).performClick();
		Backend.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(update.isFinishing());
	}
}
