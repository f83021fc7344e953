/*
 * Shows a paged list of house search results and lets the user narrow it with four filter tabs, a
 * sort choice, a whole-flat or shared radio group and a keyword. Filter values come first from the
 * launching intent and then from the filter panels, the radio group and a keyword screen, and they
 * are kept in fields that loadHouses reads on every request. loadHouses turns each non-empty value
 * into a POST parameter and passes the response to SearchResultHandler along with the page number
 * it asked for. Pull-to-refresh, a sort change and a new keyword reload from page 1, and load-more
 * asks for the next page. The static helpers take the activity as an explicit argument and act on
 * its fields.
 */
package com.dordezo.ui.search.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.SearchResultAdapter2;
import com.dordezo.main.R;
import com.dordezo.model.FilterParams;
import com.dordezo.model.HouseListing2;
import com.dordezo.searchview.SearchBarViewArea;
import com.dordezo.searchview.SearchBarViewOrder;
import com.dordezo.searchview.SearchBarViewOther;
import com.dordezo.searchview.SearchBarViewPrice;
import com.dordezo.utils.StatisticsManager;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.FloatingBackToTop;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.markmao.pulltorefresh.widget.XListViewSearch;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The list calls back into onRefresh and onLoadMore through this interface once onCreate registers
 * the activity as its listener.
 */
public class SearchResultManage extends Activity implements XListViewSearch.IXListViewListener {

	private ImageView backButton;
	TextView districtText;
	TextView priceText;
	TextView otherText;
	private TextView queryKeyText;
	private TextView orderText;
	SearchResultAdapter2 houseAdapter;
	LinearLayout renterTypeLayout;
	private LinearLayout headerLayout;
	LinearLayout loadingLayout;
	private RelativeLayout districtLayout, priceLayout, otherLayout,
			actionBarLayout, searchBarLayout, orderLayout;
	/**
	 * Filled in onCreate in the order district, price, other, order, so index 0 to 3 here matches
	 * AREA_TAB to ORDER_TAB and the cases of switchTab; the tab methods need it filled first.
	 */
	private ArrayList<TextView> tabTextViews = new ArrayList<TextView>();
	SearchBarViewArea areaSearchBar;
	SearchBarViewPrice priceSearchBar;
	SearchBarViewOther otherSearchBar;
	SearchBarViewOrder orderSearchBar;
	private Drawable descIcon, ascIcon;
	private RadioGroup houseTypeGroup;
	private RadioButton entireButton, underletButton;
	private final int AREA_TAB = 0;
	private final int PRICE_TAB = 1;
	private final int OTHER_TAB = 2;
	private final int ORDER_TAB = 3;
	/**
	 * Location ids, keyword and price are sent only when non-empty, so null and "" both mean "no
	 * filter"; numFound goes back to the server with later pages and is cleared for page 1.
	 */
	String bizId, disId, lineId, stationId, districtName, queryKey, price,
			numFound;
	/**
	 * Set as a pair by applySort; order is attached only when orderType is non-empty.
	 */
	protected String orderType, order;
	XListViewSearch listView;
	private String houseType;
	/**
	 * Read from the intent and handed to areaSearchBar.restoreSelection together with houseType.
	 */
	private int listPage, listSubPage;
	ArrayList<HouseListing2> houseList = new ArrayList<HouseListing2>();
	/**
	 * One-based page counter shared by refresh, load-more, sorting and keyword changes.
	 */
	int pageNum = 1;
	Dialog loadingDialog;
	RelativeLayout noHouseLayout, noNetLayout;
	/**
	 * Holds the extra filters sent as bedroomNums, orientation, area and isEs; replaced by a new,
	 * empty instance when a new keyword arrives.
	 */
	FilterParams searchParams = new FilterParams();
	FloatingBackToTop backToTopButton;

	// 页号总是重置为第一页，传入的值不使用
	static void resetPageNum(SearchResultManage manage, int page) {

		manage.pageNum = 1;
	}

	/**
	 * 切换筛选栏的显示状态
	 * 
	 * @param index
	 *            筛选栏序号
	 */
	static void switchTab(SearchResultManage manage, int index) {

		// Each case toggles its own panel: if it is showing, it is hidden, the renter-type row
		// comes back and the tab returns to its resting look; otherwise the panel opens, the row
		// is hidden and the tab shows an up arrow. The other three tabs are then reset and their
		// panels hidden, so at most one panel is open. For example, index 2 while the price panel
		// is open hides price and resets tab 1, then opens the other panel.
		switch (index) {
		case 0:
			if (manage.areaSearchBar.getVisibility() == View.VISIBLE) {

				manage.areaSearchBar.setVisibility(View.INVISIBLE);
				manage.renterTypeLayout.setVisibility(View.VISIBLE);
				manage.refreshTabState(0);
			} else {

				manage.areaSearchBar.setVisibility(View.VISIBLE);
				manage.renterTypeLayout.setVisibility(View.GONE);
				// Only the area panel reloads its options each time it opens.
				manage.areaSearchBar.loadOptions();
				manage.showTabArrowUp(index);
			}
			manage.refreshTabState(1);
			manage.refreshTabState(2);
			manage.refreshTabState(3);
			manage.priceSearchBar.setVisibility(View.INVISIBLE);
			manage.otherSearchBar.setVisibility(View.INVISIBLE);
			manage.orderSearchBar.setVisibility(View.INVISIBLE);
			break;
		case 1:
			if (manage.priceSearchBar.getVisibility() == View.VISIBLE) {

				manage.priceSearchBar.setVisibility(View.INVISIBLE);
				manage.renterTypeLayout.setVisibility(View.VISIBLE);
				manage.refreshTabState(1);
			} else {

				manage.priceSearchBar.setVisibility(View.VISIBLE);
				manage.renterTypeLayout.setVisibility(View.GONE);
				manage.showTabArrowUp(index);
			}
			manage.refreshTabState(0);
			manage.refreshTabState(2);
			manage.refreshTabState(3);
			manage.otherSearchBar.setVisibility(View.INVISIBLE);
			manage.orderSearchBar.setVisibility(View.INVISIBLE);
			manage.areaSearchBar.setVisibility(View.INVISIBLE);
			break;
		case 2:
			if (manage.otherSearchBar.getVisibility() == View.VISIBLE) {

				manage.otherSearchBar.setVisibility(View.INVISIBLE);
				manage.renterTypeLayout.setVisibility(View.VISIBLE);
				manage.refreshTabState(2);
			} else {

				manage.otherSearchBar.setVisibility(View.VISIBLE);
				manage.renterTypeLayout.setVisibility(View.GONE);
				manage.showTabArrowUp(index);
			}
			manage.refreshTabState(0);
			manage.refreshTabState(1);
			manage.refreshTabState(3);
			manage.priceSearchBar.setVisibility(View.INVISIBLE);
			manage.orderSearchBar.setVisibility(View.INVISIBLE);
			manage.areaSearchBar.setVisibility(View.INVISIBLE);
			break;
		case 3:
			if (manage.orderSearchBar.getVisibility() == View.VISIBLE) {

				manage.orderSearchBar.setVisibility(View.INVISIBLE);
				manage.renterTypeLayout.setVisibility(View.VISIBLE);
				manage.refreshTabState(3);
			} else {

				manage.orderSearchBar.setVisibility(View.VISIBLE);
				manage.renterTypeLayout.setVisibility(View.GONE);
				manage.showTabArrowUp(index);
			}
			manage.refreshTabState(0);
			manage.refreshTabState(1);
			manage.refreshTabState(2);
			manage.priceSearchBar.setVisibility(View.INVISIBLE);
			manage.otherSearchBar.setVisibility(View.INVISIBLE);
			manage.areaSearchBar.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	// 结束列表的刷新和加载状态
	static void stopLoading(SearchResultManage manage) {

		// Both indicators are stopped because the finished request may have come from either a
		// refresh or a load-more.
		manage.listView.stopRefresh();
		manage.listView.stopLoadMore();
		manage.listView.setRefreshTime(formatNow());
	}

	final void updateQueryKeyText() {

		// Falls back to the hint string when the keyword is null or empty.
		if (!TextUtils.isEmpty(queryKey)) {

			queryKeyText.setText(queryKey);

		} else {

			queryKeyText.setText(getResources().getString(R.string.search_key_hint_text));
		}
	}

	/**
	 * 加载房源列表
	 * 
	 * @param pageNo
	 *            页号
	 */
	public final void loadHouses(final int pageNo) {

		// Shown again on every load, since opening any filter panel hides it.
		renterTypeLayout.setVisibility(View.VISIBLE);
		// 准备参数
		RequestParams httpParams = new RequestParams();
		// A keyword overrides location: the four location fields themselves are cleared, so they
		// stay empty for later pages and later searches too.
		if (!TextUtils.isEmpty(queryKey)) {

			httpParams.put("q", queryKey);
			bizId = "";
			disId = "";
			lineId = "";
			stationId = "";
		}
		if (!TextUtils.isEmpty(orderType)) {

			httpParams.put("orderType", orderType);
			httpParams.put("order", order);
		}
		if (!TextUtils.isEmpty(bizId)) {

			httpParams.put("bizId", bizId);
		}
		if (!TextUtils.isEmpty(disId)) {

			httpParams.put("disId", disId);
		}
		if (!TextUtils.isEmpty(lineId)) {

			httpParams.put("lineId", lineId);
		}
		if (!TextUtils.isEmpty(stationId)) {

			httpParams.put("stationId", stationId);
		}

		if (!TextUtils.isEmpty(price)) {

			httpParams.put("price", price);
		}

		// FilterParams fields map to differently named server keys: houseType to bedroomNums,
		// areaRange to area, rentalType to isEs.
		if (!TextUtils.isEmpty(searchParams.houseType)) {

			httpParams.put("bedroomNums", searchParams.houseType);
		}

		if (!TextUtils.isEmpty(searchParams.orientation)) {

			httpParams.put("orientation", searchParams.orientation);
		}

		if (!TextUtils.isEmpty(searchParams.areaRange)) {

			httpParams.put("area", searchParams.areaRange);
		}

		if (!TextUtils.isEmpty(searchParams.rentalType)) {

			httpParams.put("isEs", searchParams.rentalType);
		}

		// entireRent is always sent, "1" or "0" from the radio group, and the matching statistic
		// is recorded on every load, later pages included.
		if (entireButton.isChecked()) {

			httpParams.put("entireRent", "1");
			StatisticsManager.getInstance(this).trackEntireRent();
		} else {
			
			httpParams.put("entireRent", "0");
			StatisticsManager.getInstance(this).trackFlatShare();
		}

		httpParams.put("p", String.valueOf(pageNo));
		// A first-page request drops the stored result count so a new search does not carry the
		// previous one; for later pages a non-empty numFound is sent along.
		if (pageNo == 1) {
			numFound = "";
		}

		if (!TextUtils.isEmpty(numFound)) {

			httpParams.put("numFound", numFound);
		}

		// The call returns at once; results arrive later in SearchResultHandler, which is given
		// this activity and the page number requested.
		new AsyncHttpClient().post("http://api.rental.example/search/indexV3",
				httpParams, new SearchResultHandler(this, pageNo));
	}

	@Override
	public final void onRefresh() {

		pageNum = 1;
		loadHouses(pageNum);
	}

	@Override
	public final void onLoadMore() {

		// Incremented before the request, so after page 1 is shown the first load-more asks for
		// page 2.
		pageNum++;
		loadHouses(pageNum);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 with extras brings a new keyword: every location, price, sort and extra
		// filter value is cleared before reloading from page 1.
		if (requestCode == 2 && data != null && data.getExtras() != null) {

			queryKey = data.getStringExtra("q");
			bizId = "";
			disId = "";
			lineId = "";
			stationId = "";
			orderType = "";
			order = "";
			price = "";
			numFound = "";
			searchParams = new FilterParams();
			updateQueryKeyText();
			pageNum = 1;
			loadHouses(pageNum);
		}
	}

	final static String formatNow() {
		// A new formatter per call gives month-day and 24-hour time, shown as the list's last
		// refresh time.
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
		return format.format(new Date());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back closes the screen with a slide-out animation and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			SearchResultManage.this.finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Pause and resume are reported to the analytics agent in pairs.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {

		super.onResume();
		MobclickAgent.onResume(this);
	}

	final void showTabArrowUp(int index) {

		// Highlight colour plus an up arrow; bounds must be set because setCompoundDrawables draws
		// nothing without them.
		tabTextViews.get(index).setTextColor(
				getResources().getColor(R.color.search_text_color));
		Drawable mDrawable = getResources().getDrawable(
				R.drawable.icon_search_up);
		mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(),
				mDrawable.getMinimumHeight());
		tabTextViews.get(index).setCompoundDrawables(null, null, mDrawable,
				null);
	}

	public final void refreshTabState(int index) {

		// The highlight depends on each panel's own flag: selectionMade for the area panel,
		// filterActive for the others; index must be 0 to 3 because the down arrow is set through
		// tabTextViews for any index.
		if (index == AREA_TAB) {
			
			if (areaSearchBar.selectionMade) {
				
				tabTextViews.get(index).setTextColor(getResources().getColor(R.color.search_text_color));
				
            } else {
					
				tabTextViews.get(index).setTextColor(getResources().getColor(R.color.slategrey));
			}
		} else if (index == PRICE_TAB) {
			
			if (priceSearchBar.filterActive) {
				
				tabTextViews.get(index).setTextColor(getResources().getColor(R.color.search_text_color));
				
			} else {
				
				tabTextViews.get(index).setTextColor(getResources().getColor(R.color.slategrey));
			}
		} else if (index == OTHER_TAB) {
			
			if (otherSearchBar.filterActive) {
				
				tabTextViews.get(index).setTextColor(getResources().getColor(R.color.search_text_color));
				
			} else {
				
				tabTextViews.get(index).setTextColor(getResources().getColor(R.color.slategrey));
			}
		} else if (index == ORDER_TAB) {
			
			if (orderSearchBar.filterActive) {
				
				tabTextViews.get(index).setTextColor(getResources().getColor(R.color.search_text_color));
				
			} else {
				
				tabTextViews.get(index).setTextColor(getResources().getColor(R.color.slategrey));
			}
		}

		Drawable mDrawable = getResources().getDrawable(R.drawable.icon_search_down);
		mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
		tabTextViews.get(index).setCompoundDrawables(null, null, mDrawable, null);
	}

	public final void applySort(final int sortType) {
		
		// 0 clears sorting and restores the default label, 1 sorts by price ascending, 2 by price
		// descending; each reloads from page 1, and any other value does nothing.
		switch (sortType) {
		case 0:
			orderType = "";
			order = "";
			orderText.setText("排序");
			orderText.setTextColor(getResources().getColor(R.color.slategrey));
			pageNum = 1;
			loadHouses(pageNum);
			break;
		case 1:
			orderType = "price";
			order = "asc";
			orderText.setText("低到高");
			orderText.setTextColor(getResources().getColor(R.color.search_text_color));
			pageNum = 1;
			loadHouses(pageNum);
			break;
		case 2:
			orderType = "price";
			order = "desc";
			orderText.setText("高到低");
			orderText.setTextColor(getResources().getColor(R.color.search_text_color));
			pageNum = 1;
			loadHouses(pageNum);
			break;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// 设置列表顶部偏移
		int offsetDP = 131;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		XListViewSearch.headerOffset = (int) (dm.scaledDensity * offsetDP + 0.5f);

		setContentView(R.layout.seek_house_explain);
		listView = (XListViewSearch) findViewById(R.id.listsearch);

		// 获取视图
		backButton = (ImageView) findViewById(R.id.back_btn);
		searchBarLayout = (RelativeLayout) findViewById(R.id.rl_searchBar);
		queryKeyText = (TextView) findViewById(R.id.tv_queryKey);
		backToTopButton = (FloatingBackToTop) findViewById(R.id.tv_floating);

		districtText = (TextView) findViewById(R.id.tv_district);
		priceText = (TextView) findViewById(R.id.tv_price);

		otherText = (TextView) findViewById(R.id.tv_other);

		orderText = (TextView) findViewById(R.id.tv_order);

		priceSearchBar = (SearchBarViewPrice) findViewById(R.id.searchBarPrice);
		otherSearchBar = (SearchBarViewOther) findViewById(R.id.searchBarViewOther);
		orderSearchBar = (SearchBarViewOrder) findViewById(R.id.searchBarViewOrder);
		areaSearchBar = (SearchBarViewArea) findViewById(R.id.searchBarViewArea);

		noHouseLayout = (RelativeLayout) findViewById(R.id.rl_no_house);
		noNetLayout = (RelativeLayout) findViewById(R.id.rl_no_net);

		loadingLayout = (LinearLayout) findViewById(R.id.rl_loading);

		headerLayout = (LinearLayout) findViewById(R.id.ll_header);

		districtLayout = (RelativeLayout) findViewById(R.id.rl_district);
		priceLayout = (RelativeLayout) findViewById(R.id.rl_price);
		orderLayout = (RelativeLayout) findViewById(R.id.rl_order);
		otherLayout = (RelativeLayout) findViewById(R.id.rl_ohter);

		actionBarLayout = (RelativeLayout) findViewById(R.id.rl_actionBar);
		renterTypeLayout = (LinearLayout) findViewById(R.id.view_renterType);
		houseTypeGroup = (RadioGroup) findViewById(R.id.rg_houseType);
		entireButton = (RadioButton) findViewById(R.id.rb_entire);
		underletButton = (RadioButton) findViewById(R.id.rb_underlet);

		// 开启下拉刷新和上拉加载
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setAutoLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setRefreshTime(formatNow());

		// This order fixes the tab indices used by switchTab, showTabArrowUp and refreshTabState.
		tabTextViews.add(districtText);
		tabTextViews.add(priceText);
		tabTextViews.add(otherText);
		tabTextViews.add(orderText);

		// Missing extras come back as null, which TextUtils.isEmpty treats like an empty filter.
		bizId = getIntent().getStringExtra("bizId");
		disId = getIntent().getStringExtra("disId");
		lineId = getIntent().getStringExtra("lineId");
		stationId = getIntent().getStringExtra("stationId");
		districtName = getIntent().getStringExtra("name");
		queryKey = getIntent().getStringExtra("q");
		updateQueryKeyText();
		// A district name from the intent replaces the tab label and marks the tab as active.
		if (!TextUtils.isEmpty(districtName)) {

			districtText.setText(districtName);
			districtText.setTextColor(getResources().getColor(R.color.search_text_color));

		}
		houseType = getIntent().getStringExtra("type");
		// Both page values default to 0 when absent.
		listPage = getIntent().getIntExtra("listP", 0);
		listSubPage = getIntent().getIntExtra("listSubP", 0);
		areaSearchBar.restoreSelection(houseType, listPage, listSubPage);
		
		// Every listener and callback gets this activity so it can reach its fields and helpers.
		noNetLayout.setOnClickListener(new ResultRefreshClickListener(this));
		areaSearchBar.setOnClickListener(new SearchFilterClickListener0(this));
		priceSearchBar.setOnClickListener(new SearchFilterClickListener1(this));
		otherSearchBar.setOnClickListener(new SearchFilterClickListener2(this));
		orderSearchBar.setOnClickListener(new SearchFilterClickListener3(this));
		districtLayout.setOnClickListener(new DistrictTabClickListener(this));
		priceLayout.setOnClickListener(new PriceTabClickListener(this));
		otherLayout.setOnClickListener(new OtherTabClickListener(this));
		orderLayout.setOnClickListener(new OrderTabClickListener(this));
		listView.setOnItemClickListener(new ResultItemClickListener(this));
		backButton.setOnClickListener(new ResultBackClickListener(this));
		searchBarLayout.setOnClickListener(new ResultKeywordClickListener(this));
		priceSearchBar.setListener(new SearchQueryCallback(this));
		otherSearchBar.setListener(new ResultTypeCallback(this));
		orderSearchBar.setListener(new ResultCategoryCallback(this));
		areaSearchBar.setListener(new ResultFilterCallback(this));
		backToTopButton.setOnClickListener(new ResultScrollTopClickListener(this));
		houseTypeGroup.setOnCheckedChangeListener(new SearchResultRadioListener(this));
		
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Initial request for page 1 with whatever filters the intent supplied.
		loadHouses(pageNum);

		// Bounds are set once here so the sort icons can be passed straight to
		// setCompoundDrawables.
		descIcon = getResources().getDrawable(R.drawable.icon_desc);
		descIcon.setBounds(0, 0, descIcon.getMinimumWidth(),
				descIcon.getMinimumHeight());
		ascIcon = getResources().getDrawable(R.drawable.icon_asc);
		ascIcon.setBounds(0, 0, ascIcon.getMinimumWidth(),
				ascIcon.getMinimumHeight());

		loadingDialog = LoadingDialogFactory.showLoadingDialog(this,
				"载入中...");
		
		// Translucent status bar on API 19 and later.
		if (Build.VERSION.SDK_INT >= 19) {
			
			WindowUtils.setTranslucentStatusBar(true, this);
		}

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// 透明动画控制器初始化
		int headerHeight = (int) (offsetDP * dm.scaledDensity + 0.5f);
		int actionBarHeight = (int) (41 * dm.scaledDensity + 0.5f);
		ScrollTopAnimator animator = new ScrollTopAnimator();
		// SearchStateHolder.value is static, so it is zeroed here to stop an offset from an earlier
		// screen carrying over.
		SearchStateHolder.value = 0;
		animator.maxOffset = (int) (ViewConfiguration.get(this).getScaledTouchSlop() * 0.9);
		animator.listView = listView;
		animator.header = headerLayout;
		animator.backToTop = backToTopButton;
		// With a 262 px header the animator gets maxOffset 131 + 262 = 393, minOffset 262 and
		// scrollOffset equal to the action bar height.
		animator.maxOffset = headerHeight / 2 + headerHeight;
		animator.minOffset = headerHeight;
		animator.scrollOffset = actionBarHeight;
		// The list's scroll and touch events are handed to the animator, which holds the list,
		// header and back-to-top button.
		listView.setOnScrollListener(animator.scrollListener);
		listView.setOnTouchListener(animator.touchListener);
	}
}
