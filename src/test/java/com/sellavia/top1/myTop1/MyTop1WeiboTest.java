/*
 * Runs Weibo sign-in and binding through Platform, whose next sign-in account each test sets with
 * Platform.setSignInAccount, against the local backend. A uid the backend does not know sends the
 * login screen on to registration carrying that uid, after which the same sign-in logs the new
 * member in. Binding from the member tab attaches a uid to a logged-in member and loads its
 * avatar. Each uid is made unique with System.nanoTime so binds from earlier tests cannot match.
 * The Customer preferences are cleared to switch between members, and the Platform account is
 * reset after every test.
 */
package com.sellavia.top1.myTop1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.cache.ImageLoader;
import com.sellavia.top1.common.MainActivity;

import mobileservice.MobileService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Weibo login and bind through the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyTop1WeiboTest {
	/**
	 * The avatar is an image the local backend serves on its own port, so loading it needs no
	 * outside network.
	 */
	static final String AVATAR = "http://127.0.0.1:" + MobileService.port() + "/files/banner1.png";

	@Rule
	public TemporaryFolder cache = new TemporaryFolder();

	@Before
	public void startBackend() throws Exception {
		Backend.start();
		// Each test gets its own empty image cache, so the avatar is downloaded afresh rather than
		// found from an earlier test.
		ImageLoader.cacheDir = cache.getRoot().getPath() + "/";
	}

	@After
	public void signInCancelledAgain() {
		// Null leaves no sign-in account, so the next test starts with a cancelled sign-in, which
		// its first click relies on.
		Platform.setSignInAccount(null, null);
	}

	private static String prefs(String key) {
		// Answers "" for a missing key.
		return RuntimeEnvironment.getApplication().getSharedPreferences("Customer", Context.MODE_PRIVATE)
				.getString(key, "");
	}

	@Test
	public void weiboLoginOfANewAccountRegistersItThenLogsInWithIt() throws Exception {
		MyTop1LoginActivity login = MyTop1LoginTest.loginScreenFromTheTab();
		// No account is set yet, so the sign-in is cancelled: the screen stays and starts nothing.
		login.findViewById(R.id.sina_weibo_login_button).performClick();
		assertFalse(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());

		String uid = "wb" + System.nanoTime();
		Platform.setSignInAccount(uid, AVATAR);
		login.findViewById(R.id.sina_weibo_login_button).performClick();
		// The backend does not know this uid, so the login screen starts registration with the uid
		// in the UID extra.
		Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(uid, next.getStringExtra("UID"));
		MyTop1RegisterActivity register = Robolectric.buildActivity(MyTop1RegisterActivity.class, next).setup().get();
		MyTop1RegisterTest.fillIn(register, MyTop1RegisterTest.newPhone());
		register.findViewById(R.id.register_submit_button).performClick();
		Backend.waitFor(register::isFinishing);
		String registered = MyTop1LoginTest.savedId();
		assertNotEquals("", registered);

		// Logged out again, the same uid now belongs to the registered member, so the Weibo button
		// logs in without registering a second time.
		RuntimeEnvironment.getApplication().getSharedPreferences("Customer", Context.MODE_PRIVATE).edit().clear()
				.commit();
		MyTop1LoginActivity again = Robolectric.buildActivity(MyTop1LoginActivity.class).setup().get();
		again.findViewById(R.id.sina_weibo_login_button).performClick();
		Backend.waitFor(again::isFinishing);
		assertEquals(registered, MyTop1LoginTest.savedId());
		// The Weibo login also saves the uid under SocialUid.
		assertEquals(uid, prefs("SocialUid"));
	}

	/** The member tab of a logged-in customer, opened from the tab bar. */
	static MyTop1Activity memberTab(String encryptCustID) {
		// Saving EncryptCustID before MainActivity is built makes the member tab open for that
		// customer.
		RuntimeEnvironment.getApplication().getSharedPreferences("Customer", Context.MODE_PRIVATE).edit()
				.putString("EncryptCustID", encryptCustID).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_my).performClick();
		// openCurrentTab builds the activity the tab bar now shows and returns it as the given
		// class.
		return Backend.openCurrentTab(main, MyTop1Activity.class);
	}

	@Test
	public void bindOnTheMemberTabShowsTheAvatarAndLetsWeiboLogIn() throws Exception {
		MyTop1Activity tab = memberTab(MyTop1LoginTest.SEED_ID);
		View bind = tab.findViewById(R.id.bus_share);
		// The bind row shows while the seed member has no Weibo account bound and hides once a
		// bind succeeds.
		assertEquals(View.VISIBLE, bind.getVisibility());
		String uid = "wb" + System.nanoTime();
		Platform.setSignInAccount(uid, AVATAR);
		bind.performClick();
		Backend.waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, bind.getVisibility());
		ImageView avatar = tab.findViewById(R.id.avatar_img);
		// The avatar comes from the account's image URL and appears only after the download, hence
		// the wait.
		Backend.waitFor(() -> avatar.getDrawable() != null);

		RuntimeEnvironment.getApplication().getSharedPreferences("Customer", Context.MODE_PRIVATE).edit().clear()
				.commit();
		MyTop1LoginActivity login = Robolectric.buildActivity(MyTop1LoginActivity.class).setup().get();
		// The account is now bound and Platform still answers the same uid, so a logged-out Weibo
		// login finds the seed member.
		login.findViewById(R.id.sina_weibo_login_button).performClick();
		Backend.waitFor(login::isFinishing);
		assertEquals(MyTop1LoginTest.SEED_ID, MyTop1LoginTest.savedId());
	}

	@Test
	public void aWeiboAccountBoundToAnotherMemberIsRefused() throws Exception {
		String uid = "wb" + System.nanoTime();
		// Set once before either tab opens, the same account is offered to both binds.
		Platform.setSignInAccount(uid, AVATAR);
		MyTop1Activity first = memberTab(MyTop1LoginTest.SEED_ID);
		first.findViewById(R.id.bus_share).performClick();
		Backend.waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));

		// another member, registered on this device, tries the same Weibo account
		RuntimeEnvironment.getApplication().getSharedPreferences("Customer", Context.MODE_PRIVATE).edit().clear()
				.commit();
		// newMember registers and logs in a fresh member, whose saved id opens the second tab.
		MyTop1RegisterTest.newMember();
		MyTop1Activity second = memberTab(MyTop1LoginTest.savedId());
		second.findViewById(R.id.bus_share).performClick();
		Backend.waitFor(() -> "该微博账号已绑定其他会员".equals(ShadowToast.getTextOfLatestToast()));
	}
}
