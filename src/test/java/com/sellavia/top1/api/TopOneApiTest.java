package com.sellavia.top1.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sellavia.top1.Backend;
import com.sellavia.top1.model.MobileVCodeResult;
import com.sellavia.top1.model.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopOneApiTest {

	@Before
	public void startBackend() throws Exception {
		Backend.start();
	}

	@Test
	public void sendMobileVCodeGivesACodeForAPhoneOnly() {
		MobileVCodeResult sent = TopOneApi.sendMobileVCode("13800138000");
		assertTrue(sent.getMessage(), sent.getMessage().matches("\\d{6}"));
		assertEquals("", TopOneApi.sendMobileVCode("12345").getMessage());
	}

	@Test
	public void isExistsUpdateForAndroidComparesVersions() {
		Session older = TopOneApi.isExistsUpdateForAndroid("2.1.0");
		assertEquals(0, older.getLevel());
		assertTrue(older.isActive());
		assertEquals("2.2.0", older.getName());
		assertTrue(older.getPhone(), older.getPhone().endsWith("/files/top1-2.2.0.apk"));

		Session newest = TopOneApi.isExistsUpdateForAndroid("2.2.0");
		assertEquals(0, newest.getLevel());
		assertFalse(newest.isActive());

		Session unreadable = TopOneApi.isExistsUpdateForAndroid("latest");
		assertNotEquals(0, unreadable.getLevel());
		assertEquals("客户端版本号无效", unreadable.getToken());
	}

	@Test
	public void aWrongSignIsRefusedAndTheParserReportsIt() {
		System.setProperty("mobileservice.salt", "another salt");
		try {
			Session refused = TopOneApi.isExistsUpdateForAndroid("2.1.0");
			assertEquals(99, refused.getLevel());
			assertEquals("签名验证失败", refused.getToken());
			assertFalse(refused.isActive());
		} finally {
			System.clearProperty("mobileservice.salt");
		}
	}
}
