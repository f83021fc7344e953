/*
 * Lists the user's houses in a pull-to-refresh list from one of three sources: the full remote
 * list, a remote list filtered by a type code, or unpublished houses read through a local database
 * cursor. The mode field records which source is active, and reload re-runs the matching loader;
 * this is how results returned from the edit and detail screens refresh the list. Remote loads
 * send uid, token and the shared page number. Listeners and response handlers are separate classes
 * that receive this activity. The local cursor is owned here: a replaced cursor is closed once the
 * adapter has switched, and the last one is closed in onDestroy.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dordezo.adapter.RentalManageAdapter;
import com.dordezo.adapter.RentalManageAdapter2;
import com.dordezo.db.HouseRepository;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.HouseInfo2;
import com.dordezo.ui.search.house.HouseInformation;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.quadaren.emptylayout.EmptyLayout;
import com.loopj.android.http.RequestParams;
import com.markmao.pulltorefresh.widget.XListViewFooter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 房源列表
 * 
 */
public class HousingManage extends FragmentActivity {

	/**
	 * Mode codes: reload sends modeRemote to loadAll, modeLocal to loadLocal, and any other value,
	 * including the initial -1, to loadByType.
	 */
	private final int modeLocal = 1;
	private final int modeFilter = 2;
	private final int modeRemote = 3;

	int mode = -1;

	private GlobalApplication app;
	private ImageView backButton;
	RelativeLayout addHouseLayout;
	HouseRepository dbHelper;
	private Cursor cursor;
	private RentalManageAdapter cursorAdapter;
	RentalManageAdapter2 altListAdapter;

	PullToRefreshListView listView;
	EmptyLayout emptyLayout;
	XListViewFooter footer;
	RentalManageAdapter2 listAdapter;

	ArrayList<HouseInfo2> houses = new ArrayList<HouseInfo2>();

	private ImageView filterButton;

	FilterPopupWindow filterPopup;

	/**
	 * "10" means no type filter: loadByType leaves out the type parameter for it.
	 */
	String typeFilter = "10";

	/**
	 * Page number that both remote loaders send as the "p" parameter.
	 */
	int page = 1;

	View.OnClickListener filterMenuListener = new FilterMenuClickListener(this);

	// Shows the filter popup below the status bar at the right edge of the screen
	static void showPopup(HousingManage manage, Activity activity) {
		manage.filterPopup = new FilterPopupWindow(manage, manage.filterMenuListener);
		float density = activity.getResources().getDisplayMetrics().density;
		manage.filterPopup.showAtLocation((View) manage.findViewById(R.id.im_filter), Gravity.TOP | Gravity.RIGHT, (int) (5.0F * density + 0.5F),
				(int) (density * 64.0F + 0.5F));
	}

	/**
	 * Uses the same endpoint as loadAll but a different response handler, and adds the type
	 * parameter unless the type is "10".
	 */
	final void loadByType(String type) {
		RequestParams params = new RequestParams();
		params.put("uid", app.getUid());
		params.put("token", app.getToken());
		if (!type.equals("10")) {
			params.put("type", type);
		}
		params.put("p", String.valueOf(page));
		HttpHelper.request("https://api.housing.example/sell/list", params, new FallbackLoadHandler(this));
	}

	/**
	 * Restores the empty-state message and retry listener, because loadLocal replaces both with
	 * its own.
	 */
	final void loadAll() {
		emptyLayout.emptyMessage = "抱歉，没有相关房源";
		emptyLayout.setErrorClickListener(new RefreshClickListener(this));
		RequestParams params = new RequestParams();
		params.put("uid", app.getUid());
		params.put("token", app.getToken());
		params.put("p", String.valueOf(page));
		HttpHelper.request("https://api.housing.example/sell/list", params, new ListLoadHandler(this));
	}

	// Published houses are summarized remotely first; others open the detail page
	static void openHouseDetail(HousingManage manage, int position) {
		// Status 1 triggers a summary request, with the sellId also stored on the application. Any
		// other status opens the detail screen directly with the sellid and a flag extra.
		if (manage.houses.get(position).status == 1) {
			RequestParams params = new RequestParams();
			GlobalApplication application = (GlobalApplication) manage.getApplication();
			params.put("uid", application.getUid());
			params.put("token", application.getToken());
			params.put("sellId", manage.houses.get(position).sellId);
			application.currentSellId = manage.houses.get(position).sellId;
			HttpHelper.requestWithDialog(manage, "https://api.housing.example/sell/getHouseSummary", params,
					"正在获取...", new HouseDetailCallback(manage, application, position));
		} else {
			Intent intent = new Intent(manage, HouseInformation.class);
			intent.putExtra("type", "house");
			intent.putExtra("sellid", manage.houses.get(position).sellId);
			intent.putExtra("flag", "landload");
			manage.startActivity(intent);
			manage.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	public final void loadLocal() {
		// The footer is hidden because local results are not paged; a runnable is posted to run
		// after 350 ms.
		footer.hide();
		new Handler().postDelayed(new HidePopupRunnable(this), 350);
		Cursor oldCursor = cursor;
		// The new cursor is queried and attached to a new adapter before the old one is closed, so
		// the list never points at a closed cursor.
		cursor = dbHelper.queryHouses();
		emptyLayout.emptyMessage = "没有未发布房源，赶快发布吧！";
		emptyLayout.setErrorClickListener(new SearchClickListener(this));
		cursorAdapter = new RentalManageAdapter(HousingManage.this, cursor, true, HousingManage.this);
		listView.getRefreshableView().setAdapter(cursorAdapter);
		// The old cursor is closed only when it exists and differs from the new one.
		if (oldCursor != null && oldCursor != cursor) {
			oldCursor.close();
		}
		// An empty table shows the empty state with the local message and listener set above.
		if (cursor.getCount() == 0) {
			emptyLayout.showEmpty();
		}
	}

	public final void reload() {
		if (mode == modeRemote) {
			loadAll();
		} else if (mode == modeLocal) {
			loadLocal();
		} else {
			loadByType(typeFilter);
		}
	}

	/**
	 * Request codes that onActivityResult uses to tell the edit screen's results from the detail
	 * screen's.
	 */
	int requestEdit = 835;
	int requestDetail = 836;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The edit screen returning either OK or cancelled switches to the full remote list and
		// reloads; other result codes are ignored.
		if (requestCode == requestEdit) {
			if (RESULT_OK == resultCode) {
				mode = modeRemote;
				reload();
			} else if (resultCode == RESULT_CANCELED) {
				mode = modeRemote;
				reload();
			}
		} else if (requestCode == requestDetail) {
			// A result from the detail screen reloads whichever source is currently active.
			reload();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rental_house_manage);
		app = (GlobalApplication) getApplication();
		listView = (PullToRefreshListView) findViewById(R.id.lv_manage);
		filterButton = (ImageView) findViewById(R.id.im_filter);
		addHouseLayout = (RelativeLayout) findViewById(R.id.add_house);
		emptyLayout = new EmptyLayout(this, listView);
		backButton = (ImageView) findViewById(R.id.back_btn);

		// The footer starts in the loading state and is attached to the list.
		footer = new XListViewFooter(this);
		footer.setState(XListViewFooter.STATE_LOADING);
		listView.getRefreshableView().addFooterView(footer);

		emptyLayout.emptyMessage = "抱歉，没有相关房源";

		emptyLayout.setErrorClickListener(new StatusFilterClickListener(this));

		listView.setOnRefreshListener(new HousingManageRefreshListener(this));

		listView.setOnScrollListener(new HousingManageScrollListener(this));
		filterButton.setOnClickListener(new ToggleClickListener(this));

		backButton.setOnClickListener(new BackClickListener(this));

		listView.setOnItemClickListener(new ItemClickListener(this));

		addHouseLayout.setOnClickListener(new AddHouseClickListener(this));

		dbHelper = new HouseRepository(this, this);

		// A "code" extra of 1 opens the list filtered to type "1"; any other value or a missing
		// extra loads the full remote list.
		if (getIntent().getIntExtra("code", -1) == 1) {
			typeFilter = "1";
			mode = modeFilter;
			loadByType(typeFilter);
		} else {
			mode = modeRemote;
			loadAll();
		}
		WindowUtils.setupWindow(true, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cursor is closed and cleared so it is not held past the activity's lifetime.
		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
	}
}
