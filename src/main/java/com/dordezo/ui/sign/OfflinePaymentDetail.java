/*
 * Displays one offline lease, identified by the "contractId" extra, and lets it be cancelled.
 * onCreate binds the views and listeners, reads the id and the status, hides edit and cancel for a
 * negative status, and then loads the detail. loadContractDetail and cancelContract both send the
 * id as "cid" with uid and token, and each hands a dialog to its response handler. A result for
 * request code 12 reloads the detail.
 */
package com.dordezo.ui.sign;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordezo.adapter.OfflineDetailAdapter;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 线下租约详情
 */
public class OfflinePaymentDetail extends SignScreen {

	private ImageView backButton;
	private TextView editButton;
	private TextView cancelButton;

	TextView contractCodeView;
	TextView houseAddress;
	ImageView houseImage;
	TextView rentMonth;
	TextView rentalPrice;
	TextView deposit;
	TextView payType;
	TextView rentType;
	TextView landlordName;
	TextView ownerPhone;
	TextView tenantName;

	ListView rentDetailsList;
	ScrollView mainScroll;
	OfflineDetailAdapter paymentDetailAdapter;

	String contractId;
	// 租约状态，小于 0 为已取消
	int statusCode;

	/**
	 * The image loader and the options are fixed at construction; houseImageOptions builds a new
	 * options object for this screen.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions = houseImageOptions();

	/**
	 * 调用线下租约详情接口
	 */
	final void loadContractDetail() {
		GlobalApplication application = (GlobalApplication) getApplication();
		// Unlike the dialog in cancelContract, this dialog's cancelable flag is left as created.
		Dialog dialog = LoadingDialogFactory.showLoadingDialog(this, "载入中...");
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		params.put("cid", contractId);
		HttpHelper.sendRequest("https://api.service.example/offline/getContractDetail", params,
				new OfflineDetailResponseHandler(this, dialog));
	}

	/**
	 * 取消线下租约
	 */
	final void cancelContract() {
		GlobalApplication application = (GlobalApplication) getApplication();
		Dialog dialog = LoadingDialogFactory.showLoadingDialog(this, "处理中...");
		// Non-cancelable, so the back key cannot dismiss the dialog while the cancel request runs.
		dialog.setCancelable(false);
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		params.put("cid", contractId);
		// Sent with HttpHelper.post, while the detail load uses sendRequest.
		HttpHelper.post("https://api.service.example/offline/cancelContract", params,
				new CancelContractResponseHandler(this, dialog));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads whatever the result code is.
		if (requestCode == 12) {
			loadContractDetail();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_payment_detail);

		backButton = (ImageView) findViewById(R.id.back_btn);
		editButton = (TextView) findViewById(R.id.tv_edit);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);
		contractCodeView = (TextView) findViewById(R.id.tv_contract_code);
		houseAddress = (TextView) findViewById(R.id.tv_house_address);
		houseImage = (ImageView) findViewById(R.id.iv_house_image);
		rentMonth = (TextView) findViewById(R.id.tv_rent_month);
		rentalPrice = (TextView) findViewById(R.id.tv_rental_price);
		deposit = (TextView) findViewById(R.id.tv_deposit);
		payType = (TextView) findViewById(R.id.tv_payType);
		rentType = (TextView) findViewById(R.id.tv_rentType);
		landlordName = (TextView) findViewById(R.id.tv_landlordName);
		ownerPhone = (TextView) findViewById(R.id.tv_ownerPhone);
		tenantName = (TextView) findViewById(R.id.tv_tenant_name);
		rentDetailsList = (ListView) findViewById(R.id.lv_rentDetails);
		mainScroll = (ScrollView) findViewById(R.id.sv_main);

		backButton.setOnClickListener(new CloseOfflinePaymentListener(this));
		editButton.setOnClickListener(new NewContractClickListener(this));
		cancelButton.setOnClickListener(new CancelApplyClickListener(this));

		// Stays null when the extra is missing; both requests read it at send time.
		contractId = getIntent().getStringExtra("contractId");
		// A missing "status_code" defaults to 0, which is not below 0, so edit and cancel stay
		// visible.
		statusCode = getIntent().getIntExtra("status_code", 0);
		// 已取消的租约不能再修改或取消
		if (statusCode < 0) {
			editButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
		}

		// The detail is requested only after contractId is read, because loadContractDetail sends
		// it.
		loadContractDetail();
		WindowUtils.applyWindowStyle(true, this);
	}
}
