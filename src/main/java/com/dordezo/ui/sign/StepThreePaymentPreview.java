/*
 * Previews a new lease with its house summary and pay plans before the first payment. onCreate
 * binds views and listeners, reads "isOnClickDetail", and calls bindHouseSummary so that
 * contractCode is set. It then registers this screen in currentInstance and loads the contract
 * detail. A result for request code 1232 reloads the detail.
 */
package com.dordezo.ui.sign;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordezo.adapter.ContractAdapter;
import com.dordezo.main.R;
import com.dordezo.model.PayPlanItem;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.loopj.android.http.RequestParams;

/**
 * 申请签约第三步：租约预览和首期付款
 */
public class StepThreePaymentPreview extends HouseSummaryScreen {

	/**
	 * 付款页面完成后关闭本页
	 */
	public static StepThreePaymentPreview currentInstance = null;

	private ImageView backButton;
	private TextView payHintText;
	private TextView cancelButton;
	private TextView payButton;
	private LinearLayout houseLayout;

	// 房东联系方式
	TextView ownerPhone;

	ListView rentDetailsList;
	ScrollView scrollView;
	ContractAdapter rentDetailAdapter;

	Dialog loadingDialog;

	// 从申请页进入时房源区域不可点击
	boolean onClickDetail;

	/**
	 * 首期付款计划，没有计划时返回空记录
	 */
	final PayPlanItem getFirstRecord() {
		// Takes the first plan whatever its state and copies periodNumber into period on the list
		// item itself; an empty list gives a fresh record with period unset.
		if (contractDetail.payPlans.size() > 0) {
			PayPlanItem first = contractDetail.payPlans.get(0);
			first.period = first.periodNumber;
			return first;
		}
		return new PayPlanItem();
	}

	/**
	 * 调用合同详情接口
	 */
	final void loadContractDetail() {
		RequestParams params = contractParams();
		// Uses HttpHelper.request with a loading message instead of a dialog made here.
		HttpHelper.request(this, "https://api.service.example/contract/GetContractDetail", params, "载入中...",
				new PaymentPreviewLoadCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1232) {
			loadContractDetail();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.step_three_payment_preview);

		rentDetailsList = (ListView) findViewById(R.id.lv_rentDetails);
		scrollView = (ScrollView) findViewById(R.id.sv_main);
		backButton = (ImageView) findViewById(R.id.back_btn);
		ownerPhone = (TextView) findViewById(R.id.tv_ownerPhone);
		payHintText = (TextView) findViewById(R.id.tv_pay_hint);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);
		payButton = (TextView) findViewById(R.id.tv_pay);
		houseLayout = (LinearLayout) findViewById(R.id.ll_house_info);

		backButton.setOnClickListener(new FinishPreviewClickListener(this));
		houseLayout.setOnClickListener(new StepThreeHouseClickListener(this));
		payHintText.setOnClickListener(new PaymentHintClickListener(this));
		cancelButton.setOnClickListener(new StepThreeCancelListener(this));
		payButton.setOnClickListener(new StepThreePayListener(this));

		onClickDetail = getIntent().getBooleanExtra("isOnClickDetail", false);
		bindHouseSummary();

		// A newer instance overwrites the reference held by an older one.
		currentInstance = this;
		loadContractDetail();
		WindowUtils.applyWindowStyle(true, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only if it still points here, so destroying an older screen does not drop a
		// newer one's registration.
		if (currentInstance == this) {
			currentInstance = null;
		}
	}
}
