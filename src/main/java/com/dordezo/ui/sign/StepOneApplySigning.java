/*
 * Collects what a tenant needs to apply for a house. It shows the house from the "houseInfo"
 * extra, loads the landlord and profile status, takes a lease term back from another screen, and
 * posts the application. onCreate binds views and listeners, reads the house and the optional
 * "key"/"value" extra arrays, fills the house fields and the available date, then calls
 * loadApplyInfo. A RESULT_OK for request code 987 replaces tenancyInfo and shows its term, and any
 * result for 988 reloads the apply info.
 */
package com.dordezo.ui.sign;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.ContractStatus;
import com.dordezo.model.HouseInfo;
import com.dordezo.model.TenancyInfo;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.utils.WindowUtils;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 申请签约第一步：确认房源、房东、个人资料和租期后提交申请
 */
public class StepOneApplySigning extends SignScreen {

	private ImageView backButton;
	private ImageView houseImage;
	private TextView addressText;
	private TextView priceText;
	private TextView rentTypeText;
	private TextView payTypeText;
	private TextView depositText;
	private TextView landlordNameText;
	private TextView landlordProfileText;
	private TextView declarationText;
	private TextView submitButton;
	private LinearLayout houseLayout;
	private RelativeLayout personalLayout;
	private RelativeLayout leaseLayout;

	// 个人资料
	TextView personalInfo;
	TextView personalState;
	// 租期
	TextView leaseTime;

	Dialog dialog;
	SharedPreferencesUtil prefs;

	/**
	 * All three start as empty instances, so views and requests can read them before any extra or
	 * response arrives.
	 */
	ContractStatus landlordInfo = new ContractStatus();
	HouseInfo houseInfo = new HouseInfo();
	TenancyInfo tenancyInfo = new TenancyInfo();

	// 个人资料是否已完善
	boolean isFirstLoad;

	// 房源页带来的附加参数，按下标配对
	private String[] extraKeys;
	private String[] extraValues;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = houseImageOptions();

	/**
	 * Shakes the view up to 10 px horizontally, counts cycles over 620 ms.
	 */
	public static Animation createShakeAnimation(int counts) {
		// The cycle interpolator maps time to a sine, so the offset swings between -10 and +10 px;
		// for example, counts 5 gives five full swings of 124 ms each.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(620);
		return translateAnimation;
	}

	/**
	 * 房东信息
	 */
	final void refreshViews() {
		// Reads landlordInfo as it stands, so the landlord's details appear only after
		// landlordInfo has been filled.
		landlordNameText.setText(landlordInfo.ownerNameStr);
		landlordProfileText.setText(landlordInfo.ownerProfileNameStr);
	}

	/**
	 * 载入房东信息和个人资料状态
	 */
	final void loadApplyInfo() {
		GlobalApplication application = (GlobalApplication) getApplication();
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		// Identifies the house by the sell id and room id from houseInfo; both come from the
		// default instance if no "houseInfo" extra was given.
		params.put("house_sell_id", houseInfo.sellId);
		params.put("room_id", houseInfo.roomId);
		HttpHelper.request(this, "https://api.service.example/contract/getApplyInfo", params, "载入中...",
				new StepOneApplyInfoHandler(this));
	}

	/**
	 * 提交租约申请
	 */
	final void submitContract() {
		GlobalApplication application = (GlobalApplication) getApplication();
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		params.put("house_sell_id", houseInfo.sellId);
		params.put("room_id", houseInfo.roomId);
		// Months are sent as a string; the check-in date is whatever tenancyInfo holds, which is
		// the default instance's value until a 987 result arrives.
		params.put("rentPeriod", tenancyInfo.months + "");
		params.put("checkInDate", tenancyInfo.checkInDate);
		// Extra pairs are added only when both arrays exist, and the loop stops at the shorter
		// one; for example, 3 keys with 2 values send only the first 2 pairs.
		if ((extraKeys != null) && (extraValues != null)) {
			for (int i = 0; i < extraKeys.length && i < extraValues.length; i++) {
				params.put(extraKeys[i], extraValues[i]);
			}
		}
		HttpHelper.request(this, "https://api.service.example/contract/apply", params, "提交中...",
				new StepOneContractHandler(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 987 && resultCode == RESULT_OK) {
			// The returned object replaces tenancyInfo entirely, including the availableDate set
			// in onCreate.
			tenancyInfo = (TenancyInfo) data.getExtras().get("tenancyInfo");
			tenancyInfo.leaseTerm = tenancyInfo.months + "个月";
			// For example, months 6 renders "6个月 ( <date> 入住 )".
			leaseTime.setText(tenancyInfo.leaseTerm + " ( " + tenancyInfo.checkInDate + " 入住 )");
		} else if (requestCode == 988) {
			// Any result code for 988 reloads, so the landlord and profile status are fetched
			// again.
			loadApplyInfo();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.step_one_apply_signing);

		backButton = (ImageView) findViewById(R.id.back_btn);
		houseImage = (ImageView) findViewById(R.id.iv_house_image);
		addressText = (TextView) findViewById(R.id.tv_house_address);
		priceText = (TextView) findViewById(R.id.tv_rental_price);
		rentTypeText = (TextView) findViewById(R.id.tv_rentType);
		payTypeText = (TextView) findViewById(R.id.tv_payType);
		depositText = (TextView) findViewById(R.id.tv_deposit);
		landlordNameText = (TextView) findViewById(R.id.tv_landlordName);
		landlordProfileText = (TextView) findViewById(R.id.tv_landlordProfile);
		personalInfo = (TextView) findViewById(R.id.tv_personal_info);
		personalState = (TextView) findViewById(R.id.tv_personal_state);
		leaseTime = (TextView) findViewById(R.id.tv_lease_time);
		declarationText = (TextView) findViewById(R.id.tv_declaration);
		submitButton = (TextView) findViewById(R.id.tv_submit);
		houseLayout = (LinearLayout) findViewById(R.id.ll_house_info);
		personalLayout = (RelativeLayout) findViewById(R.id.rl_personal_info);
		leaseLayout = (RelativeLayout) findViewById(R.id.rl_lease_time);

		backButton.setOnClickListener(new StepOneCloseListener(this));
		houseLayout.setOnClickListener(new StepOneApplyNoopListener(this));
		personalLayout.setOnClickListener(new StepOneUserInfoListener(this));
		leaseLayout.setOnClickListener(new StepOneTenancyListener(this));
		declarationText.setOnClickListener(new SignedDeclarationListener(this));
		submitButton.setOnClickListener(new StepOneSubmitListener(this));

		prefs = new SharedPreferencesUtil(this);

		if (getIntent().getExtras() != null && getIntent().getExtras().get("houseInfo") != null) {
			houseInfo = (HouseInfo) getIntent().getExtras().get("houseInfo");
		}
		// Both arrays are null when the extras are absent, which submitContract checks for.
		extraKeys = getIntent().getStringArrayExtra("key");
		extraValues = getIntent().getStringArrayExtra("value");

		addressText.setText(houseInfo.address);
		priceText.setText(houseInfo.price + "元/月");
		rentTypeText.setText(houseInfo.rentType);
		payTypeText.setText(houseInfo.payType);
		depositText.setText(houseInfo.deposit + "元");
		imageLoader.displayImage(houseInfo.imageUrl, houseImage, displayOptions);

		// 可入住时间限制入住日期的选择
		tenancyInfo.availableDate = !TextUtils.isEmpty(houseInfo.checkInDate) ? houseInfo.checkInDate
				: houseInfo.checkIn;

		// The profile state is shown as pending from the start; nothing here changes it before
		// loadApplyInfo is sent.
		personalState.setText("待完善");
		personalInfo.setText(getResources().getString(R.string.personal_info));

		// Sent last, after houseInfo is read, because the request carries its ids.
		loadApplyInfo();
		WindowUtils.applyWindowStyle(true, this);
	}
}
