/*
 * Lists the landlord's contracts in a pull-to-refresh list. onCreate wires the back, refresh and
 * item-click listeners and an EmptyLayout whose error click goes to RefreshHouseClickListener,
 * then calls loadContractList(true). HouseListResponseHandler receives the reply together with the
 * activity, the flag and the application. openHouseDetail turns a ContractInfo into the shared
 * HouseInfo and opens the chosen screen for a result, and onActivityResult reloads the list with
 * false.
 */
package com.dordezo.landlordaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dordezo.adapter.RentOutHouseAdapter;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.ContractInfo;
import com.dordezo.model.HouseInfo;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.WindowUtils;
import com.quadaren.emptylayout.EmptyLayout;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 房主出租房源列表
 * 
 */
public class RentOutHouse extends Activity {

	// 返回按钮
	private ImageView backButton;
	PullToRefreshListView refreshListView;

	RentOutHouseAdapter rentOutAdapter;

	/**
	 * Backing data for item clicks; openHouseDetail reads it at the click position minus one.
	 */
	ArrayList<ContractInfo> houseList = new ArrayList<ContractInfo>();

	/**
	 * A single instance reused for every contract that is opened; openHouseDetail overwrites the
	 * same fields each time before putting it into the bundle.
	 */
	private HouseInfo houseInfo = new HouseInfo();

	EmptyLayout emptyLayout;

	/**
	 * 调用出租房源列表接口
	 */
	final void loadContractList(boolean isLoading) {
		// isLoading is not read here; it is only forwarded to the response handler. It is true for
		// the first load from onCreate and false for the reload after a child screen returns.
		GlobalApplication application = (GlobalApplication) getApplication();
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		HttpHelper.sendRequest("http://api.rentapp.example/contract/getOwnerContractList", params,
				new HouseListResponseHandler(this, isLoading, application));
	}

	/**
	 * 方法描述：打开房源详情
	 */
	public final void openHouseDetail(int position, Class<?> c) {
		// Click positions run one ahead of the list indices: position 1 reads houseList.get(0).
		ContractInfo contractInfo = houseList.get(position - 1);
		houseInfo.communityName = contractInfo.communityName; // 小区名称
		houseInfo.ownerName = contractInfo.ownerName;// 房主
		// 房主性别
		if (contractInfo.ownerGender.equals("2")) {
			// Gender code "2" maps to 女; any other value maps to 男.
			houseInfo.ownerGender = "女";
		} else {
			houseInfo.ownerGender = "男";
		}
		houseInfo.rentBeginDate = contractInfo.rentBeginDate;

		houseInfo.renterName = contractInfo.renterName;// 租客姓名
		// 租客性别
		if (contractInfo.renterGender.equals("2")) {
			houseInfo.renterGender = "女";
		} else {
			houseInfo.renterGender = "男";
		}

		// 租赁类型
		if (contractInfo.entireRent.equals("1")) {
			// entireRent "1" means 整租; any other value gives 合租.
			houseInfo.rentType = "整租";
		} else {
			houseInfo.rentType = "合租";
		}

		houseInfo.picWebPath = contractInfo.picWebPath;// 房源图片

		// 支付标签
		houseInfo.payType = PayUtils.buildPayLabel(contractInfo.depositMonth,
				contractInfo.periodMonth);

		houseInfo.rentPriceMonth = contractInfo.rentPriceMonth;// 月租金
		houseInfo.depositFee = contractInfo.depositFee;// 押金
		houseInfo.contractCode = contractInfo.contractCode;
		// rentBeginDate fills both rentBeginDate and rentStartDate; the detail screens print
		// rentStartDate in their term line.
		houseInfo.rentStartDate = contractInfo.rentBeginDate;
		houseInfo.rentEndDate = contractInfo.rentEndDate;
		houseInfo.rentPeriod = contractInfo.rentPeriod;
		houseInfo.canBeConfirmed = contractInfo.canBeConfirmed;
		// 打开房源详情
		Intent intent = new Intent(RentOutHouse.this, c);
		Bundle bundle = new Bundle();
		bundle.putSerializable("houseInfo", houseInfo);
		intent.putExtras(bundle);
		// Request code 2 is not checked in onActivityResult, which reloads on any return.
		startActivityForResult(intent, 2);// 需要返回值

		this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * 重新加载出租房源列表
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		loadContractList(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.landlord_rent_out_house);
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_rent_out);

		backButton = (ImageView) findViewById(R.id.back_btn);

		backButton.setOnClickListener(new FinishRentOutClickListener(this));

		// 设置刷新监听
		refreshListView.setOnRefreshListener(new RentOutRefreshListener(this));

		refreshListView.setOnItemClickListener(new HouseItemClickListener(this));

		emptyLayout = new EmptyLayout(this, refreshListView);
		emptyLayout.emptyMessage = "还没有出租的房子哦，赶快发房吧";
		RefreshHouseClickListener listener = new RefreshHouseClickListener(this);
		emptyLayout.setErrorClickListener(listener);

		// The first load passes true, unlike the reload in onActivityResult, which passes false.
		loadContractList(true);

		WindowUtils.applyWindowStyle(true, this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
