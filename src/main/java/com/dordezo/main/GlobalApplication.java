/*
 * Holds app-wide state in one Application subclass whose public fields screens reach by casting
 * getApplication(), as MainFrameLayout does. onCreate runs once per process: it stores the static
 * instance, sets up the shared image loader, creates empty house and contract drafts and a search
 * filter, and starts a location client with its listener. It then creates a geofence client,
 * registers the network receiver and a change listener, and starts the map and push libraries. The
 * user id and token are cached in fields and, whenever empty, reloaded from SharedPreferences
 * under the keys "uid" and "token".
 */
package com.dordezo.main;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.GeofenceClient;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.dordezo.model.OptionItem;
import com.dordezo.model.ProfileItem;
import com.dordezo.model.HouseDraft;
import com.dordezo.model.ContractDraft;
import com.dordezo.model.SearchFilter;
import com.dordezo.model.Vector3;
import com.dordezo.network.NetworkReceiver;
import com.dordezo.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

// 全局Application
public class GlobalApplication extends Application {

	private static GlobalApplication instance;
	public ArrayList<OptionItem> houseList;
	public LocationClient locationClient;
	public LocationLogListener locationListener;
	public SearchFilter searchCondition;
	public HouseDraft cacheModel;
	public ContractDraft contractInfo;
	public static Vector3 screenSize;
	private String uid; // 存user的id
	private String token;

	/**
	 * Returns the cached id; when it is null or empty it reads "uid" through SharedPreferencesUtil
	 * and caches whatever comes back, so an empty result is looked up again on the next call.
	 */
	public final String getUid() {
		if (TextUtils.isEmpty(uid)) {
			uid = new SharedPreferencesUtil(this).getString("uid");
			return uid;
		} else {
			return uid;
		}
	}

	public final void setUid(String value) {
		uid = value;
	}

	/**
	 * Sets "" rather than null; TextUtils.isEmpty treats both alike, so the next getUid reloads
	 * the stored "uid" unless that preference is also cleared.
	 */
	public final void clearUid() {
		uid = "";
	}

	public final void setToken(String value) {
		token = value;
	}

	/**
	 * Same as clearUid: the next getToken rereads "token" from preferences.
	 */
	public final void clearToken() {
		token = "";
	}

	/**
	 * Same lazy scheme as getUid, using the "token" preference key.
	 */
	public final String getToken() {
		if (TextUtils.isEmpty(token)) {
			token = new SharedPreferencesUtil(this).getString("token");
			return token;
		} else {
			return token;
		}
	}

	public GeofenceClient geofenceClient;
	public String cityName;
	public String districtName;
	public String streetName;
	public String addressDetail;
	public String userName;
	public String gender;
	public String personPhoto;
	public String userPwd;
	public ProfileItem userProfile = new ProfileItem();
	// cleared on logout and on a password change; nothing else uses them
	public final HashMap<String, String> userCache = new HashMap<String, String>();
	public final HashMap<String, String> userStore = new HashMap<String, String>();
	public String currentSellId;

	@Override
	public void onCreate() {
		// Set first so that NetworkReceiver.register(instance) below receives this object and not
		// null.
		instance = this;

		Context context = getApplicationContext();

		// Three loader threads, LIFO so the most recently requested image loads first, MD5-hashed
		// disk file names, and a weak-reference memory cache sized 8388608 bytes (8 MiB).
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache())
				.memoryCacheSize(8388608)
				.threadPoolSize(3)
				.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO);

		// Must run before any displayImage call; MainFrameLayout uses the same singleton for the
		// drawer avatar.
		ImageLoader.getInstance().init(builder.build());

		cacheModel = new HouseDraft();
		contractInfo = new ContractDraft();
		searchCondition = new SearchFilter();
		locationClient = new LocationClient(getApplicationContext());
		locationListener = new LocationLogListener(this);
		// The listener is registered before start() so the first location result already has a
		// receiver.
		locationClient.registerLocationListener(locationListener); // 注册监听函数
		locationClient.start();
		geofenceClient = new GeofenceClient(getApplicationContext());
		houseList = new ArrayList<OptionItem>();
		NetworkReceiver.register(instance);
		NetworkReceiver.addListener(new AppNetworkChangeListener(this));
		SDKInitializer.initialize(this);

		//以下是JPush推送部分
		/**
		 * 初始化极光推送sdk，设置debug模式，注册
		 */
		// 设置开启日志,发布时请关闭日志
		JPushInterface.setDebugMode(true);
		// The push library starts with debug logging switched on by the line above.
		JPushInterface.init(this);
	}
}
