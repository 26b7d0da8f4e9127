/*
 * Home screen built on TabActivity: four tab activities sit above a row of static tab buttons,
 * with an auto-scrolling banner ViewPager. onCreate reads the last check time from the "Customer"
 * preferences and runs isDailyCheckDue, which sets UserSession.loggedIn. It starts
 * MainVersionCheckThread only on Wi-Fi with that flag true, and routes uiHandler messages to
 * MainMessageCallback. Listener classes call the static highlight and show helpers, which store
 * the chosen tab tag in UserSession.userId; onResume reads that tag to reselect the tab. onDestroy
 * stops the banner executor and clears the static buttons it owns.
 */
package com.sellavia.top1.common;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.cache.Coordinates;
import com.sellavia.top1.cache.DrawableLoader;
import com.sellavia.top1.cache.UserSession;
import com.sellavia.top1.model.ImageAndUrl;
import com.sellavia.top1.model.Tag;
import com.sellavia.top1.model.UpdateInfo;
import com.sellavia.top1.more.MoreActivity;
import com.sellavia.top1.myTop1.MyTop1Activity;
import com.sellavia.top1.selfDrive.SelfDriveStep1Activity;
import com.sellavia.top1.shuttle.ShuttleStep1Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 首页界面
 * 
 */
@SuppressWarnings("deprecation")
public class MainActivity extends TabActivity {
	/**
	 * Public so other classes can switch tabs; assigned from getTabHost() in onCreate.
	 */
	public TabHost tabHost;
	
	// 标签切换按钮
	static Button driveTab;
	static Button shuttleTab;
	static Button myTab;
	static Button moreTab;

	// 广告条
	public static ImageView[] indicators = null;
	public static ImageView bannerIndicator = null;
	public static ViewPager bannerPager = null;
	public static AtomicInteger bannerIndex = new AtomicInteger(0);
	public static boolean isFirstLaunch = true;
	
	// 悬浮按钮
	AlphaAnimation fadeOut;
	AlphaAnimation fadeIn;
	Button floatingButton;

	// 为底部浮在页面之上按钮而设
	LinearLayout bottomBar;
	FrameLayout tabContent;

	Bundle extras;


	Bitmap defaultBanner;


	ViewPager adPager;
	int currentBanner; // 当前广告页，自动滚动与点击共用
	int bannerPosition; // 当前高亮的指示点

	// 服务器返回的广告图片与链接
	List<Tag> bannerTags;
	String currentImageUrl, currentLinkUrl;
	String firstImageUrl, firstLinkUrl, secondImageUrl, secondLinkUrl;
	String thirdImageUrl, thirdLinkUrl, fourthImageUrl, fourthLinkUrl;

	String custId; // EncryptCustID，判断是否已登录

	//检查版本更新
	public UpdateInfo updateInfo;

	protected Handler uiHandler;

	protected Intent intent;

	// 此三处为时间判断
	private long timeDiffMillis; 
	/**
	 * Holds the saved time in the format AppUtils.currentDateTime produces, or the empty string
	 * when none has been stored.
	 */
	private String lastUpdateTime; 
	private SharedPreferences.Editor prefsEditor;// 目的是存储时间
	SharedPreferences customerPrefs;
	
	/**
	 * Set only in onCreate, and only when the Wi-Fi network reports CONNECTED.
	 */
	boolean isWifiConnected = false;
	
	LayoutInflater inflater;

	private MainBannerAdapter bannerAdapter;

	Handler bannerHandler = new MainAnimationHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// 此两处做时间判断
		customerPrefs = this.getSharedPreferences("Customer", Context.MODE_PRIVATE);
		prefsEditor = customerPrefs.edit();
		
		// An empty result means no time has been stored yet, which isDailyCheckDue treats as first
		// use.
		lastUpdateTime = customerPrefs.getString("time", ""); // 返回一个String的值，找不到返回空字符
		 // 判断WIFI 主要是判断时间用
        ConnectivityManager manager = (ConnectivityManager)getApplicationContext()
        		.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager.getNetworkInfo(
        		ConnectivityManager.TYPE_WIFI); // null on a device without Wi-Fi
        if(wifi != null && wifi.getState() == State.CONNECTED){
        	isWifiConnected = true;
        	System.out.println("网络连接状态----->>>wifi连接");
        }
		// 判断时间
		isDailyCheckDue();
		
		// UserSession.loggedIn has just been updated by isDailyCheckDue, which sets it true on
		// first use or once the current time passes the saved threshold. The version check
		// therefore needs both Wi-Fi and that flag.
		if(isWifiConnected){
			if (UserSession.loggedIn) { // 若判断出时间改变，进一层判断WIFI网络状态,再决定执行
				new MainVersionCheckThread(this).start(); // 这个是版本升级
			}
		}
		
		new ShowActivityLoader(this).start();
		
		// 初始化Handler
		uiHandler = new Handler(new MainMessageCallback(this));
		
		// showSelfDriveTab and showShuttleTab hide bottomBar and show tabContent, swapping the
		// landing buttons for the tab screens.
		bottomBar = (LinearLayout) this.findViewById(R.id.bottom_bar);
		tabContent = (FrameLayout) this.findViewById(android.R.id.tabcontent);
		fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(500);
		
		fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(500);

		/**
		 * 设置标题，隐藏返回按钮并设置电话按钮
		 */
		((TextView)findViewById(R.id.top_bar_title)).setText("用车B计划");
		((Button)findViewById(R.id.top_bar_back)).setVisibility(View.GONE);
		Button serviceButton = (Button)findViewById(R.id.top_bar_service);
		serviceButton.setOnClickListener(new MainServiceClickListener(this));
		floatingButton = (Button) this.findViewById(R.id.tab_button);
		// Hidden until showSelfDriveTab or showShuttleTab makes it visible.
		floatingButton.setVisibility(View.GONE);
		floatingButton.setOnClickListener(new MainMenuClickListener(this));
		
		Button leftButton = (Button) this.findViewById(R.id.leftBtn);
		leftButton.setOnClickListener(new MainDriveButtonClickListener(this));
		Button rightButton = (Button) this.findViewById(R.id.rightBtn);
		rightButton.setOnClickListener(new MainShuttleButtonClickListener(this));
		
		// Registers with AppCleaner, whose finishAllActivities is what BaseActivity.confirmExit
		// calls before killing the process.
		AppCleaner.getInstance();
		AppCleaner.addActivity(this);

		this.tabHost = this.getTabHost();
		TabHost.TabSpec spec;
		Intent intent;

		// The tab tags are also the values stored in UserSession.userId, and onResume reselects
		// the tab by tag and compares these same strings. Renaming a tag means changing both
		// places.
		intent = new Intent(this, SelfDriveStep1Activity.class);
		spec = this.tabHost.newTabSpec("自驾").setIndicator("自驾");
		spec.setContent(intent);
		this.tabHost.addTab(spec);

		intent = new Intent(this, ShuttleStep1Activity.class);
		spec = this.tabHost.newTabSpec("接送").setIndicator("接送");
		spec.setContent(intent);
		this.tabHost.addTab(spec);

		intent = new Intent(this, MyTop1Activity.class);
		spec = this.tabHost.newTabSpec("我的至尊").setIndicator("我的至尊");
		spec.setContent(intent);
		this.tabHost.addTab(spec);

		intent = new Intent(this, MoreActivity.class);
		spec = this.tabHost.newTabSpec("更多").setIndicator("更多");
		spec.setContent(intent);
		this.tabHost.addTab(spec);
		
		// These static fields now point at this instance's buttons. The static highlight helpers
		// use them, and onDestroy clears them only while they still belong to this instance.
		driveTab = (Button) this.findViewById(R.id.tab_drive);
		shuttleTab = (Button) this.findViewById(R.id.tab_shuttle);
		myTab = (Button) this.findViewById(R.id.tab_my);
		moreTab = (Button) this.findViewById(R.id.tab_more);
		
		driveTab.setOnClickListener(new MainDriveTabClickListener(this));
		shuttleTab.setOnClickListener(new MainShuttleTabClickListener(this));
		myTab.setOnClickListener(new MyTop1TabClickListener(this));
		moreTab.setOnClickListener(new MoreTabClickListener(this));
		
		inflater = getLayoutInflater();
		
		defaultBanner = BitmapFactory.decodeResource(getResources(),R.drawable.no_image_banner);
		
		drawableLoader = new DrawableLoader();
		adPager = (ViewPager) findViewById(R.id.Ad_Pager);
		// The page listener is set before initBanner attaches the adapter and starts the scroll
		// task.
		adPager.setOnPageChangeListener(new MainPageChangeListener(this));
		
		// 初始化广告条
		initBanner();
	}	

//////////////////////////////////////////////////关于初始化广告条的处理/////////////////////////////////////////////	
	List<ImageAndUrl> bannerItems = new ArrayList<ImageAndUrl>(); // banner图片资源
	private ArrayList<ImageView> bannerViews; //viewpager中的view

	DrawableLoader drawableLoader; // 图片加载缓存

	ArrayList<ImageView> dotViews = new ArrayList<ImageView>(); // 指示中的点的集合
	
	/**
	 * Returns null for a null drawable; any other drawable must be a BitmapDrawable or the cast
	 * throws ClassCastException.
	 */
	public static Bitmap toBitmap(Drawable drawable) {
		return drawable != null ? ((BitmapDrawable) drawable).getBitmap() : null;
	}
	private ScheduledExecutorService scheduledExecutorService;

	private void initBanner() {
		// 初始网络图片资源
		String bannerUrlArray[] = new String[] {
				"http://media.example/uploadfile/ad640X320.jpg",
				"http://media.example/uploadfile/banner640X320.jpg",
				"http://media.example/uploadfile/gof.jpg" };
		// Builds three items from fixed image addresses, each with a placeholder link "item-->i",
		// so the links are item-->0, item-->1 and item-->2.
		for (int i = 0; i < bannerUrlArray.length; i++) 
		{
			ImageAndUrl tempBannerItem = new ImageAndUrl();
			tempBannerItem.setImageUrl(bannerUrlArray[i]);
			tempBannerItem.setUrl("item-->"+i);
			bannerItems.add(tempBannerItem);
		}
		
		
		// 一个ViewPage和一个指示器组成广告条
		bannerViews = new ArrayList<ImageView>();
		// Creates one empty ImageView per banner item, in the same order as bannerItems.
		for (int i = 0; i < bannerItems.size(); i++) {			
			ImageView bannerItemView = new ImageView(MainActivity.this); // 新建一个显示图片的ImageView
			bannerViews.add(bannerItemView);
		}
		
		// 指示器
		initDots();
		
		// The adapter is built after bannerViews and the dots exist. The scroll task then runs on
		// one background thread with scheduleWithFixedDelay: first after 2 seconds, then 3 seconds
		// after each run ends, so a slow run delays later runs rather than overlapping them.
		// onDestroy shuts it down.
		bannerAdapter = new MainBannerAdapter(this);
		adPager.setAdapter(bannerAdapter); // 设置适配器

		// 首次延迟2秒，之后每3秒切换一张图片
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

		// 参数说明:滚动任务、首次执行任务的时间、任务执行的间隔
		scheduledExecutorService.scheduleWithFixedDelay(new MainBannerScrollTask(
				this), 2, 3, TimeUnit.SECONDS);
	}
	
	// 初始化指示的那些点
	private void initDots() {
		LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
		
		for (int i = 0; i < bannerItems.size(); i++) {			
			ImageView dotItem = (ImageView) inflater.inflate(R.layout.dot_layout, null);
			// Uses fixed 25x25 layout params in raw pixels, not dp.
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(25, 25);
			dotItem.setLayoutParams(params);
			// Only the first dot starts with the current-page background; the others keep the
			// background from dot_layout.
			if (i == 0) {
				dotItem.setBackgroundResource(R.drawable.page_indicator_current);
			}
			// Each dot's tag is its banner item, and its position in dotViews matches the item's
			// index.
			dotItem.setTag(bannerItems.get(i));
			dotLayout.addView(dotItem);
			dotViews.add(dotItem);
		}
	}
	
	/**
	 * Each helper sets all four backgrounds, so at most one tab stays highlighted. The buttons are
	 * static and belong to the most recently created MainActivity, until it is destroyed.
	 */
	static void resetTabBackgrounds() {
		driveTab.setBackgroundResource(R.drawable.tab_item_bg_drive_default);
		shuttleTab.setBackgroundResource(R.drawable.tab_item_bg_shuttle_default);
		myTab.setBackgroundResource(R.drawable.tab_item_bg_my_default);
		moreTab.setBackgroundResource(R.drawable.tab_item_bg_more_default);
	}
	
	static void highlightMoreTab() {
		driveTab.setBackgroundResource(R.drawable.tab_item_bg_drive_default);
		shuttleTab.setBackgroundResource(R.drawable.tab_item_bg_shuttle_default);
		myTab.setBackgroundResource(R.drawable.tab_item_bg_my_default);
		moreTab.setBackgroundResource(R.drawable.tab_item_bg_more);
	}
	
	static void highlightMyTab() {
		driveTab.setBackgroundResource(R.drawable.tab_item_bg_drive_default);
		shuttleTab.setBackgroundResource(R.drawable.tab_item_bg_shuttle_default);
		myTab.setBackgroundResource(R.drawable.tab_item_bg_my);
		moreTab.setBackgroundResource(R.drawable.tab_item_bg_more_default);
	}
	
	static void highlightShuttleTab() {
		driveTab.setBackgroundResource(R.drawable.tab_item_bg_drive_default);
		shuttleTab.setBackgroundResource(R.drawable.tab_item_bg_shuttle);
		myTab.setBackgroundResource(R.drawable.tab_item_bg_my_default);
		moreTab.setBackgroundResource(R.drawable.tab_item_bg_more_default);
	}
	
	static void highlightDriveTab() {
		driveTab.setBackgroundResource(R.drawable.tab_item_bg_drive);
		shuttleTab.setBackgroundResource(R.drawable.tab_item_bg_shuttle_default);
		myTab.setBackgroundResource(R.drawable.tab_item_bg_my_default);
		moreTab.setBackgroundResource(R.drawable.tab_item_bg_more_default);
	}
	
	// 判断是否已过保存的时间点
	private boolean isDailyCheckDue() {
		String nickname = UserSession.nickname;
		// When nickname is "" by reference, there are two cases. If lastUpdateTime is also "", the
		// current time becomes the saved threshold start, is copied into nickname, and loggedIn is
		// set true. Otherwise computeTimeDiff decides: a negative difference sets false and a
		// positive one sets true. With any other nickname, only a positive difference sets true. A
		// zero difference leaves loggedIn unchanged. On a ParseException, the previous
		// timeDiffMillis is tested instead.
		if(nickname==""){
			if(lastUpdateTime==""){
				// 判断 日期NickName为空 默认这个为保存时间点
				lastUpdateTime = AppUtils.currentDateTime();
				UserSession.nickname = AppUtils.currentDateTime();
				Log.i("debug1", "debug2");
				// 存储掉对应的时间点
				SharedPreferences.Editor editor = customerPrefs.edit();
				editor.putString("time",lastUpdateTime);
				editor.commit();
				Log.i("time", lastUpdateTime+"时间");
				UserSession.loggedIn = true;
			}else if(lastUpdateTime!="")
			{
				try {
					this.computeTimeDiff(); 
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (timeDiffMillis < 0)// 当前时间比用户时间点小
					UserSession.loggedIn = false;
				else if (timeDiffMillis > 0) {// 当前时间比用户时间点大
					UserSession.loggedIn = true;
				}
			}
		}else{
			try {
				this.computeTimeDiff();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (timeDiffMillis > 0) {// 当前时间比用户时间点大
				UserSession.loggedIn = true;
			}
		}
		return UserSession.loggedIn;
	}
	
	// 此操作主要为时间判断说明
	// SimpleDateFormat 主要用来格式日期
	private void computeTimeDiff() throws ParseException {
		// The pattern must fit the strings that AppUtils.currentDateTime and formatDateString
		// produce, or parse throws a ParseException that the caller catches.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = AppUtils.currentDateTime();
		Log.i("当前时间1", now);
        String savedTime = customerPrefs.getString("time", ""); // 获取时间  若没有 则返回空字符串
        UserSession.nickname.toString();
        String nextDay = AppUtils.formatDateString(AppUtils.addOneDay(savedTime));
        String nextMidnight = nextDay+" 00:00:00";
        Log.i("加一天时间", nextMidnight);
        // 字符串转化成日期
        Date currentDate = dateFormat.parse(now);
        Date nextDate = dateFormat.parse(nextMidnight);
        // The difference is the current time minus nextMidnight. Example: if nextMidnight is D
        // 00:00:00 and now is D 08:30:00, the difference is 8.5 h = 30,600,000 ms, which is
        // positive. At 23:00 on the day before D, it is -3,600,000 ms.
        timeDiffMillis = currentDate.getTime() - nextDate.getTime(); 
        // 超出用户保存时间点，重置时间点
        
        if(timeDiffMillis>0){
        	// 当前时间比用户时间点大，更新时间点并存储到SharedPreferences
        	lastUpdateTime = AppUtils.currentDateTime();
	        // When the difference is positive, the saved time moves to now, so the following check
	        // measures from the midnight derived from today. nickname is also set to now.
	        prefsEditor.putString("time",lastUpdateTime);
	        prefsEditor.commit();
	        UserSession.nickname = AppUtils.currentDateTime();
		}
	}
	
	/**
	 * Stores the tab tag in UserSession.userId so onResume can reselect it, then swaps the bottom
	 * bar for the tab content and shows the floating button.
	 */
	static void showSelfDriveTab(MainActivity activity) {
		activity.tabHost.setCurrentTabByTag("自驾");
		UserSession.userId = "自驾";
		highlightDriveTab();
		activity.bottomBar.setVisibility(View.GONE);
		activity.tabContent.setVisibility(View.VISIBLE);
		activity.floatingButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Same steps as showSelfDriveTab, for the shuttle tab.
	 */
	static void showShuttleTab(MainActivity activity) {
		activity.tabHost.setCurrentTabByTag("接送");
		UserSession.userId = "接送";
		highlightShuttleTab();
		activity.bottomBar.setVisibility(View.GONE);
		activity.tabContent.setVisibility(View.VISIBLE);
		activity.floatingButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * The positive button is handled by MainDialClickListener, and the negative button only closes
	 * the dialog.
	 */
	static void showServicePhoneDialog(MainActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("电话支持");
		builder.setMessage("确定拨打服务热线电话 4001234567");
		builder.setPositiveButton("确定", new MainDialClickListener(activity));
		builder.setNegativeButton("取消", null);
		builder.show();
	}
	
	// 此处为判断 是否有网络
		public final boolean isNetworkAvailable() {
		    ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
		    // Returns false when no network is active; otherwise returns the active network's
		    // isAvailable().
		    if (activeNetworkInfo != null) {
		        return activeNetworkInfo.isAvailable();
		    } else {
		        return false;
		    }
		 }
	///////////////////////////////////////////////////////////////////////////////////
	// 获取版本信息
	protected final void checkUpdate() {
		// updateInfo must already be set, since it is dereferenced directly. Code 0 shows the
		// update dialog only when isUpdateAvailable() is true; any other code shows getMessage()
		// as a toast. The dialog is built here, so this must run on the UI thread.
		if (updateInfo.getCode() == 0) {
			if (updateInfo.isUpdateAvailable()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(String.format("发现新版本:v%1$s,建议立即更新", updateInfo.getVersionNumber()))
						.setMessage(String.format("%1$s", updateInfo.getDescription()))
						.setPositiveButton("更新", new MainUpdateDialogListener(this))
						.setNegativeButton("以后再说", new MainDismissDialogListener(this));
				AlertDialog alert = builder.create();
				alert.show();
			}
		} else {
			AppUtils.showToastOnUiThread(this, updateInfo.getMessage());
		}
	}

	@Override
	protected void onDestroy() {
		// The banner's scroll thread and the static tab buttons would keep this screen alive. Tab
		// buttons that a newer home screen has set stay.
		scheduledExecutorService.shutdownNow();
		if (driveTab != null && driveTab.getContext() == this) {
			driveTab = shuttleTab = myTab = moreTab = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Coordinates.offsetX and offsetY are passed as the enter and exit animation resources.
		// The override happens only when both are non-zero, and Coordinates.reset() is called
		// right after it.
		if(Coordinates.offsetX != 0 && Coordinates.offsetY != 0) {
			super.overridePendingTransition(Coordinates.offsetX, Coordinates.offsetY);
			Coordinates.reset();
		}
		super.onPause();
	}
	
	// 恢复记录的标签并高亮对应按钮
	@Override
	protected void onResume() {
		super.onResume();
		// Only the four known tags change the highlight; any other non-null value still goes to
		// setCurrentTabByTag.
		if(UserSession.userId != null) {
			this.tabHost.setCurrentTabByTag(UserSession.userId);
			if(UserSession.userId.equals("自驾")) {
				highlightDriveTab();
			} else if(UserSession.userId.equals("接送")) {
				highlightShuttleTab();
			} else if(UserSession.userId.equals("我的至尊")) {
				highlightMyTab();
			} else if(UserSession.userId.equals("更多")) {
				highlightMoreTab();
			}
		}
	}
}
