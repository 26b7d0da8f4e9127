/*
 * Tests the logged-in member tab (MyTop1Activity) and the screens it opens: profile counts and
 * avatar, member info, logout, and the electronic and discount coupon lists. loadedTab opens the
 * tab through MyTop1WeiboTest.memberTab and waits for the progress layout to go before any count
 * is read. sumOfRows renders every row of a coupon list and adds their counts, and that sum must
 * equal the count the tab shows for the same list. A new member's lists are checked for their
 * empty states.
 */
package com.sellavia.top1.myTop1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.cache.ImageLoader;
import com.sellavia.top1.cache.UserSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The member tab logged in, member info, logout, and the e-coupon and discount coupon lists. */
@RunWith(RobolectricTestRunner.class)
public class MyTop1MemberTest {
	@Rule
	public TemporaryFolder cache = new TemporaryFolder();

	@Before
	public void startBackend() throws Exception {
		Backend.start();
		// Each test gets an empty temporary folder as the image cache, and the rule deletes it
		// afterwards.
		ImageLoader.cacheDir = cache.getRoot().getPath() + "/";
	}

	/**
	 * Reads a view's text, so assertions can compare strings.
	 */
	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The member tab once its profile has loaded. */
	private static MyTop1Activity loadedTab(String encryptCustID) throws Exception {
		MyTop1Activity tab = MyTop1WeiboTest.memberTab(encryptCustID);
		// The progress layout goes once the profile has arrived, so the counts read after this are
		// the server's.
		Backend.waitFor(() -> tab.findViewById(R.id.progress_layout).getVisibility() == View.GONE);
		return tab;
	}

	@Test
	public void theMemberTabShowsTheProfileAndAvatarOpensMemberInfoAndLogsOut() throws Exception {
		// Saves an avatar URL and a social uid before the tab opens. The tab then loads the avatar
		// and keeps bus_share hidden.
		RuntimeEnvironment.getApplication().getSharedPreferences("Customer", Context.MODE_PRIVATE).edit()
				.putString("ImageUrl", MyTop1WeiboTest.AVATAR).putString("SocialUid", "wb-member").commit();
		// A copy of the seed customer, whose numbers no other test's orders have spent.
		MyTop1Activity tab = loadedTab(Backend.logInAsNewCustomer().getString("EnCustID"));
		assertTrue(text(tab, R.id.customer_name).contains("张伟"));
		assertEquals("3", text(tab, R.id.elec_coupon_count));
		assertEquals("2", text(tab, R.id.discount_coupon_count));
		assertEquals("0", text(tab, R.id.my_card_count));
		assertEquals("1200", text(tab, R.id.points_count));
		assertEquals("150.00", text(tab, R.id.balance_amount));
		ImageView avatar = tab.findViewById(R.id.avatar_img);
		// The avatar downloads asynchronously, so the test waits until the image view has a
		// drawable.
		Backend.waitFor(() -> avatar.getDrawable() != null);
		assertEquals(View.GONE, tab.findViewById(R.id.bus_share).getVisibility());

		tab.findViewById(R.id.memberinfo_line).performClick();
		MyTop1MemberInfoActivity info = Robolectric
				.buildActivity(MyTop1MemberInfoActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
		assertEquals("张伟 先生", text(info, R.id.name));
		assertEquals("zhangwei@example.com", text(info, R.id.avatar));
		assertEquals("13800138000", text(info, R.id.email_input));
		assertEquals("金卡会员", text(info, R.id.email));
		assertEquals("95", text(info, R.id.gender)); // SafetyDriveParameter
		assertEquals("98", text(info, R.id.followers)); // KeepWordParameter

		// Logout clears the saved id, starts the login screen, and sets UserSession.userId to
		// "自驾".
		tab.findViewById(R.id.logout).performClick();
		Intent login = shadowOf(tab).getNextStartedActivity();
		assertEquals(MyTop1LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("", MyTop1LoginTest.savedId());
		assertEquals("自驾", UserSession.userId);
	}

	/** The rows of a coupon list once loaded; answers the sum of their counts, after checking each row's name and expiry. */
	private static int sumOfRows(ListView list, int nameId, int countId, int expiryId) throws Exception {
		// The adapter is set only once the list has loaded.
		Backend.waitFor(() -> list.getAdapter() != null);
		int sum = 0;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build every row fresh, including rows that
			// would be off-screen.
			View row = list.getAdapter().getView(i, null, list);
			assertTrue(((TextView) row.findViewById(nameId)).getText().length() > 0);
			// The expiry must show its prefix followed by a year starting with 20.
			assertTrue(((TextView) row.findViewById(expiryId)).getText().toString().startsWith("有效期至：20"));
			// parseInt throws on a count that is not a number, which fails the test. Rows counting
			// 2 and 1 sum to 3, which must then match the tab's "3".
			sum += Integer.parseInt(((TextView) row.findViewById(countId)).getText().toString());
		}
		return sum;
	}

	@Test
	public void theCouponListsHoldWhatTheMemberTabCounts() throws Exception {
		MyTop1Activity tab = loadedTab(MyTop1LoginTest.SEED_ID);
		tab.findViewById(R.id.elec_coupon_line).performClick();
		MyTop1ElecCouponActivity elec = Robolectric
				.buildActivity(MyTop1ElecCouponActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
		ListView elecList = elec.findViewById(R.id.myLevelListView);
		assertEquals(text(tab, R.id.elec_coupon_count), String.valueOf(sumOfRows(elecList, R.id.label, R.id.value, R.id.hint)));
		// Requires at least one row, so an empty list cannot pass with a sum of 0.
		assertTrue(elecList.getAdapter().getCount() > 0);

		tab.findViewById(R.id.discount_coupon_line).performClick();
		MyTop1DiscountCouponActivity discount = Robolectric
				.buildActivity(MyTop1DiscountCouponActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
		ListView discountList = discount.findViewById(R.id.discount_order_list);
		assertEquals(text(tab, R.id.discount_coupon_count), String.valueOf(sumOfRows(discountList,
				R.id.hotel_petition_name_text, R.id.order_end_layout, R.id.order_end_time)));
		assertTrue(discountList.getAdapter().getCount() > 0);
	}

	@Test
	public void aNewMemberHasEmptyCouponLists() throws Exception {
		// Registers and logs in a new member, saving their id, which loadedTab reads back.
		MyTop1RegisterTest.newMember();
		MyTop1Activity tab = loadedTab(MyTop1LoginTest.savedId());
		assertEquals("0", text(tab, R.id.elec_coupon_count));
		tab.findViewById(R.id.elec_coupon_line).performClick();
		MyTop1ElecCouponActivity elec = Robolectric
				.buildActivity(MyTop1ElecCouponActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
		// An empty electronic-coupon list shows the elec_list_line view once loaded.
		Backend.waitFor(() -> elec.findViewById(R.id.elec_list_line).getVisibility() == View.VISIBLE);
		tab.findViewById(R.id.discount_coupon_line).performClick();
		MyTop1DiscountCouponActivity discount = Robolectric
				.buildActivity(MyTop1DiscountCouponActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
		// An empty discount list shows its empty layout and hides the list itself.
		Backend.waitFor(() -> discount.findViewById(R.id.empty_list_layout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, discount.findViewById(R.id.discount_order_list).getVisibility());
	}
}
