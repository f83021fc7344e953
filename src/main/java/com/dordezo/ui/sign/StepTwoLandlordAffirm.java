package com.dordezo.ui.sign;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordezo.adapter.ContractDetailReadOnlyAdapter;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.ContractDetail;
import com.dordezo.model.ContractStatus;
import com.dordezo.model.HouseInfo;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 申请签约第二步：等待房东确认租约申请
 */
public class StepTwoLandlordAffirm extends FragmentActivity {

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

	ContractDetail contractDetail = new ContractDetail();
	ContractStatus landlordInfo = new ContractStatus();
	HouseInfo houseInfo = new HouseInfo();

	String contractCode;

	// 是否弹出“申请已提交”提示
	boolean show;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = null;

	/**
	 * 方法描述：设置ListView高度
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		LeaseDetail.setListViewHeightBasedOnChildren(listView);
	}

	/**
	 * 调用合同详情接口和个人资料接口
	 */
	private void loadContractDetail() {
		GlobalApplication application = (GlobalApplication) getApplication();
		Dialog dialog = LoadingDialogFactory.showLoadingDialog(this, "获取签约详情...");
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		params.put("contract_code", contractCode);
		HttpHelper.sendRequest("https://api.service.example/contract/GetContractDetail", params,
				new ContractLoadResponseHandler(this, dialog));

		RequestParams infoParams = new RequestParams();
		infoParams.put("uid", application.getUid());
		infoParams.put("token", application.getToken());
		infoParams.put("contract_code", contractCode);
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
		houseImage = (ImageView) findViewById(R.id.iv_house_image);
		addressText = (TextView) findViewById(R.id.tv_house_address);
		priceText = (TextView) findViewById(R.id.tv_rental_price);
		landlordNameText = (TextView) findViewById(R.id.tv_landlordName);
		rentTypeText = (TextView) findViewById(R.id.tv_rentType);
		depositText = (TextView) findViewById(R.id.tv_deposit);
		payTypeText = (TextView) findViewById(R.id.tv_payType);
		contractCodeText = (TextView) findViewById(R.id.tv_contract_code);
		rentMonthText = (TextView) findViewById(R.id.tv_rent_month);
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

		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading)
				.showImageForEmptyUri(R.drawable.im_nocontent)
				.showImageOnFail(R.drawable.im_nocontent)
				.cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.cacheOnDisk(true).build();

		show = getIntent().getBooleanExtra("isShow", false);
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
