/*
 * Shows a contract whose first payment is paid and that is waiting for the tenant to confirm
 * moving in. onCreate binds the views and gives each clickable view a listener holding this
 * screen. It then fills the house summary and requests the contract detail, whose reply goes to
 * AgreeToLiveDataCallback. Returning from a screen opened with request code 453 sends the request
 * again.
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

import com.dordezo.adapter.ContractDetailAdapter2;
import com.dordezo.main.R;
import com.dordezo.model.PayPlanItem;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.loopj.android.http.RequestParams;

/**
 * 确认入住：首期已支付，等待租客确认入住
 */
public class AgreeToLive extends HouseSummaryScreen {

	private ImageView backButton;
	private TextView hintText;
	private TextView submitButton;
	private LinearLayout houseLayout;

	// 房东联系方式
	TextView ownerPhone;

	ListView rentDetailsList;
	ScrollView mainScroll;
	ContractDetailAdapter2 rentDetailAdapter;

	Dialog dialog;

	/**
	 * 当前待付的付款计划：第一个未付清的一期，都已付清时为最后一期
	 */
	final PayPlanItem getCurrentPayment() {
		// Depends on the inherited contractDetail, which must already hold a loaded contract.
		return LeaseDetail.currentPayment(contractDetail);
	}

	/**
	 * 调用合同详情接口
	 */
	final void loadContractDetail() {
		RequestParams params = contractParams();
		// Each call sends a new request, and every reply is handled by a new
		// AgreeToLiveDataCallback.
		HttpHelper.request(this, "https://api.service.example/contract/GetContractDetail", params, "载入中...",
				new AgreeToLiveDataCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code, including a cancelled one, reloads when request 453 returns.
		if (requestCode == 453) {
			loadContractDetail();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agree_to_live);

		rentDetailsList = (ListView) findViewById(R.id.lv_rentDetails);
		mainScroll = (ScrollView) findViewById(R.id.sv_main);
		backButton = (ImageView) findViewById(R.id.back_btn);
		ownerPhone = (TextView) findViewById(R.id.tv_ownerPhone);
		hintText = (TextView) findViewById(R.id.tv_hint);
		submitButton = (TextView) findViewById(R.id.tv_submit);
		houseLayout = (LinearLayout) findViewById(R.id.ll_house_info);

		// Each listener receives this screen, so it can reach the screen's fields.
		backButton.setOnClickListener(new CloseAgreeToLiveListener(this));
		houseLayout.setOnClickListener(new HouseInfoClickListener(this));
		hintText.setOnClickListener(new AgreeToLiveHintListener(this));
		submitButton.setOnClickListener(new AgreeToLiveClickListener(this));

		bindHouseSummary();

		loadContractDetail();
		WindowUtils.applyWindowStyle(true, this);
	}
}
