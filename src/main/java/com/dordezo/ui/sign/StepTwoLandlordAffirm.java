/*
 * Shows a submitted lease application while it waits for the landlord, with the house summary, the
 * contract detail and the tenant's profile state. onCreate binds views and listeners, reads
 * "isShow", and calls bindHouseSummary to set contractCode. loadContractDetail then sends two
 * requests that both carry the contract params.
 */
package com.dordezo.ui.sign;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordezo.adapter.ContractDetailReadOnlyAdapter;
import com.dordezo.main.R;
import com.dordezo.model.ContractStatus;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.RequestParams;

/**
 * 申请签约第二步：等待房东确认租约申请
 */
public class StepTwoLandlordAffirm extends HouseSummaryScreen {

	private ImageView backButton;
	private TextView noteText;
	private TextView cancelButton;
	private LinearLayout houseLayout;
	private RelativeLayout landlordLayout;

	// 个人资料
	TextView personalInfo;
	TextView personalState;

	ListView rentDetailsList;
	ScrollView scrollView;
	ContractDetailReadOnlyAdapter rentDetailAdapter;

	Dialog loadingDialog;

	/**
	 * Starts as an empty instance before any response arrives.
	 */
	ContractStatus landlordInfo = new ContractStatus();

	// 是否弹出“申请已提交”提示
	boolean show;

	/**
	 * 调用合同详情接口和个人资料接口
	 */
	private void loadContractDetail() {
		// The dialog is handed only to the contract-detail handler; the apply-info request has
		// none.
		Dialog dialog = LoadingDialogFactory.showLoadingDialog(this, "获取签约详情...");
		RequestParams params = contractParams();
		HttpHelper.sendRequest("https://api.service.example/contract/GetContractDetail", params,
				new ContractLoadResponseHandler(this, dialog));

		// A separate params object is built for the second request instead of reusing the first.
		// Unlike on the apply screen, apply info is requested here by contract code rather than by
		// house ids.
		RequestParams infoParams = contractParams();
		HttpHelper.sendRequest("https://api.service.example/contract/getApplyInfo", infoParams,
				new PersonalInfoResponseHandler(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.step_two_landlord_affirm);

		rentDetailsList = (ListView) findViewById(R.id.lv_rentDetails);
		scrollView = (ScrollView) findViewById(R.id.sv_main);
		backButton = (ImageView) findViewById(R.id.back_btn);
		personalInfo = (TextView) findViewById(R.id.tv_personal_info);
		personalState = (TextView) findViewById(R.id.tv_personal_state);
		noteText = (TextView) findViewById(R.id.tv_note);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);
		houseLayout = (LinearLayout) findViewById(R.id.ll_house_info);
		landlordLayout = (RelativeLayout) findViewById(R.id.ll_rentInfo);

		backButton.setOnClickListener(new FinishAffirmClickListener(this));
		houseLayout.setOnClickListener(new OpenHouseInfoClickListener(this));
		landlordLayout.setOnClickListener(new OpenOwnerRentalClickListener(this));
		noteText.setOnClickListener(new ShowSigningNoteClickListener(this));
		cancelButton.setOnClickListener(new CancelContractClickListener(this));

		// A missing "isShow" counts as false.
		show = getIntent().getBooleanExtra("isShow", false);
		bindHouseSummary();

		// Called after bindHouseSummary, because both requests read contractCode through
		// contractParams.
		loadContractDetail();
		WindowUtils.applyWindowStyle(true, this);
	}
}
