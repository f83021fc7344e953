/*
 * Shows the detail screen for one house listing, built from a pull-to-zoom scroll view with a
 * swipeable photo header and an inflated content body. initViews finds every view and sets up
 * swipe-back, initListeners wires the clicks, and loadData reads the intent extras, creates the
 * WeChat and QQ share clients and then asks the server for the detail. Package-private fields hold
 * the listing, the views and the map state, and the static helpers take the activity as their
 * first argument so listener and callback classes can change that state. The request-code
 * constants link screens started from here to the branches of onActivityResult.
 */
package com.dordezo.ui.search.house;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.dordezo.adapter.RecommendHouseAdapter;
import com.dordezo.adapter.ZoomImagePagerAdapter;
import com.dordezo.base.BaseKeyActivity;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.AmenityItem;
import com.dordezo.model.BedroomItem;
import com.dordezo.model.HouseDetail;
import com.dordezo.model.HouseInfo;
import com.dordezo.model.HouseListing;
import com.dordezo.utils.ActivityHelper;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.ImageDisplayer;
import com.dordezo.utils.StatisticsManager;
import com.dordezo.utils.UserInfoChecker;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.CircleImageView;
import com.dordezo.widgets.ExpandableView;
import com.dordezo.widgets.ListViewForScrollView;
import com.dordezo.widgets.PromptDialog;
import com.dordezo.widgets.ShareDialog;
import com.loopj.android.http.RequestParams;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import org.json.JSONArray;

/**
 * 房源详情页
 */
public class HouseInformation extends BaseKeyActivity {

	/**
	 * Request code whose result only dismisses the dialog field when it is showing;
	 * onActivityResult compares against the literal value 0x141.
	 */
	private final int dialogRequestCode = 0x141;
	private final int detailRequestCode = 0x3ea;
	/**
	 * Request code for the sign screen. A RESULT_OK reply reports the pending offer as "sign" and
	 * then calls checkCanRent.
	 */
	private final int signRequestCode = 0x3eb;
	/**
	 * Request code for the appointment screen. A RESULT_OK reply reports the pending offer as "bk"
	 * and then calls checkAppointment with it.
	 */
	private final int appointmentRequestCode = 0x3ec;
	/**
	 * Holds the zoomable photo header set in initViews and the scrollable content view below it;
	 * resetFilter scrolls it back to offset 0.
	 */
	PullToZoomScrollViewEx scrollView;
	private RelativeLayout headView;
	private RelativeLayout actionBarLayout;
	/**
	 * findViewById also searches this helper's layout when the activity's own lookup fails, and
	 * onPostCreate must forward to it.
	 */
	private SwipeBackActivityHelper swipeHelper;
	private SwipeBackLayout swipeBackLayout;
	RecommendHouseAdapter listAdapter;
	ZoomImagePagerAdapter pagerAdapter;
	GlobalApplication globalApp;
	private LinearLayout signLayout;// 付定金
	/**
	 * Read from the "translationY" extra, 0.0 when the extra is absent.
	 */
	private float translationY;
	/**
	 * sellId and roomId come from the "sellid" and "roomId" extras and are sent with every server
	 * request made here.
	 */
	String sellId;
	String roomId;
	/**
	 * From the "position" extra, 0 when absent.
	 */
	int position;
	String fromType;
	/**
	 * From the "offerId" extra and sent with the detail request; it may be null.
	 */
	private String offerId;
	/**
	 * Used by both the sign and appointment result branches for the report and for
	 * checkAppointment, so it has to be set before either screen is started.
	 */
	String pendingOfferId;
	private LinearLayout callPhoneLayout;// 打电话
	private LinearLayout appointmentLayout;// 预约看房
	private ImageView backImage;
	ListViewForScrollView recommendListView;
	LinearLayout houseConfigLayout;
	LinearLayout publicConfigLayout;
	ArrayList<AmenityItem> relatedHouses = new ArrayList<>();
	HouseInfo houseInfo = new HouseInfo();
	HouseDetail houseDetail = new HouseDetail();
	RelativeLayout footerLayout;
	private ImageView shareImage;// 分享
	ImageView mapImage;
	ImageView collectImage;// 收藏
	boolean collected;
	private ImageView moreButton;
	ViewPager headViewPager;
	ExpandableTextView expandableText;
	TextView currentNumberText;
	TextView totalNumberText;
	TextView roomTitleText;
	TextView featureText;
	TextView featureHintText;
	TextView priceText;
	TextView subwayNameText;
	TextView areaText;
	TextView payTypeText;
	TextView agencyIntroduceText;
	TextView agencyTypeText;
	TextView agencyNameText;
	TextView addressText;
	TextView kmText;
	private TextView sellIdText;
	TextView checkInText;
	TextView entireRentText;
	TextView roomText;
	TextView roomCountText;
	TextView roomTypeText;
	TextView fitmentTypeText;
	TextView orientationText;
	TextView floorText;
	TextView roomUseText;
	TextView configText;
	TextView noConfigText;
	GridView configGrid;
	GridView publicConfigGrid;
	LinearLayout ownerLayout;
	LinearLayout rewardLayout;
	CircleImageView headImage;
	CircleImageView footHeadImage;
	TextView footAgencyNameText;
	TextView footAgencyTypeText;
	LinearLayout nearSubwayLayout;
	/**
	 * The intent value replaces this empty default and may be null, so it is tested with
	 * TextUtils.isEmpty before equals.
	 */
	private String flag = "";
	ImageButton expandCollapseButton;
	LinearLayout otherBedroomLayout;
	LinearLayout seekHouseRewardLayout;// 求租房悬赏
	private LinearLayout priceOtherInfoLayout;
	String shareTitle;
	String shareContent;
	String shareUrl;
	LatLng houseLatLng;
	/**
	 * Stays null until searchNearbySubway creates a new PoiSearch; each call replaces the previous
	 * one.
	 */
	PoiSearch poiSearch = null;
	/**
	 * These start empty; loadStaticMap treats both coordinates empty as 0,0.
	 */
	String mapLatitude = "";
	String mapLongitude = "";
	String subwayName;
	String subwayAddress;
	LatLng location;
	LimitedImageAdapter dataHelper;
	ImageAdapter publicConfigAdapter;
	boolean isEnabled;
	String appointGender;
	String appointAge;
	String appointMessage;

	QQShare qqShare = null;
	/**
	 * Parallel arrays of extra request parameters, paired by index. loadData overwrites these
	 * empty defaults with the intent extras, which may be null.
	 */
	String[] extraKeys = new String[] {};
	String[] extraValues = new String[] {};
	RelativeLayout otherRoomLayout;

	/**
	 * Handed to every MorePopupWindow that showPopup creates.
	 */
	private View.OnClickListener clickListener = new ShareHomeClickListener(this);

	boolean loaded = false;
	ArrayList<AmenityItem> houseList;
	/**
	 * Filled with one ExpandableView per offer by buildRewardViews and searched by
	 * toggleDefaultRewardView.
	 */
	ArrayList<ExpandableView> rewardViews = new ArrayList<>();
	/**
	 * Loop counter of buildRewardViews, kept as a field; it is reset to 0 at the start and equals
	 * the offer count when the loop ends.
	 */
	int rewardIndex = 0;

	@Override
	protected final void initViews() {
		// requestWindowFeature must run before setContentView, because Android rejects window
		// features once content has been added.
		this.globalApp = (GlobalApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// From API 19 on, the status bar is translucent and the content draws under it; loadData
		// then pushes the action bar down by the status bar height.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_pull_to_zoom_scroll_view);
		this.moreButton = (ImageView) findViewById(R.id.tv_more);
		this.scrollView = (PullToZoomScrollViewEx) findViewById(R.id.scroll_view);
		this.backImage = (ImageView) findViewById(R.id.back_btn);
		this.actionBarLayout = (RelativeLayout) findViewById(R.id.rl_actionBar);
		this.appointmentLayout = (LinearLayout) findViewById(R.id.ll_appointment);
		this.callPhoneLayout = (LinearLayout) findViewById(R.id.ll_callPhone);
		this.signLayout = (LinearLayout) findViewById(R.id.ll_sign);
		this.footHeadImage = (CircleImageView) findViewById(R.id.iv_footHeadView);
		this.footAgencyNameText = (TextView) findViewById(R.id.tv_footAgencyName);
		this.footAgencyTypeText = (TextView) findViewById(R.id.tv_footAgencyType);
		this.footerLayout = (RelativeLayout) findViewById(R.id.footer);
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
		int widthPixels = localDisplayMetrics.widthPixels;
		// header is 3/4 of the screen width high
		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(widthPixels,
				(int) (9.0F * (widthPixels / 12.0F)));
		// For a 1080 px wide screen, 1080 / 12 = 90 and 9 * 90 = 810 px high.
		this.scrollView.setHeaderLayoutParams(localLayoutParams);
		// The header is inflated with no parent; the photo pager and the page counters live in it
		// rather than in the activity layout.
		View zoomHeadView = LayoutInflater.from(this).inflate(R.layout.view_zoom_head_viewpage, null, false);
		this.headViewPager = (ViewPager) zoomHeadView.findViewById(R.id.vp_head_image);
		this.currentNumberText = (TextView) zoomHeadView.findViewById(R.id.tv_current_number);
		this.totalNumberText = (TextView) zoomHeadView.findViewById(R.id.tv_total_number);
		this.headView = (RelativeLayout) zoomHeadView.findViewById(R.id.head_view);
		this.scrollView.setZoomView(zoomHeadView);
		// Most detail views are looked up in this inflated body, not through the activity's
		// findViewById.
		View contentView = LayoutInflater.from(this).inflate(R.layout.view_zoom_content, null, false);
		this.scrollView.setScrollContentView(contentView);
		this.ownerLayout = (LinearLayout) contentView.findViewById(R.id.ll_owner);
		this.seekHouseRewardLayout = (LinearLayout) contentView.findViewById(R.id.ll_seekHouseReward);
		this.rewardLayout = (LinearLayout) contentView.findViewById(R.id.ll_reward);
		this.recommendListView = (ListViewForScrollView) contentView.findViewById(R.id.lv_recommend);
		this.mapImage = (ImageView) contentView.findViewById(R.id.iv_map);
		this.collectImage = (ImageView) contentView.findViewById(R.id.tv_collect);
		this.houseConfigLayout = (LinearLayout) contentView.findViewById(R.id.ll_house_configuration);
		this.publicConfigLayout = (LinearLayout) contentView.findViewById(R.id.ll_publicConfig);
		this.headImage = (CircleImageView) contentView.findViewById(R.id.iv_head);
		this.expandableText = (ExpandableTextView) contentView.findViewById(R.id.expand_text_view);
		this.agencyNameText = (TextView) contentView.findViewById(R.id.tv_agencyName);
		this.addressText = (TextView) contentView.findViewById(R.id.tv_house_detail_address);
		this.subwayNameText = (TextView) contentView.findViewById(R.id.tv_subway_name);
		this.noConfigText = (TextView) contentView.findViewById(R.id.tv_noConfigData);
		this.kmText = (TextView) contentView.findViewById(R.id.tv_km);
		this.agencyIntroduceText = (TextView) contentView.findViewById(R.id.tv_agencyIntroduce);
		this.nearSubwayLayout = (LinearLayout) contentView.findViewById(R.id.rl_near_subway);
		this.priceText = (TextView) contentView.findViewById(R.id.tv_price);
		this.agencyTypeText = (TextView) contentView.findViewById(R.id.tv_agencyType);
		this.payTypeText = (TextView) contentView.findViewById(R.id.text_payType);
		this.sellIdText = (TextView) contentView.findViewById(R.id.tv_sellId);
		this.checkInText = (TextView) contentView.findViewById(R.id.tv_checkIn);
		this.entireRentText = (TextView) contentView.findViewById(R.id.tv_entireRent);
		this.areaText = (TextView) contentView.findViewById(R.id.text_area);
		this.roomText = (TextView) contentView.findViewById(R.id.tv_room);
		this.roomCountText = (TextView) contentView.findViewById(R.id.tv_roomCount);
		this.roomTypeText = (TextView) contentView.findViewById(R.id.roomType);
		this.fitmentTypeText = (TextView) contentView.findViewById(R.id.text_fitmentType);
		this.orientationText = (TextView) contentView.findViewById(R.id.text_orentation);
		this.floorText = (TextView) contentView.findViewById(R.id.tv_floor);
		this.roomUseText = (TextView) contentView.findViewById(R.id.tv_roomUse);
		this.configText = (TextView) contentView.findViewById(R.id.tv_config);
		this.featureText = (TextView) contentView.findViewById(R.id.tv_feature);
		this.featureHintText = (TextView) contentView.findViewById(R.id.tv_featureHint);
		this.roomTitleText = (TextView) contentView.findViewById(R.id.tv_roomTitle);
		this.expandCollapseButton = (ImageButton) contentView.findViewById(R.id.iv_expand_collapse);
		this.shareImage = (ImageView) contentView.findViewById(R.id.iv_share);
		this.configGrid = (GridView) contentView.findViewById(R.id.gv_config);
		this.publicConfigGrid = (GridView) contentView.findViewById(R.id.gv_publicConfig);
		this.otherBedroomLayout = (LinearLayout) contentView.findViewById(R.id.ll_otherBedroom);
		this.priceOtherInfoLayout = (LinearLayout) contentView.findViewById(R.id.ll_priceOhterInfo);
		this.otherRoomLayout = (RelativeLayout) contentView.findViewById(R.id.rl_otherRoom);
		// The swipe helper is created after setContentView. Until this line, findViewById skips
		// the helper fallback because the field is still null.
		this.swipeHelper = new SwipeBackActivityHelper(this);
		this.swipeHelper.onActivityCreate();
		this.swipeBackLayout = this.swipeHelper.getSwipeBackLayout();
		// Only a swipe from the left edge starts the swipe-back gesture.
		this.swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		this.swipeBackLayout.addSwipeListener(new SwipeBackFinishListener(this));
		// Registers this screen with ActivityHelper; onDestroy and the back key remove it again.
		ActivityHelper.init();
		ActivityHelper.onCreated(this);
	}

	@Override
	@SuppressLint("InlinedApi")
	protected final void loadData() {
		// isWeChatAvailable queries this WeChat client, which is registered right after it is
		// created.
		this.wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
		this.wxApi.registerApp("WECHAT_APP_ID");

		// qqAuth has to exist before qqShare, because the share object is built from its token;
		// the tencent instance receives results in onActivityResult.
		this.qqAuth = QQAuth.createInstance("QQ_APP_ID", getApplicationContext());
		this.tencent = Tencent.createInstance("QQ_APP_ID", this);
		this.qqShare = new QQShare(this, this.qqAuth.getQQToken());

		this.flag = getIntent().getStringExtra("flag");
		this.position = getIntent().getIntExtra("position", 0);
		// For the "landload" flag, the appointment and sign actions are hidden.
		if ((!TextUtils.isEmpty(this.flag)) && (this.flag.equals("landload"))) {
			this.appointmentLayout.setVisibility(View.GONE);
			this.signLayout.setVisibility(View.GONE);
		}
		this.fromType = getIntent().getStringExtra("fromTypeName");
		// A missing "fromTypeName" extra becomes "" so later string use does not meet null.
		if (TextUtils.isEmpty(this.fromType)) {
			this.fromType = "";
		}
		// These extras may be absent, leaving both arrays null; loadHouseDetail checks for that
		// before pairing them.
		this.extraKeys = getIntent().getStringArrayExtra("key");
		this.extraValues = getIntent().getStringArrayExtra("value");
		this.sellId = getIntent().getStringExtra("sellid");
		this.roomId = getIntent().getStringExtra("roomId");
		this.offerId = getIntent().getStringExtra("offerId");
		this.translationY = getIntent().getFloatExtra("translationY", 0.0f);

		// checkAppointment reads the ids from houseInfo rather than from the fields, so they are
		// copied here before any request.
		this.houseInfo.sellId = this.sellId;
		this.houseInfo.roomId = this.roomId;

		this.sellIdText.setText("房源编号："+this.sellId);

		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// A top margin equal to the status bar height keeps the action bar out from under the
			// translucent status bar.
			localLayoutParams.setMargins(0, WindowUtils.getStatusBarHeight(this), 0, 0);
			this.actionBarLayout.setLayoutParams(localLayoutParams);
			DisplayMetrics localDisplayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
		}
		// The detail request runs last, after every id and extra it sends has been read.
		loadHouseDetail();
	}

	@Override
	protected final void initListeners() {
		this.footerLayout.setOnClickListener(new NoOpClickListener(this));
		this.nearSubwayLayout.setOnClickListener(new SubwayClickListener(this));
		this.shareImage.setOnClickListener(new HouseShareClickListener(this));
		this.moreButton.setOnClickListener(new RefreshClickListener(this));

		this.priceOtherInfoLayout.setOnClickListener(new FilterResetListener(this));
		this.mapImage.setOnClickListener(new MapNavigateListener(this));
		this.headViewPager.setOnPageChangeListener(new HousePageChangeListener(this));
		this.collectImage.setOnClickListener(new HouseCollectListener(this));
		this.signLayout.setOnClickListener(new SignClickListener(this));
		this.appointmentLayout.setOnClickListener(new BookClickListener(this));
		this.callPhoneLayout.setOnClickListener(new CallPhoneClickListener(this));
		this.backImage.setOnClickListener(new FinishClickListener(this));
		this.expandCollapseButton.setOnClickListener(new ExpandToggleListener(this));
	}

	Tencent tencent;
	IWXAPI wxApi;
	Dialog dialog;
	ImageAdapter imageAdapter;
	HouseDetailHolder detailHolder;
	private QQAuth qqAuth;

	MorePopupWindow popupWindow;

	final void shareHouse()
	{
		ShareDialog.showShareDialog(this, new ShareOptionListener(this));
	}

	/**
	 * Each call builds a new popup, anchored to the window of moreButton at the top-right corner.
	 */
	public final void showPopup()
	{
		this.popupWindow = new MorePopupWindow(this, this.clickListener);
		float f = getResources().getDisplayMetrics().density;
		// The 15 dp and 64 dp offsets are converted to pixels and rounded with +0.5. At density
		// 3.0 they become 45 px from the right and 192 px from the top.
		this.popupWindow.showAtLocation(this.moreButton, Gravity.TOP | Gravity.RIGHT, (int)(15.0F * f + 0.5F), (int)(64.0F * f + 0.5F));
	}

	/**
	 * Falls back to the swipe-back helper's layout when the normal lookup returns null and the
	 * helper exists.
	 */
	@Override
	public View findViewById(int id)
	{
		View view = super.findViewById(id);
		return (view == null) && (this.swipeHelper != null) ? this.swipeHelper.findViewById(id) : view;
	}

	/**
	 * The checks are separate ifs, not else-ifs, so a single result can run more than one branch.
	 * Every result also reaches the tencent instance after this screen's own handling.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0x141)
		{
			if ((this.dialog != null) && (this.dialog.isShowing())) {
				this.dialog.dismiss();
			}
		}
		// The offer is reported as "sign" before checking whether the room can be rented.
		// pendingOfferId must already be set when the sign screen is started.
		if ((requestCode == 0x3eb) && (resultCode == RESULT_OK))
		{
			new StatisticsManager().reportOffer(this, this.sellId, this.roomId, this.pendingOfferId, "sign");
			checkCanRent();
		}
		if ((requestCode == 0x3ec) && (resultCode == RESULT_OK))
		{
			new StatisticsManager().reportOffer(this, this.sellId, this.roomId, this.pendingOfferId, "bk");
			checkAppointment(this.pendingOfferId);
		}
		// Forwarding every result lets the QQ SDK receive the replies to its own requests.
		if (this.tencent != null) {
			this.tencent.onActivityResult(requestCode, resultCode, data);
		}
		// A reply to request code 101 carries the photo index under "p", and Bundle.getInt returns
		// 0 when the key is missing. pagerAdapter must be set before this branch runs. The pager
		// jumps without animation, and only when the index differs from the current page.
		if ((data != null) && (requestCode == 101) &&
				(data.getExtras() != null))
		{
			int index = data.getExtras().getInt("p");
			if ((index <= this.pagerAdapter.getCount()) && (index != this.headViewPager.getCurrentItem())) {
				this.headViewPager.setCurrentItem(index, false);
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// After destruction the view tree is replaced with an empty layout. The activity is then
		// removed from ActivityHelper's list, the same list it joined in initViews.
		setContentView(R.layout.activity_dealloc_null_layout);
		ActivityHelper.init();
		ActivityHelper.onFinished(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Key code 4 is the back key. Returning true consumes it, so the default back handling
		// does not run. The screen is popped through ActivityHelper, with a slide-right transition
		// instead.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			ActivityHelper.init();
			ActivityHelper.onFinished(this);
			ActivityHelper.init();
			ActivityHelper.onFinished(this);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each MobclickAgent onPause is paired with onResume below, so analytics can time the visit to
	 * this screen.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Forwarded once the activity's own post-creation step has run, as the swipe-back helper
	 * requires.
	 */
	@Override
	protected void onPostCreate(Bundle bundle)
	{
		super.onPostCreate(bundle);
		this.swipeHelper.onPostCreate();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Sends the session uid and token with the ids from houseInfo and the given offer id.
	 * AppointShowCallback receives the same offer id so it can act on the reply for that offer.
	 */
	final void checkAppointment(String offerId)
	{
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.put("uid", this.globalApp.getUid());
		localRequestParams.put("token", this.globalApp.getToken());
		localRequestParams.put("house_sell_id", this.houseInfo.sellId);
		localRequestParams.put("room_id", this.houseInfo.roomId);
		localRequestParams.put("offer_id", offerId);
		HttpHelper.request(this, "https://api.housing.example/user/canAppointment", localRequestParams, new AppointShowCallback(this, offerId));
	}

	/**
	 * Builds and sends the detail request. Anonymous users still get a detail, because uid and
	 * token are added only when UserInfoChecker finds the user info complete. The loop goes over
	 * extraKeys, so extraValues needs at least as many entries. Example: keys {"a","b"} with
	 * values {"1","2"} adds a=1 and b=2.
	 */
	private void loadHouseDetail()
	{
		RequestParams localRequestParams = new RequestParams();
		if (UserInfoChecker.isUserInfoComplete(this))
		{
			localRequestParams.put("uid", this.globalApp.getUid());
			localRequestParams.put("token", this.globalApp.getToken());
		}
		localRequestParams.put("sellId", this.sellId);
		localRequestParams.put("roomId", this.roomId);
		localRequestParams.put("offerId", this.offerId);
		if ((this.extraKeys != null) && (this.extraKeys.length > 0) && (this.extraValues != null) && (this.extraValues.length > 0)) {
			for (int i = 0; i < this.extraKeys.length; i++) {
				localRequestParams.put(this.extraKeys[i], this.extraValues[i]);
			}
		}
		// The loading dialog is a local variable, separate from the dialog field that
		// onActivityResult dismisses. It is only built here and handed to
		// HouseDetailResponseHandler.
		LinearLayout layout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.person_loading, null).findViewById(R.id.dialog_view);
		Dialog dialog = new Dialog(this, R.style.loading_dialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		HttpHelper.requestQuietly("https://api.housing.example/search/getHouseDetailV3", localRequestParams, new HouseDetailResponseHandler(this, dialog));
	}

	/**
	 * Reads sellId and roomId from the fields, which loadData made equal to the houseInfo copies.
	 * The request shows a "载入中..." loading text, and SigningCallback handles the reply.
	 */
	final void checkCanRent()
	{
		GlobalApplication  localGlobalApplication = (GlobalApplication) getApplication();
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.put("house_sell_id", this.sellId);
		localRequestParams.put("room_id", this.roomId);
		localRequestParams.put("uid", localGlobalApplication.getUid());
		localRequestParams.put("token", localGlobalApplication.getToken());
		HttpHelper.request(this, "https://api.housing.example/contract/CanRent", localRequestParams, "载入中...", new SigningCallback(this));
	}

	static int distanceBetween(HouseInformation information, LatLng from, LatLng to)
	{
		// DistanceUtil gives a double, and the cast truncates it toward zero, so 152.9 becomes
		// 152.
		return (int) DistanceUtil.getDistance(from, to);
	}

	static void searchNearbySubway(HouseInformation information, double latitude, double longitude)
	{
		// The listener is attached before the search starts so the asynchronous result has
		// somewhere to go.
		information.poiSearch = PoiSearch.newInstance();
		PoiSearchResultListener listener = new PoiSearchResultListener(information);
		information.poiSearch.setOnGetPoiSearchResultListener(listener);
		LatLng center = new LatLng(latitude, longitude);
		// This finds up to 10 subway points within 3000 of the house location. Results arrive
		// asynchronously through PoiSearchResultListener.
		information.poiSearch.searchNearby(new PoiNearbySearchOption().location(center).pageCapacity(10).keyword("地铁")
				.radius(3000));
	}

	/**
	 * The pattern {0, 5} means wait 0 ms and then vibrate 5 ms; repeat index -1 plays it once.
	 */
	static void vibrate(HouseInformation information, long time)
	{
		Vibrator vibrator = (Vibrator) information.getSystemService(Context.VIBRATOR_SERVICE);
		long[] pattern = new long[2];
		pattern[1] = 5L;
		vibrator.vibrate(pattern, -1);
	}

	/**
	 * The QQ share runs on a new thread, off the main thread, with the bundle built by the caller.
	 */
	static void startShareThread(HouseInformation information, Bundle bundle)
	{
		new Thread(new QQShareRunnable(information, bundle)).start();
	}

	/**
	 * Both axes grow from 0.2 to 1.0 over 400 ms together, and the overshoot interpolator makes
	 * them pass 1.0 before settling. The start listener is on scaleY and the end listener is on
	 * the whole set.
	 */
	static void playScaleAnimation(HouseInformation information, ImageView view, boolean selected)
	{
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[] {0.2F, 1.0F});
		scaleX.setDuration(400L);
		scaleX.setInterpolator(new OvershootInterpolator());
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[] {0.2F, 1.0F});
		scaleY.setDuration(400L);
		scaleY.setInterpolator(new OvershootInterpolator());
		scaleY.addListener(new AnimationStartListener(information));
		animatorSet.play(scaleX).with(scaleY);
		animatorSet.addListener(new AnimationEndListener(information));
		animatorSet.start();
	}

	/**
	 * When only one coordinate is empty, the pair is kept as it is; only both empty become 0,0.
	 * Example: latitude "" and longitude "" give center=0,0.
	 */
	static void loadStaticMap(HouseInformation information, String latitude, String longitude)
	{
		if (TextUtils.isEmpty(latitude) && TextUtils.isEmpty(longitude)) {
			latitude = "0";
			longitude = "0";
		}
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		information.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
		StringBuilder builder = new StringBuilder();
		builder.append("http://api.map.baidu.com/staticimage?");
		builder.append("width=600&");
		builder.append("height=350&");
		// The static map API takes longitude first, so center and marker are both written as
		// longitude,latitude.
		builder.append("center=").append(String.valueOf(longitude) + "," + latitude).append("&");
		builder.append("markers=").append(String.valueOf(longitude) + "," + latitude).append("&");
		builder.append("zoom=16").append("&markerStyles=l,,0xFF0000,0xff0000");
		// The fixed request size is 600 x 350 at zoom 16, with a red large marker on the house
		// location.
		new ImageDisplayer().displayMapIcon(builder.toString(), information.mapImage);
	}

	/**
	 * The click listener receives the same parsed list as the adapter, so a clicked position
	 * refers to the same listing.
	 */
	static void showRecommendList(HouseInformation information, JSONArray array)
	{
		ArrayList<HouseListing> list = HouseListing.parseList(array);
		information.listAdapter = new RecommendHouseAdapter(information, list);
		information.recommendListView.setAdapter(information.listAdapter);
		information.recommendListView.setOnItemClickListener(new HouseItemClickListener(information, list));
	}

	/**
	 * Builds one expandable row per offer, with an avatar, name and gender in the header and the
	 * intro text in the body. Each row is added to rewardLayout and to rewardViews, and the reward
	 * section is hidden when there are no offers. The method only adds rows, so calling it twice
	 * would show duplicates.
	 */
	static void buildRewardViews(HouseInformation information)
	{
		ImageDisplayer imageLoader = new ImageDisplayer();
		information.rewardIndex = 0;
		while (information.rewardIndex < information.houseDetail.offers.size()) {
			View headView = LayoutInflater.from(information).inflate(R.layout.view_reward_head_info, null);
			ImageView headImage = (ImageView) headView.findViewById(R.id.iv_head);
			ImageView signImage = (ImageView) headView.findViewById(R.id.iv_sign);
			ImageView callPhoneImage = (ImageView) headView.findViewById(R.id.iv_callPhone);
			TextView nameText = (TextView) headView.findViewById(R.id.tv_agencyName);
			TextView genderText = (TextView) headView.findViewById(R.id.tv_agencyGender);
			nameText.setText(information.houseDetail.offers.get(information.rewardIndex).name);
			// The gender "1" shows 男 and any other non-empty value shows 女; an empty gender leaves
			// the text as inflated.
			if (!TextUtils.isEmpty(information.houseDetail.offers.get(information.rewardIndex).gender)) {
				genderText.setText("/" + (information.houseDetail.offers.get(information.rewardIndex).gender.equals("1") ? "男" : "女"));
			}
			imageLoader.displayAvatar(information.houseDetail.offers.get(information.rewardIndex).icon, headImage);
			View contentView = LayoutInflater.from(information).inflate(R.layout.view_reward_content_info, null);
			((TextView) contentView.findViewById(R.id.tv_content)).setText(information.houseDetail.offers.get(information.rewardIndex).intro);
			ExpandableView rewardView = new ExpandableView(information);
			rewardView.headerLayout.setOnClickListener(new ExpandToggleClickListener(information, rewardView));
			// The sign and call icons carry the agent's index as their tag. This lets their
			// listeners find the matching entry in offers.
			signImage.setTag(Integer.valueOf(information.rewardIndex));
			signImage.setOnClickListener(new AgencyItemClickListener(information, signImage));
			callPhoneImage.setTag(Integer.valueOf(information.rewardIndex));
			callPhoneImage.setOnClickListener(new PhoneCallClickListener(information, signImage));
			rewardView.headerLayout.addView(headView);
			rewardView.headerLayout.invalidate();
			rewardView.contentLayout.addView(contentView);
			rewardView.contentLayout.invalidate();
			information.rewardViews.add(rewardView);
			information.rewardLayout.addView(rewardView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
			information.rewardIndex++;
		}
		if (information.houseDetail.offers == null || information.houseDetail.offers.size() == 0) {
			information.seekHouseRewardLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Toggles only the first row whose tag equals the string "0"; if no row carries that tag,
	 * nothing changes.
	 */
	static void toggleDefaultRewardView(HouseInformation information)
	{
		for (ExpandableView view : information.rewardViews) {
			if (view.getTag() != null && view.getTag().equals("0")) {
				view.toggle();
				break;
			}
		}
	}

	static void showPromptDialog(HouseInformation information)
	{
		PromptDialog.show(information, new PromptDialogListener(information));
	}

	/**
	 * Brings the detail back to its first photo and to the top.
	 */
	static void resetFilter(HouseInformation information)
	{
		// The guard skips the jump when no adapter has been set or it has no pages.
		if (information.pagerAdapter != null && information.pagerAdapter.getCount() > 0) {
			information.headViewPager.setCurrentItem(0, false);
		}
		information.scrollView.scrollToOffset(0, 0);
	}

	/**
	 * Works like startShareThread but runs a QzoneShareRunnable on its own thread.
	 */
	static void startSecondaryShareThread(HouseInformation information, Bundle bundle)
	{
		new Thread(new QzoneShareRunnable(information, bundle)).start();
	}

	/**
	 * Lists the other bedrooms of the house. An empty list hides the section; otherwise the count
	 * shows, e.g. 3 rooms give "共3间". Rentable rooms open a new detail screen, and a room that is
	 * not rentable sets the title to "房间信息" and hides its price and price hint.
	 */
	static void showOtherBedrooms(HouseInformation information, JSONArray array)
	{
		ImageDisplayer imageLoader = new ImageDisplayer();
		ArrayList list = BedroomItem.parseList(array);
		if (list.size() == 0) {
			information.otherRoomLayout.setVisibility(View.GONE);
		} else {
			information.roomCountText.setText("共" + list.size() + "间");
		}
		for (int i = 0; i < list.size(); i++) {
			BedroomItem item = (BedroomItem) list.get(i);
			View view = LayoutInflater.from(information).inflate(R.layout.house_info_other_bedroom_item, null);
			((TextView) view.findViewById(R.id.tv_roomName)).setText(item.name);
			((TextView) view.findViewById(R.id.tv_roomInfo)).setText(item.info);
			((TextView) view.findViewById(R.id.tv_roomPrice)).setText(item.price);
			// The item's image value is a file name appended to the mid-size upload path.
			imageLoader.displayThumbnail("http://api.housing.example/uploads/mobi/mid/" + item.image,
					(ImageView) view.findViewById(R.id.iv_roomImage));
			if (item.rentable) {
				// The new screen gets only sellid and roomId, so its flag and offerId come through
				// as null and its position as 0.
				Intent intent = new Intent(information, HouseInformation.class);
				intent.putExtra("sellid", item.sellId);
				intent.putExtra("roomId", item.roomId);
				view.setOnClickListener(new IntentLaunchClickListener(information, intent));
			} else {
				information.roomTitleText.setText("房间信息");
				((TextView) view.findViewById(R.id.tv_roomPrice)).setVisibility(View.GONE);
				((TextView) view.findViewById(R.id.tv_roomPriceHint)).setVisibility(View.GONE);
			}
			// Each row is added in list order, after any rows already in otherBedroomLayout.
			information.otherBedroomLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
	}

	static boolean isWeChatAvailable(HouseInformation information)
	{
		// Sharing to WeChat needs both the app installed and support for this API, so both checks
		// must pass.
		return information.wxApi.isWXAppInstalled() && information.wxApi.isWXAppSupportAPI();
	}

	/**
	 * Returns the mid-size URL of the first image, or "" when the image list is empty; images must
	 * not be null.
	 */
	static String getFirstImageUrl(HouseInformation information)
	{
		return information.houseDetail.images.size() != 0
				? "http://api.housing.example/uploads/mobi/mid/" + information.houseDetail.images.get(0) : "";
	}
}
