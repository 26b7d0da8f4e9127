/*
 * Covers the More tab's actions against the local back end. External storage is reported as
 * mounted before each test, so the app can write files. Each test reaches the tab through the home
 * screen in openMore and clicks a row. It then reads the outcome from a dialog, toast, started
 * intent, notification or file. clickForDialog compares with the dialog present before the click,
 * so neither an earlier dialog nor a check's progress dialog counts as the answer. Server
 * behaviour is varied in-process, by editing the server's fixed data through reflection and by the
 * mobileservice.salt property, and each change is undone in a finally block.
 */
package com.sellavia.top1.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavia.top1.Backend;
import com.sellavia.top1.R;
import com.sellavia.top1.common.MainActivity;
import com.sellavia.top1.myTop1.MyTop1LoginActivity;

import java.io.File;
import java.lang.reflect.Field;

import mobileservice.MobileService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The More tab: share, update check and download, feedback, clearing the cache and About. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
	/**
	 * Stored as the logged-in customer's ID before the feedback submission that the server
	 * accepts.
	 */
	private static final String SEED_CUSTOMER = "6F1C2B9A0E5D4C7B8A3F2E1D0C9B8A71";

	@Before
	public void startBackend() throws Exception {
		Backend.start();
		// A device with its SD card in: the share picture, the cache and the update package live there.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static MoreActivity openMore() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_more).performClick();
		return Backend.openCurrentTab(main, MoreActivity.class);
	}

	private static AlertDialog clickForDialog(MoreActivity more, int id) throws InterruptedException {
		// The dialog present before the click is kept, so the wait below ends only on a new,
		// non-progress dialog.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		more.findViewById(id).performClick();
		// A check first shows its progress dialog (an AlertDialog too): wait for the answer's dialog.
		Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void clickButton(AlertDialog dialog, int which) {
		// idle runs the work the button posted, so its toast, started service or dismissal can be
		// observed.
		dialog.getButton(which).performClick();
		idle();
	}

	@Test
	public void moreShowsTheVersionAndSharesTheTextWithThePicture() throws Exception {
		MoreActivity more = openMore();
		assertEquals("v2.1.0", ((TextView) more.findViewById(R.id.top1_version)).getText().toString());
		// The share picture is written in the background. The wait ends only when the file exists
		// with content, since the share intent below points at that file.
		Backend.waitFor(() -> MoreActivity.picPath != null && new File(MoreActivity.picPath).length() > 0);

		more.findViewById(R.id.more_share).performClick();
		// Sharing starts a chooser, so the ACTION_SEND intent is read from the chooser's
		// EXTRA_INTENT.
		Intent send = shadowOf(more).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(more.getString(R.string.app_share_text)));
		assertEquals(Uri.fromFile(new File(MoreActivity.picPath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void checkUpdateOffersTheNewVersionAndTheServiceDownloadsIt() throws Exception {
		MoreActivity more = openMore();
		AlertDialog offer = clickForDialog(more, R.id.more_checkupdate);
		assertEquals("发现新版本:v2.2.0,建议立即更新", shadowOf(offer).getTitle().toString());
		clickButton(offer, DialogInterface.BUTTON_POSITIVE);
		Intent update = shadowOf(more).getNextStartedService();

		// The service is only created here. onStartCommand is called directly below so that its
		// return value can be checked.
		UpdateService service = Robolectric.buildService(UpdateService.class, update).create().get();
		// Killed during the download, the service is started again with this intent, not with none.
		assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(update, 0, 1));
		NotificationManager notifications = (NotificationManager) more.getSystemService(Context.NOTIFICATION_SERVICE);
		// The progress and finished notifications both use id 0, so the second read sees the first
		// one replaced.
		Notification progress = shadowOf(notifications).getNotification(0);
		assertEquals(R.layout.download_progress, progress.contentView.getLayoutId());
		Backend.waitFor(() -> shadowOf(service).isStoppedBySelf());
		Notification install = shadowOf(notifications).getNotification(0);
		assertEquals("下载成功，点击安装", install.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// 239 is the byte length of the package the back end serves, as written to
		// ApkStorage.apkFile.
		assertEquals(239, ApkStorage.apkFile.length());
	}

	/** Sets the version the server offers (its data.json "update"), and gives the one it replaces. */
	private static String setServerNewestVersion(String version) throws Exception {
		// FIXED is the JSON the in-process server answers from, so changing its "update" object
		// changes every later answer until it is restored.
		Field fixed = Class.forName("mobileservice.Data").getDeclaredField("FIXED");
		fixed.setAccessible(true);
		JSONObject update = ((JSONObject) fixed.get(null)).getJSONObject("update");
		String replaced = update.getString("version");
		update.put("version", version);
		return replaced;
	}

	@Test
	public void checkUpdateSaysLatestOrTheServersRefusal() throws Exception {
		MoreActivity more = openMore();
		// Offering the installed version, 2.1.0, makes the check report that the app is up to
		// date; the replaced value is put back in finally.
		String newest = setServerNewestVersion("2.1.0");
		try {
			more.findViewById(R.id.more_checkupdate).performClick();
			Backend.waitFor(() -> "此版本为最新版".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			setServerNewestVersion(newest);
		}

		// While this property is set, the server's signature no longer matches what the app
		// checks, so the app shows its signature-failure toast.
		System.setProperty("mobileservice.salt", "another salt");
		try {
			more.findViewById(R.id.more_checkupdate).performClick();
			Backend.waitFor(() -> "签名验证失败".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			System.clearProperty("mobileservice.salt");
		}
	}

	@Test
	public void aFailedDownloadSaysSo() throws Exception {
		Intent update = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class)
				.putExtra("app_name", "用车B计划").putExtra("down_url", MobileService.serviceUrl().replace("2.1.0/MobileService.asmx", "files/none.apk"));
		// startCommand runs on the test thread, but the download runs elsewhere, hence the wait
		// below.
		Robolectric.buildService(UpdateService.class, update).create().startCommand(0, 1);
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// String.valueOf turns a still-missing text into "null" instead of throwing, so the wait
		// keeps polling until the failure text appears.
		Backend.waitFor(() -> "下载失败".equals(String.valueOf(
				shadowOf(notifications).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT))));
	}

	private static ActivityController<MoreFeedbackActivity> openFeedback(MoreActivity more) {
		more.findViewById(R.id.more_feedback).performClick();
		// The feedback screen is built from the intent that the More screen started.
		return Robolectric.buildActivity(MoreFeedbackActivity.class, shadowOf(more).getNextStartedActivity()).setup();
	}

	private static void logIn(String encryptCustID) {
		// A login is simulated by storing EncryptCustID in the "Customer" preferences, where the
		// screens read it.
		RuntimeEnvironment.getApplication().getSharedPreferences("Customer", 0).edit()
				.putString("EncryptCustID", encryptCustID).commit();
	}

	@Test
	public void feedbackNeedsATextAndALoginThenIsSent() throws Exception {
		ActivityController<MoreFeedbackActivity> controller = openFeedback(openMore());
		MoreFeedbackActivity feedback = controller.get();
		EditText text = feedback.findViewById(R.id.content_text);

		// The three submissions are checked in order: an empty text is refused first, then a
		// missing login, then the submission succeeds.
		feedback.findViewById(R.id.btn_feedback).performClick();
		idle();
		assertEquals("请您先输入放反馈内容。", ShadowToast.getTextOfLatestToast());

		text.setText("取车门店的营业时间能否延长？");
		feedback.findViewById(R.id.btn_feedback).performClick();
		idle();
		assertEquals("请您登陆后再提交。", ShadowToast.getTextOfLatestToast());
		Intent login = shadowOf(feedback).getNextStartedActivity();
		assertEquals(MyTop1LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(3, login.getIntExtra("Type", 0));

		logIn(SEED_CUSTOMER);
		// Pause and resume run after the ID is stored, so the screen can pick up the login before
		// the retry.
		controller.pause().resume();
		feedback.findViewById(R.id.btn_feedback).performClick();
		// A successful submission finishes the screen, whereas a server error, as in the next
		// test, leaves it open.
		Backend.waitFor(feedback::isFinishing);
		assertEquals("提交成功，请等待客服人员处理及回复。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackFromAnUnknownCustomerGetsTheServersMessage() throws Exception {
		logIn("00000000000000000000000000000000");
		MoreFeedbackActivity feedback = openFeedback(openMore()).get();
		((EditText) feedback.findViewById(R.id.content_text)).setText("你好");
		feedback.findViewById(R.id.btn_feedback).performClick();
		Backend.waitFor(() -> "用户不存在，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(feedback.isFinishing());
	}

	@Test
	public void clearCacheEmptiesTheCacheFolder() throws Exception {
		// The cache folder is top1app on external storage; a file created there must be gone after
		// the clear.
		File cached = new File(Environment.getExternalStorageDirectory(), "top1app/Store1.png");
		cached.getParentFile().mkdirs();
		assertTrue(cached.createNewFile());
		MoreActivity more = openMore();

		AlertDialog confirm = clickForDialog(more, R.id.more_cache);
		assertEquals("清除缓存", shadowOf(confirm).getTitle().toString());
		clickButton(confirm, DialogInterface.BUTTON_POSITIVE);
		// Deletion is complete once the click's posted work has run, with no background wait.
		assertFalse(cached.exists());
		assertEquals("清除缓存成功。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutShowsTheAboutTextInHalfWidth() {
		MoreActivity more = openMore();
		more.findViewById(R.id.more_about).performClick();
		MoreAboutActivity about = Robolectric.buildActivity(MoreAboutActivity.class,
				shadowOf(more).getNextStartedActivity()).setup().get();
		String text = ((TextView) about.findViewById(R.id.top1_about_txt)).getText().toString();
		// The text is passed as the assertion message, so a failure shows what the screen
		// displayed.
		assertTrue(text, text.startsWith("用车B计划是一款汽车租赁应用") && text.contains("服务热线:4001234567"));
	}
}
