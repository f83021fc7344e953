/*
 * Lists the tenant's lease contracts in a pull-to-refresh list and asks the server whether an
 * offline lease may be added. onCreate hides and disables the add button, wires the list and
 * empty-layout listeners, and then sends the publish-status request followed by the contract-list
 * request. Results for request codes 54, 12, 13 and 4 rerun both requests without showing
 * progress.
 */
package com.dordezo.ui.sign;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.adapter.RentHouseAdapter;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.ContractInfo;
import com.dordezo.model.HouseInfo;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.LoadingDialogFactory;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.quadaren.emptylayout.EmptyLayout;

import java.util.ArrayList;

/**
 * 我租的房子：租客的租约列表（线上签约和线下租约）
 */
public class MyRentHouse extends SignScreen {

	private ImageView backButton;

	// 添加线下租约，服务器允许时才显示
	TextView addButton;

	PullToRefreshListView rentHouseList;

	RentHouseAdapter rentHouseAdapter;

	/**
	 * Starts empty rather than null before the first response.
	 */
	ArrayList<ContractInfo> rentContracts = new ArrayList<ContractInfo>();

	EmptyLayout emptyLayout;

	HouseInfo houseInfo = new HouseInfo();

	// 服务器返回的 canPublish
	boolean pendingRefresh;

	/**
	 * 调用租约列表接口
	 */
	final void loadRentContracts(boolean showProgress) {
		GlobalApplication application = (GlobalApplication) getApplication();
		// A dialog is built on every call, but show() runs only when showProgress is true; the
		// handler receives both the flag and the dialog.
		Dialog dialog = LoadingDialogFactory.showLoadingDialog(this, "载入中...");
		if (showProgress) {
			dialog.show();
		}
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		HttpHelper.sendRequest("https://api.service.example/contract/getRenterContractList", params,
				new RentHouseListResponseHandler(this, showProgress, dialog));
	}

	/**
	 * 查询能否添加线下租约
	 */
	final void loadPublishStatus() {
		GlobalApplication application = (GlobalApplication) getApplication();
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		HttpHelper.sendRequest("https://api.service.example/offline/canPublish", params,
				new PublishStatusResponseHandler(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code counts; only the request code decides whether to reload.
		if (requestCode == 54 || requestCode == 12 || requestCode == 13 || requestCode == 4) {
			loadRentContracts(false);
			loadPublishStatus();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_rent_house);
		backButton = (ImageView) findViewById(R.id.back_btn);
		addButton = (TextView) findViewById(R.id.tv_add);
		rentHouseList = (PullToRefreshListView) findViewById(R.id.lv_rent_house);

		backButton.setOnClickListener(new CloseRentHouseListener(this));
		addButton.setOnClickListener(new CreateContractListener(this));
		// INVISIBLE keeps the button's layout space, and setClickable(false) stops taps while it
		// is hidden.
		addButton.setVisibility(View.INVISIBLE);
		addButton.setClickable(false);

		rentHouseList.setOnRefreshListener(new RentHousePullRefreshListener(this));
		rentHouseList.setOnItemClickListener(new RentHouseItemClickListener(this));

		// The empty layout wraps the list; its message is set here, and clicks on its error view
		// go to RefreshRentHouseListener.
		emptyLayout = new EmptyLayout(this, rentHouseList);
		emptyLayout.emptyMessage = "还没有租的房子哦";
		emptyLayout.setErrorClickListener(new RefreshRentHouseListener(this));

		// The publish-status request goes out before the list request, and only this first list
		// load passes true for progress.
		loadPublishStatus();
		loadRentContracts(true);
		WindowUtils.applyWindowStyle(true, this);
	}
}
