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

import com.dordezo.adapter.ContractAdapter;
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
 * 申请签约第三步：租约预览和首期付款
 */
public class StepThreePaymentPreview extends FragmentActivity {

	/**
	 * 付款页面完成后关闭本页
	 */
	public static StepThreePaymentPreview currentInstance = null;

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

	ContractDetail contractDetail = new ContractDetail();
	HouseInfo houseInfo = new HouseInfo();

	String contractCode;

	// 从申请页进入时房源区域不可点击
	boolean onClickDetail;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = null;

	/**
	 * 方法描述：设置ListView高度
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		LeaseDetail.setListViewHeightBasedOnChildren(listView);
	}

	/**
	 * 合同详情载入后刷新合同信息
	 */
	static void refreshContractView(StepThreePaymentPreview p) {
		if (!TextUtils.isEmpty(p.contractDetail.communityName)) {
			p.addressText.setText(p.contractDetail.communityName);
		}
		if (!TextUtils.isEmpty(p.contractDetail.ownerName)) {
			p.landlordNameText.setText(p.contractDetail.ownerName);
		}
		if (!TextUtils.isEmpty(p.contractDetail.contractCode)) {
			p.contractCodeText.setText(p.contractDetail.contractCode);
		}
	}

	/**
	 * 首期付款计划，没有计划时返回空记录
	 */
	final PayPlanItem getFirstRecord() {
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
		GlobalApplication application = (GlobalApplication) getApplication();
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		params.put("contract_code", contractCode);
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
		payHintText = (TextView) findViewById(R.id.tv_pay_hint);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);
		payButton = (TextView) findViewById(R.id.tv_pay);
		houseLayout = (LinearLayout) findViewById(R.id.ll_house_info);

		backButton.setOnClickListener(new FinishPreviewClickListener(this));
		houseLayout.setOnClickListener(new StepThreeHouseClickListener(this));
		payHintText.setOnClickListener(new PaymentHintClickListener(this));
		cancelButton.setOnClickListener(new StepThreeCancelListener(this));
		payButton.setOnClickListener(new StepThreePayListener(this));

		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading)
				.showImageForEmptyUri(R.drawable.im_nocontent)
				.showImageOnFail(R.drawable.im_nocontent)
				.cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.cacheOnDisk(true).build();

		onClickDetail = getIntent().getBooleanExtra("isOnClickDetail", false);
		contractCode = getIntent().getStringExtra("contract_code");
		if (getIntent().getExtras() != null && getIntent().getExtras().get("houseInfo") != null) {
			houseInfo = (HouseInfo) getIntent().getExtras().get("houseInfo");
		}
		if (TextUtils.isEmpty(contractCode)) {
			contractCode = houseInfo.contractCode;
		}

		// 从列表进入时带合同信息，从申请页进入时带房源信息
		addressText.setText(!TextUtils.isEmpty(houseInfo.communityName) ? houseInfo.communityName : houseInfo.address);
		priceText.setText((!TextUtils.isEmpty(houseInfo.rentPrice) ? houseInfo.rentPrice : houseInfo.price) + "元/月");
		depositText.setText(houseInfo.deposit + "元");
		payTypeText.setText(houseInfo.payType);
		rentTypeText.setText(houseInfo.rentType);
		landlordNameText.setText(houseInfo.ownerName);
		imageLoader.displayImage(!TextUtils.isEmpty(houseInfo.picUrl) ? houseInfo.picUrl : houseInfo.imageUrl,
				houseImage, displayOptions);
		contractCodeText.setText(contractCode);
		if (!TextUtils.isEmpty(houseInfo.rentBeginDate)) {
			StringBuilder sb = new StringBuilder();
			sb.append(houseInfo.rentPeriod).append("个月 ( ").append(houseInfo.rentBeginDate).append("  至  ")
					.append(houseInfo.rentEndDate).append(" ) ");
			rentMonthText.setText(sb.toString());
		}

		currentInstance = this;
		loadContractDetail();
		WindowUtils.applyWindowStyle(true, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (currentInstance == this) {
			currentInstance = null;
		}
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
