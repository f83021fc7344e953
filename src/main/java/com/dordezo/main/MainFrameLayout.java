/*
 * Main screen: a home list fragment plus a left drawer menu that switches between logged-in and
 * logged-out views. onCreate places the fragment, inflates the menu into the drawer and wires its
 * listeners. It also copies the saved profile into GlobalApplication, records the start of a
 * launch-count window and posts a version check. The static helpers and package-visible fields let
 * listener, thread and handler classes drive the update flow. showUpdateDialog reads updateFlag,
 * newVersion and updateContent, downloadApk shows progress and starts a download thread, and
 * installApk opens the system installer. onResume refreshes the drawer header from the intent
 * extras and the stored user info.
 */
package com.dordezo.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dordezo.ui.message.MessageBar;
import com.dordezo.ui.message.MessageStyle;
import com.dordezo.utils.AppVersionHelper;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.OverscrollWrapper;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.utils.UserInfoChecker;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.CommonDowProgressDialog;
import com.dordezo.widgets.SpinnerDrawable;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MainFrameLayout extends FragmentActivity {

	private ImageView headImage;
	private View menuView;
	// 含左右Draw的布局
	public DrawerLayout drawerLayout;
	private ActionBarDrawerToggle drawerToggle; // 左抽屉的切换按钮
	private HomeListFragment homeFragment; // 主页面的brief信息片段
	private RelativeLayout searchBar; // 顶部搜索栏
	/**
	 * Shared singleton configured in GlobalApplication.onCreate; it is only used here to display
	 * the drawer avatar.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance(); // 为了使用图片加载器，必须新建的imageLoader对象
	private DisplayImageOptions displayOptions;
	SpinnerDrawable obj;
	private ImageView leftDrawerIcon; // 左抽屉上的3杠的那个图标，顾名思义
	private GlobalApplication app;
	private LinearLayout line_notLogin;
	private LinearLayout line_userinfo;
	Intent launchIntent;
	private FrameLayout leftDrawerLayout;
	ProgressDialog progressDialog;
	boolean isFirstLoad = true;
	public static boolean isFirstRun = false;

	/**
	 * Receives the message with what 1002 and the tag set that is sent at the end of onCreate.
	 */
	final Handler aliasHandler = new TagAliasHandler(this);

	/*
	 * 极移推送的Tag处理handler
	 * 
	 * @see cn.jpush.android.api.TagAliasCallback#gotResult(int,
	 * java.lang.String, java.util.Set)
	 */
	final TagAliasCallback aliasCallback = new TagAliasResultCallback(this);
	final TagAliasCallback tagCallback = new TagAliasResultHandler(this);

	public boolean isPushEnabled = true;
	private boolean isResumed = true;

	String logTag = "MainFrameLayout";

	private Calendar calendar;

	/**
	 * Looks for apkFileName ("hai.apk", set in onCreate) in the external storage root, so the
	 * download must write to that exact path. It launches with request code 1001, and
	 * onActivityResult then closes the screen for a forced update.
	 */
	final void installApk() {
		// 安装新版本
		Intent intent2 = new Intent(Intent.ACTION_VIEW);
		intent2.setDataAndType(
				Uri.fromFile(new File(Environment.getExternalStorageDirectory(),apkFileName)),"application/vnd.android.package-archive");
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivityForResult(intent2, 1001);
	}

	// update
	String updateFlag;
	String newVersion;
	String updateContent;
	String apkPath;
	int downloadProgress;
	String apkFileName;
	Handler mainHandler;

	CommonDowProgressDialog downloadDialog;

	static void clearFirstLoad(MainFrameLayout layout, boolean value) {
		layout.isFirstLoad = false;
	}

	// 根据更新标志和启动次数弹出更新提示
	static void showUpdateDialog(MainFrameLayout layout, String result) {
		if (layout.updateFlag.equals("1")) {
			String message = "发现新版本:" + layout.newVersion + "\n更新内容：\n"
					+ layout.updateContent;
			Dialog dialog = new AlertDialog.Builder(layout).setTitle("软件更新").setMessage(message)
					.setPositiveButton("立即更新", new DownloadConfirmListener(layout)).create();
			dialog.show();
			dialog.setOnDismissListener(new ExitOnDismissListener(layout));
		} else {
			if (layout.updateFlag.equals("0")) {
				// 超过一天则重新计数
				if (layout.launchTime - PayUtils.toLong(layout.prefs.getString("currDate")) > layout.oneDayMillis) {
					layout.launchCount = 0;
					layout.prefs.removeKey("startCount");
					layout.prefs.removeKey("currDate");
				} else if (!TextUtils.isEmpty(layout.prefs.getString("startCount"))) {
					layout.storedStartCount = PayUtils.toInt(layout.prefs.getString("startCount"));
					layout.storedStartCount++;
					layout.startupValues.put("startCount", String.valueOf(layout.storedStartCount));
					layout.prefs.saveAll(layout.startupValues);
				} else if (layout.launchCount == 0) {
					layout.launchCount++;
					layout.startupValues.put("startCount", String.valueOf(layout.launchCount));
					layout.prefs.saveAll(layout.startupValues);
				}
				// Shown only when the intent carries no "loginJudge" extra and the stored count is
				// exactly 1, so the optional prompt appears at most once per window.
				if (TextUtils.isEmpty(layout.launchIntent.getStringExtra("loginJudge"))
						&& PayUtils.toInt(layout.prefs.getString("startCount")) == 1) {
					String message = "发现新版本:" + layout.newVersion + "\n更新内容：\n"
							+ layout.updateContent;
					Dialog dialog = new AlertDialog.Builder(layout).setTitle("软件更新").setMessage(message)
							.setPositiveButton("立即更新", new DownloadStartListener(layout))
							.setNegativeButton("以后再说", new NoOpClickListener(layout)).create();
					// Not cancelable, so the user must pick one of the two buttons.
					dialog.setCancelable(false);
					dialog.show();
					return;
				}
			}
			layout.updateFlag.equals("2");
		}
	}

	// 显示下载进度框并开始下载安装包
	static void downloadApk(MainFrameLayout layout, String url) {
		layout.downloadDialog = new CommonDowProgressDialog(layout);
		layout.downloadDialog.setCanceledOnTouchOutside(false);
		layout.downloadDialog.show();
		new ApkDownloadThread(layout, url).start();
	}

	/**
	 * Posts to mainHandler, which was created on the UI thread in onCreate, so the download thread
	 * can ask for the dialog to be closed safely.
	 */
	static void postDownloadFinished(MainFrameLayout layout) {
		layout.mainHandler.post(new DismissProgressTask(layout));
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// The context must be wrapped here, before onCreate, so every view inflated later draws
		// overscroll edges in the edge_effect_override colour.
		super.attachBaseContext(OverscrollWrapper.wrapContext(newBase, newBase
				.getResources().getColor(R.color.edge_effect_override)));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Called after the installer started by installApk returns. A forced update closes this
		// screen whatever the result code is.
		if (updateFlag.equals("1")) {
			finish();
		}
	}

	Map<String, String> startupValues;
	long launchTime;
	/**
	 * 1000 × 60 × 60 × 24 = 86,400,000 ms, the length of the launch-count window.
	 */
	private final long oneDayMillis = 1000 * 60 * 60 * 24;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		app = (GlobalApplication) getApplication();
		setContentView(R.layout.main_frame_activity);
		launchIntent = getIntent();
		homeFragment = new HomeListFragment();
		// 将主页面的brief片段插入主页面
		android.support.v4.app.FragmentTransaction frgTrans = getSupportFragmentManager()
				.beginTransaction();
		// The fragment is queued here and committed a few lines below; commitAllowingStateLoss
		// avoids an exception if the activity state has already been saved.
		frgTrans.replace(R.id.main_content_frame_parent, homeFragment);
		// 给左抽屉上的图标设置touch监听
		leftDrawerIcon = (ImageView) findViewById(R.id.left_drawer);
		searchBar = (RelativeLayout) findViewById(R.id.rl_searchBar);
		frgTrans.commitAllowingStateLoss();
		drawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
		leftDrawerLayout = (FrameLayout) findViewById(R.id.main_left_drawer_layout);
		// The menu is inflated with no parent and added to leftDrawerLayout after all its
		// listeners are set.
		menuView = getLayoutInflater().inflate(R.layout.main_menu, null);
		// Setting a click listener makes the menu root clickable, so taps on empty menu areas are
		// taken by the menu rather than passed to what lies beneath.
		menuView.setOnClickListener(new EmptyClickListener(this));
		LinearLayout ll_housingManage = (LinearLayout) menuView
				.findViewById(R.id.ll_housingManage);
		LinearLayout ScanHouse = (LinearLayout) menuView
				.findViewById(R.id.layout_scan);
		LinearLayout myReservation = (LinearLayout) menuView
				.findViewById(R.id.tv_myReservation);
		headImage = (ImageView) menuView.findViewById(R.id.iv_head);
		LinearLayout ll_appointment = (LinearLayout) menuView
				.findViewById(R.id.ll_appointment);
		LinearLayout myCollect = (LinearLayout) menuView
				.findViewById(R.id.tv_my_collect);
		LinearLayout rentOut = (LinearLayout) menuView
				.findViewById(R.id.ll_landlord);
		LinearLayout myRentHouse = (LinearLayout) menuView
				.findViewById(R.id.tv_my_rentHouse);
		LinearLayout aboutUs = (LinearLayout) menuView
				.findViewById(R.id.layout_aboutUs);
		TextView loginBtn = (TextView) menuView.findViewById(R.id.tv_login);
		TextView registerBtn = (TextView) menuView
				.findViewById(R.id.tv_register);
		LinearLayout versionUpdate = (LinearLayout) menuView
				.findViewById(R.id.layout_versionInformation);

		line_notLogin = (LinearLayout) menuView
				.findViewById(R.id.line_notLogin);
		line_userinfo = (LinearLayout) menuView
				.findViewById(R.id.line_logged);
		ScanHouse.setOnClickListener(new ScanHouseClickListener(this));
		rentOut.setOnClickListener(new RentOutClickListener(this));
		myRentHouse.setOnClickListener(new MyRentHouseClickListener(this));
		aboutUs.setOnClickListener(new AboutUsClickListener(this));
		loginBtn.setOnClickListener(new LoginNavigateListener(this));
		registerBtn.setOnClickListener(new RegisterClickListener(this));
		ll_housingManage.setOnClickListener(new HousingManageClickListener(this));

		ll_appointment.setOnClickListener(new ReservationClickListener(this));
		myReservation.setOnClickListener(new RentReservationClickListener(this));
		myCollect.setOnClickListener(new CollectClickListener(this));
		leftDrawerIcon.setOnTouchListener(new DrawerToggleTouchListener(this));
		searchBar.setOnClickListener(new SearchClickListener(this));
		versionUpdate.setOnClickListener(new VersionClickListener(this));

		leftDrawerLayout.addView(menuView);

		// 显示头像
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.person_bg)
				.showImageForEmptyUri(R.drawable.person_bg)
				.showImageOnFail(R.drawable.person_bg)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).build();
		mainHandler = new Handler();

		// update
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setIndeterminate(false);
		apkFileName = "hai.apk";

		// 设置左抽屉上按钮的动画效果
		Resources resources = getResources();
		obj = new SpinnerDrawable(resources, true);
		obj.setColor(resources.getColor(R.color.light_gray));
		leftDrawerIcon.setImageDrawable(obj);
		drawerLayout.setDrawerListener(new DrawerSlideListener(this));

		GlobalApplication app = (GlobalApplication) getApplication();
		// prefs is first assigned here, and showUpdateDialog uses it, so update handling must not
		// run before onCreate reaches this point.
		prefs = new SharedPreferencesUtil(this);

		// Copies the saved name, gender and photo into the application so onResume can build the
		// drawer header from them.
		String userName = prefs.getString("userName");
		app.gender = prefs.getString("gender");
		app.personPhoto = prefs.getString("personPhoto");
		app.userName = userName;

		startupValues = new HashMap<String, String>();
		calendar = Calendar.getInstance();
		// currDate is written only when no count is stored, so the day window starts at its first
		// launch and later launches do not move it.
		if (TextUtils.isEmpty(prefs.getString("startCount"))) {
			long currDate = calendar.getTimeInMillis();
			startupValues.put("currDate",
					new StringBuilder().append(currDate).toString());
			prefs.saveAll(startupValues);
		}

		// Read from the same Calendar instance, so on a fresh window launchTime equals the
		// currDate just saved.
		launchTime = calendar.getTimeInMillis();

		// 检测新版本
		RequestParams params_v = new RequestParams();
		params_v.put("platform", "andriod");
		params_v.put("versionName",
				AppVersionHelper.getVersionName(getApplicationContext()));
		com.loopj.android.http.AsyncHttpClient client_v = new com.loopj.android.http.AsyncHttpClient();
		client_v.setTimeout(5000);
		client_v.post("http://api.rental.example/service/upgrade", params_v,
				new VersionCheckResponseHandler(this));

		// 使状态栏透明
		if (Build.VERSION.SDK_INT >= 19) {
			WindowUtils.setTranslucentStatus(true, this);
		}

		// 极光推送所限定的通用自定义布局
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(
				MainFrameLayout.this);
		builder.statusBarDrawable = R.drawable.ic_launcher;
		builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
		builder.notificationDefaults = Notification.DEFAULT_SOUND;

		JPushInterface.setPushNotificationBuilder(1, builder);

		// A LinkedHashSet keeps insertion order and drops duplicates; the set travels as the
		// message object with what 1002.
		Set<String> tags = new LinkedHashSet<String>();
		String tag = "test";
		String tag2 = "t";
		tags.add(tag);
		tags.add(tag2);
		aliasHandler.sendMessage(aliasHandler.obtainMessage(1002, tags));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the whole process after destroy, so GlobalApplication fields and running threads do
		// not outlive this screen.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	int launchCount = 0;

	int storedStartCount;

	SharedPreferencesUtil prefs;

	float dragOffset;

	boolean isSliding;

	int retryCount;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	private long exitTime;

	// 两秒内连续按返回键退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first Back press, or one more than 2000 ms after the last, shows a hint and
			// records the time, and a second press within 2000 ms finishes. Example: presses at
			// 10,000 and 11,500 are 1,500 ms apart, so the second one exits. Because exitTime
			// starts at 0, the first press always shows the hint.
			if (System.currentTimeMillis() - exitTime > 2000) {
				exitTime = System.currentTimeMillis();
				MessageBar.makeText(this, "再按一次退出Homely", MessageStyle.INFO,
						R.id.main_content_frame_parent).show();
			} else {
				finish();
			}
			// Consuming the key stops the default Back handling from closing the activity on the
			// first press.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A "login" extra equal to "login" forces the logged-out header regardless of stored user
		// info. Any other non-empty value leaves the header as it is.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("login"))) {
			if (getIntent().getStringExtra("login").equals("login")) {
				line_userinfo.setVisibility(View.GONE);
				line_notLogin.setVisibility(View.VISIBLE);
				imageLoader.displayImage("drawable://" + R.drawable.head_default,
						headImage, displayOptions);
			}
		} else if (!UserInfoChecker.isUserInfoComplete(this)) {// 当未登录时

			line_userinfo.setVisibility(View.GONE);
			line_notLogin.setVisibility(View.VISIBLE);
			imageLoader.displayImage("drawable://" + R.drawable.head_default,
					headImage, displayOptions);
		} else {

			line_userinfo.setVisibility(View.VISIBLE);
			line_notLogin.setVisibility(View.GONE);
			String tellPhone = app.userName;
			// Hides digits 3 to 6 of numbers longer than 9 characters. Example: "12345678901"
			// becomes "123" + "****" + "8901". The length check keeps substring(7) within range.
			if (!TextUtils.isEmpty(tellPhone) && tellPhone.length() > 9) {
				TextView mobile = (TextView) menuView
						.findViewById(R.id.tv_login_phone);
				String blurmobile = tellPhone.substring(0, 3) + "****"
						+ tellPhone.substring(7);
				mobile.setText(blurmobile);
			}

			// 头像显示
			if (!TextUtils.isEmpty(app.personPhoto)) {
				imageLoader.displayImage("http://api.rental.example/icons/"
						+ app.personPhoto, headImage, displayOptions);
			} else {
				if (TextUtils.isEmpty(app.gender)) {
					headImage.setBackgroundResource(R.drawable.person_bg);
				} else if (app.gender.equals("2")) {// 女生
					headImage.setBackgroundResource(R.drawable.icon_woman);
				} else if (app.gender.equals("1")) {// 男生
					headImage.setBackgroundResource(R.drawable.icon_man);
				}
			}
			// 点击头像事件
			RelativeLayout rlUserInfo = (RelativeLayout) menuView.findViewById(R.id.rl_userInfo);
			// The avatar row is given a click listener only in the logged-in branch, so it is set
			// again on every resume.
			rlUserInfo.setOnClickListener(new UserInfoClickListener(this));
		}

	}

}
