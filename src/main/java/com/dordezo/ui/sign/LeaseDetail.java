/*
 * Shows a tenant's lease by reusing the house-summary header, then loads the contract detail so
 * server values and the current pay plan can be shown. onCreate binds the views and listeners,
 * calls bindHouseSummary to fix contractCode, and only then requests the detail. A result for
 * request code 453 repeats that request. refreshRentInfo and currentPayment are static helpers
 * that read the loaded contractDetail.
 */
package com.dordezo.ui.sign;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordezo.adapter.ContractDetailAdapter2;
import com.dordezo.main.R;
import com.dordezo.model.ContractDetail;
import com.dordezo.model.PayPlanItem;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.RequestParams;

/**
 * 租约详情（租客）：租约信息和付款计划
 */
public class LeaseDetail extends HouseSummaryScreen {

	private ImageView backButton;
	private TextView ownerPhoneText;
	private TextView payHintText;
	private LinearLayout houseLayout;

	// 付款按钮
	TextView submitApply;

	ListView rentDetailsList;
	ScrollView mainScroll;
	ContractDetailAdapter2 rentDetailAdapter;

	Dialog dialog;

	PayPlanItem currentPayment;

	/**
	 * 合同详情载入后刷新租约信息
	 */
	static void refreshRentInfo(LeaseDetail d) {
		// Reuses the parent's non-empty overlay, then adds the owner mobile under the same rule.
		refreshContractView(d);
		if (!TextUtils.isEmpty(d.contractDetail.ownerMobile)) {
			d.ownerPhoneText.setText(d.contractDetail.ownerMobile);
		}
	}

	/**
	 * 当前待付的付款计划：第一个未付清的一期，都已付清时为最后一期
	 */
	static PayPlanItem currentPayment(ContractDetail contractDetail) {
		// Returns the first plan whose payState is not "3", copying periodNumber into period on
		// that list item itself; for example, states "3","3","1" yield the third plan.
		for (PayPlanItem item : contractDetail.payPlans) {
			if (!"3".equals(item.payState)) {
				item.period = item.periodNumber;
				return item;
			}
		}
		// When every plan has state "3", the last one is returned; an empty list gives a fresh
		// PayPlanItem whose period is not copied.
		if (contractDetail.payPlans.size() > 0) {
			PayPlanItem last = contractDetail.payPlans.get(contractDetail.payPlans.size() - 1);
			last.period = last.periodNumber;
			return last;
		}
		return new PayPlanItem();
	}

	final PayPlanItem getCurrentPayment() {
		// Recomputed from contractDetail on each call rather than read from the currentPayment
		// field.
		return currentPayment(contractDetail);
	}

	/**
	 * 显示loading对话框，调用合同详情接口
	 */
	final void loadContractDetail() {
		// The dialog goes to the response handler together with this screen; contractParams needs
		// contractCode, which bindHouseSummary has already set.
		Dialog progressDialog = LoadingDialogFactory.showLoadingDialog(this, "载入中...");
		RequestParams params = contractParams();
		HttpHelper.sendRequest("https://api.service.example/contract/GetContractDetail", params,
				new LeaseDetailResponseHandler(this, progressDialog));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 453) {
			loadContractDetail();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lease_detail);

		rentDetailsList = (ListView) findViewById(R.id.lv_rentDetails);
		mainScroll = (ScrollView) findViewById(R.id.sv_main);
		backButton = (ImageView) findViewById(R.id.back_btn);
		ownerPhoneText = (TextView) findViewById(R.id.tv_ownerPhone);
		payHintText = (TextView) findViewById(R.id.tv_pay_hint);
		submitApply = (TextView) findViewById(R.id.tv_submit_apply);
		houseLayout = (LinearLayout) findViewById(R.id.ll_house_info);

		backButton.setOnClickListener(new CloseLeaseDetailListener(this));
		houseLayout.setOnClickListener(new OpenHouseInfoListener(this));
		payHintText.setOnClickListener(new PayHintListener(this));
		submitApply.setOnClickListener(new PayPlanClickListener(this));

		bindHouseSummary();

		loadContractDetail();
		WindowUtils.applyWindowStyle(true, this);
	}
}
