/*
 * Registers new members through the register screen against the local backend and offers helpers
 * the other tests build on: newPhone for unused numbers, type for text fields, fillIn for the
 * whole form and newMember for a registered, logged-in member with the password abc_123. fillIn
 * asks for an SMS code and waits for the backend's answer before typing it back, so the backend
 * must be up first. The tests cover the agreement link, a registration that saves the member's id,
 * and the refusals of an empty form, a wrong code and a known phone.
 */
package com.sellavia.top1.myTop1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.common.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register with an SMS code, the agreement and the member-rules page. */
@RunWith(RobolectricTestRunner.class)
public class MyTop1RegisterTest {
	/**
	 * Counts numbers handed out in this JVM so two calls in the same millisecond still differ;
	 * being static, it keeps counting across tests.
	 */
	private static int phones;

	@Before
	public void startBackend() throws Exception {
		Backend.start();
	}

	/** A phone number no test has used yet. */
	static String newPhone() {
		// 137, then the last four digits of the millisecond clock, then the counter padded to
		// four: with the clock ending 4821 on the second call this gives 13748210002. Past 9999
		// calls the counter takes five digits and the number grows longer.
		return String.format("137%04d%04d", System.currentTimeMillis() % 10000, ++phones);
	}

	/**
	 * Sets the text directly; the id must belong to an EditText or the cast fails.
	 */
	static void type(android.app.Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Fills the form as a user would: name, man, phone, the SMS code sent to it, password, agreement. */
	static void fillIn(MyTop1RegisterActivity register, String phone) throws Exception {
		type(register, R.id.name, "李雷");
		// This tap is the sex choice; without it submit is refused with the sex error, as the
		// empty-form test shows.
		register.findViewById(R.id.first_layout).performClick();
		type(register, R.id.email_input, phone);
		register.findViewById(R.id.code_verify_button).performClick();
		// codeResult stays null until the backend answers the code request; its message is the
		// code that was sent.
		Backend.waitFor(() -> register.codeResult != null);
		type(register, R.id.code_input, register.codeResult.getMessage());
		type(register, R.id.register_password_input, "abc_123");
		type(register, R.id.confirm_password_input, "abc_123");
		// Without the agreement ticked submit is refused, as the empty-form test checks.
		register.findViewById(R.id.agreement_reminder).performClick();
	}

	/** Registers a new member through the register screen, which logs it in; answers its phone. */
	static String newMember() throws Exception {
		String phone = newPhone();
		// Built without an intent, the screen registers an ordinary member with no Weibo UID
		// attached.
		MyTop1RegisterActivity register = Robolectric.buildActivity(MyTop1RegisterActivity.class).setup().get();
		fillIn(register, phone);
		register.findViewById(R.id.register_submit_button).performClick();
		// The screen finishes only once the server accepted the registration, leaving the member's
		// id saved and so logged in.
		Backend.waitFor(register::isFinishing);
		return phone;
	}

	@Test
	public void registerFromTheLoginScreenWithTheSmsCodeLogsIn() throws Exception {
		MyTop1LoginActivity login = MyTop1LoginTest.loginScreenFromTheTab();
		login.findViewById(R.id.register_button).performClick();
		MyTop1RegisterActivity register = Robolectric
				.buildActivity(MyTop1RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

		// The link starts WebViewActivity; the test builds that screen to read the URL its WebView
		// last loaded.
		register.findViewById(R.id.agreement_link).performClick();
		Intent rules = shadowOf(register).getNextStartedActivity();
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, rules).setup().get();
		assertEquals("http://www.rental.example/MemberRules.html",
				shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

		String phone = newPhone();
		fillIn(register, phone);
		// Once a code has been sent the code button stays disabled.
		assertFalse(register.findViewById(R.id.code_verify_button).isEnabled());
		register.findViewById(R.id.register_submit_button).performClick();
		Backend.waitFor(register::isFinishing);
		assertEquals("注册成功，请重新登陆！", ShadowToast.getTextOfLatestToast());
		assertNotEquals("", MyTop1LoginTest.savedId());

		// A login screen built while an id is saved finishes at once, proving the registration
		// logged the member in.
		MyTop1LoginActivity again = Robolectric.buildActivity(MyTop1LoginActivity.class).setup().get();
		assertTrue(again.isFinishing());
	}

	@Test
	public void aWrongSmsCodeMissingChoicesAndAKnownPhoneAreRefused() throws Exception {
		MyTop1RegisterActivity register = Robolectric.buildActivity(MyTop1RegisterActivity.class).setup().get();
		// An empty form yields one toast holding every error rather than only the first.
		register.findViewById(R.id.register_submit_button).performClick();
		String errors = ShadowToast.getTextOfLatestToast();
		assertTrue(errors, errors.contains("请选择性别") && errors.contains("请点击免费获取验证码")
				&& errors.contains("请确认您已阅读并同意"));

		// 13800138000 is a number the backend already knows; its code still arrives, so only the
		// final submit is refused.
		fillIn(register, "13800138000");
		// Prefixing x makes the typed code differ from the sent one; the screen compares them
		// itself, so the toast is there at once.
		type(register, R.id.code_input, "x" + register.codeResult.getMessage());
		register.findViewById(R.id.register_submit_button).performClick();
		assertEquals("\r\n您输入的验证码与获取的验证码不一致，请重新输入", ShadowToast.getTextOfLatestToast());

		type(register, R.id.code_input, register.codeResult.getMessage());
		register.findViewById(R.id.register_submit_button).performClick();
		Backend.waitFor(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(register.isFinishing());
		// savedId answers "" when nothing is saved, so the refused registration left no login
		// behind.
		assertEquals("", MyTop1LoginTest.savedId());
	}
}
