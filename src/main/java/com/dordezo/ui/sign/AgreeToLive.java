package com.dordezo.ui.sign;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordezo.adapter.ContractDetailAdapter2;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.ContractDetail;
import com.dordezo.model.HouseInfo;
import com.dordezo.model.PayPlanItem;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 确认入住：首期已支付，等待租客确认入住
 */
public class AgreeToLive extends FragmentActivity {

	private ImageView backButton;
	private ImageView houseImage;
	private TextView addressText;
	private TextView priceText;
	private TextView landlordNameText;
	private TextView rentTypeText;
	private TextView depositText;
	private TextView payTypeText;
	private TextView contractCodeText;
	private TextView rentMonthText;
	private TextView hintText;
	private TextView submitButton;
	private LinearLayout houseLayout;

	// 房东联系方式
	TextView ownerPhone;

	ListView rentDetailsList;
	ScrollView mainScroll;
	ContractDetailAdapter2 rentDetailAdapter;

	Dialog dialog;

	ContractDetail contractDetail = new ContractDetail();
	HouseInfo houseInfo = new HouseInfo();

	String contractCode;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = null;

	/**
	 * 当前待付的付款计划：第一个未付清的一期，都已付清时为最后一期
	 */
	final PayPlanItem getCurrentPayment() {
		return LeaseDetail.currentPayment(contractDetail);
	}

	/**
	 * 调用合同详情接口
	 */
	final void loadContractDetail() {
		GlobalApplication application = (GlobalApplication) getApplication();
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		params.put("contract_code", contractCode);
		HttpHelper.request(this, "https://api.service.example/contract/GetContractDetail", params, "载入中...",
				new AgreeToLiveDataCallback(this));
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
		setContentView(R.layout.agree_to_live);

		rentDetailsList = (ListView) findViewById(R.id.lv_rentDetails);
		mainScroll = (ScrollView) findViewById(R.id.sv_main);
		backButton = (ImageView) findViewById(R.id.back_btn);
		houseImage = (ImageView) findViewById(R.id.iv_house_image);
		addressText = (TextView) findViewById(R.id.tv_house_address);
		priceText = (TextView) findViewById(R.id.tv_rental_price);
		landlordNameText = (TextView) findViewById(R.id.tv_landlordName);
		rentTypeText = (TextView) findViewById(R.id.tv_rentType);
		depositText = (TextView) findViewById(R.id.tv_deposit);
		payTypeText = (TextView) findViewById(R.id.tv_payType);
		contractCodeText = (TextView) findViewById(R.id.tv_contract_code);
		rentMonthText = (TextView) findViewById(R.id.tv_rent_month);
		ownerPhone = (TextView) findViewById(R.id.tv_ownerPhone);
		hintText = (TextView) findViewById(R.id.tv_hint);
		submitButton = (TextView) findViewById(R.id.tv_submit);
		houseLayout = (LinearLayout) findViewById(R.id.ll_house_info);

		backButton.setOnClickListener(new CloseAgreeToLiveListener(this));
		houseLayout.setOnClickListener(new HouseInfoClickListener(this));
		hintText.setOnClickListener(new AgreeToLiveHintListener(this));
		submitButton.setOnClickListener(new AgreeToLiveClickListener(this));

		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading)
				.showImageForEmptyUri(R.drawable.im_nocontent)
				.showImageOnFail(R.drawable.im_nocontent)
				.cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.cacheOnDisk(true).build();

		contractCode = getIntent().getStringExtra("contract_code");
		if (getIntent().getExtras() != null && getIntent().getExtras().get("houseInfo") != null) {
			houseInfo = (HouseInfo) getIntent().getExtras().get("houseInfo");
		}
		if (TextUtils.isEmpty(contractCode)) {
			contractCode = houseInfo.contractCode;
		}

		addressText.setText(houseInfo.communityName);
		priceText.setText(houseInfo.rentPrice + "元/月");
		depositText.setText(houseInfo.deposit + "元");
		payTypeText.setText(houseInfo.payType);
		rentTypeText.setText(houseInfo.rentType);
		landlordNameText.setText(houseInfo.ownerName);
		imageLoader.displayImage(houseInfo.picUrl, houseImage, displayOptions);
		contractCodeText.setText(contractCode);
		StringBuilder sb = new StringBuilder();
		sb.append(houseInfo.rentPeriod).append("个月 ( ").append(houseInfo.rentBeginDate).append("  至  ")
				.append(houseInfo.rentEndDate).append(" ) ");
		rentMonthText.setText(sb.toString());

		loadContractDetail();
		WindowUtils.applyWindowStyle(true, this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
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
