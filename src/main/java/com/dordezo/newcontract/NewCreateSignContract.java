/*
 * Lets the user build a signed rental contract from four sub-screens (community, price, owner,
 * personal info) and a picture pager, then sends it to the server. All entered data lives on the
 * shared GlobalApplication in app.contractInfo and app.houseList. Each sub-screen is opened with
 * startActivityForResult, and onActivityResult reads the shared data back to set the matching
 * checkbox and summary line. A contract_id extra switches the screen into edit mode: the contract
 * is loaded through getDetailInfo, and submitContract then sends an update instead of a publish.
 * Leaving either asks through a dialog or clears the shared data and finishes.
 */
package com.dordezo.newcontract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.NewHousePreviewAdapter;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.OptionItem;
import com.dordezo.model.Vector3;
import com.dordezo.user.UserInfomationData;
import com.dordezo.utils.DateFormatUtils;
import com.dordezo.utils.DisplayHelper;
import com.dordezo.utils.FileUtils;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.OfflineDialog;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.MAlertDialog;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

public class NewCreateSignContract extends Activity implements View.OnClickListener {
	private ImageView backButton;
	ViewPager picturePager;
	private RelativeLayout houseLayout, priceLayout, ownerLayout, personLayout;
	private TextView commitText, titleText;
	CheckBox houseCheck, priceCheck, ownerCheck, personCheck;
	TextView houseText, priceText, ownerText, personText;
	NewHousePreviewAdapter previewAdapter;
	boolean dirty;
	private MAlertDialog dialog;
	GlobalApplication app;
	private Intent intent;
	private String contractId;
	/**
	 * Compared one by one against app.contractInfo in confirmExit when editing; any single
	 * difference brings up the save prompt.
	 */
	String communityName, communityCode, rentPrice, entireRent, rentBeginDate,
			rentPeriod, paidPlan, depositMonth, periodMonth, ownerName,
			ownerMobile, ownerCardNo, ownerCardIssue, ownerCardBranch;
	/**
	 * onActivityResult switches on the literal values 1001 to 1005, so these codes must stay equal
	 * to those case labels.
	 */
	private int pictureRequest = 1001, houseRequest = 1002,
			priceRequest = 1003, ownerRequest = 1004, personRequest = 1005;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_create_sign_contract);
		app = (GlobalApplication) getApplication();
		// The current time is part of the hashed input, so each opening of this screen stores a
		// new value in app.addressDetail.
		app.addressDetail = FileUtils.hash(app.userName+System.currentTimeMillis());
		dialog = new MAlertDialog(this);
		intent = getIntent();
		contractId = intent.getStringExtra("contract_id");
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int winHeight = dm.heightPixels;
		int winWidth = dm.widthPixels;
		int dpi = dm.densityDpi;
		// Only the first screen to run in the process records the size; later screens leave it as
		// it is.
		if (GlobalApplication.screenSize == null) {
			GlobalApplication.screenSize = new Vector3(winWidth, winHeight, dpi);
		}
		backButton = (ImageView) findViewById(R.id.new_create_back_btn);
		picturePager = (ViewPager) findViewById(R.id.new_select_picture);
		houseLayout = (RelativeLayout) findViewById(R.id.new_select_house);
		priceLayout = (RelativeLayout) findViewById(R.id.new_set_price);
		ownerLayout = (RelativeLayout) findViewById(R.id.new_owner_info);
		personLayout = (RelativeLayout) findViewById(R.id.new_person_info);
		commitText = (TextView) findViewById(R.id.new_tv_commit_house);
		titleText = (TextView) findViewById(R.id.new_tv_title);
		houseText = (TextView) findViewById(R.id.new_rental_sub1);
		priceText = (TextView) findViewById(R.id.new_set_price_sub2);
		ownerText = (TextView) findViewById(R.id.new_owner_info_sub3);
		personText = (TextView) findViewById(R.id.new_person_info_sub4);
		houseCheck = (CheckBox) findViewById(R.id.new_is_select_house);
		priceCheck = (CheckBox) findViewById(R.id.new_is_set_price);
		ownerCheck = (CheckBox) findViewById(R.id.new_is_select_owner_info);
		personCheck = (CheckBox) findViewById(R.id.new_is_person_info);
		// The checkboxes only show step completion set from code, and the commit check reads them,
		// so the user must not be able to toggle them.
		houseCheck.setClickable(false);
		priceCheck.setClickable(false);
		ownerCheck.setClickable(false);
		personCheck.setClickable(false);

		backButton.setOnClickListener(this);
		picturePager.setOnClickListener(this);
		commitText.setOnClickListener(this);
		houseLayout.setOnClickListener(this);
		priceLayout.setOnClickListener(this);
		ownerLayout.setOnClickListener(this);
		personLayout.setOnClickListener(this);
		previewAdapter = new NewHousePreviewAdapter(this);
		picturePager.setAdapter(previewAdapter);
		// The personal step counts as done only when both the person name and the user name are
		// non-empty; otherwise the profile is requested and the step is shown as unfinished.
		if (!TextUtils.isEmpty(app.contractInfo.personName) && !TextUtils.isEmpty(app.userName)) {
			personCheck.setChecked(true);
			personText.setText(app.contractInfo.personName + " " + app.userName);
		} else {
			RequestParams param=new RequestParams();
			param.put("uid", app.getUid());
			param.put("token", app.getToken());
			HttpHelper.request(this, "https://api.house.example/user/profile", param, "", new PersonalInfoCallback(this));
			personCheck.setChecked(false);
			personText.setText("请完善您的个人信息");
		}
		// A non-empty contract id means editing an existing contract: the title changes and its
		// details are fetched.
		if (!TextUtils.isEmpty(contractId)) {
			titleText.setText("编辑已签约房源");
			getDetailInfo(contractId);
		}
		WindowUtils.setWindowStyle(true, this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is ignored. Each case re-reads the shared data whether the sub-screen saved
		// or was backed out of, so the display always matches app.contractInfo.
		switch (requestCode) {
		case 1001:
			// Both branches attach a new adapter, which makes the pager rebuild its pages from the
			// current houseList.
			if (app.houseList.size()!=0) {
				previewAdapter = new NewHousePreviewAdapter(NewCreateSignContract.this);
				picturePager.setAdapter(previewAdapter);
			} else {
				previewAdapter.notifyDataSetChanged();
				previewAdapter = new NewHousePreviewAdapter(NewCreateSignContract.this);
				picturePager.setAdapter(previewAdapter);
			}
			break;
		case 1002:
			if (!TextUtils.isEmpty(app.contractInfo.community.communityCode)) {
				houseCheck.setChecked(true);
				houseText.setText("小区名称:" + app.contractInfo.community.communityName);
			} else {
				houseCheck.setChecked(false);
				houseText.setText("选择您要发布的房屋的小区名称");
			}
			break;
		case 1003:
			if (!TextUtils.isEmpty(app.contractInfo.rentPrice)) {
				priceCheck.setChecked(true);
				String rentType;
				// An entireRent of "1" is labelled 整租 (whole rent); any other value, including
				// empty, is labelled 合租 (shared rent).
				if (app.contractInfo.entireRent.equals("1")) {
					rentType = "整租";
				} else {
					rentType = "合租";
				}
				priceText.setText("租金:" + app.contractInfo.rentPrice + "元" + " 租住类型:" + rentType);
			} else {
				priceCheck.setChecked(false);
				priceText.setText("请尝试从我们建议的价格开始");
			}
			break;
		case 1004:
			if (!TextUtils.isEmpty(app.contractInfo.ownerName) && !TextUtils.isEmpty(app.contractInfo.ownerMobile)) {
				ownerCheck.setChecked(true);
				ownerText.setText(app.contractInfo.ownerName + " " + app.contractInfo.ownerMobile);
			} else {
				ownerCheck.setChecked(false);
				ownerText.setText("设置您租的房源的业主信息");
			}
			break;
		case 1005:
			if (!TextUtils.isEmpty(app.contractInfo.personName) && !TextUtils.isEmpty(app.userName)) {
				personCheck.setChecked(true);
				personText.setText(app.contractInfo.personName + " " + app.userName);
			} else {
				personCheck.setChecked(false);
				personText.setText("请完善您的个人信息");
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Moves the view 10 px along x. CycleInterpolator(count) repeats the motion count times within
	 * 600 ms, which gives the shake.
	 */
	private static Animation createShakeAnimation(int count) {
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0,
				0);
		translateAnimation.setInterpolator(new CycleInterpolator(count));
		translateAnimation.setDuration(600);
		return translateAnimation;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through the same confirmation as the on-screen back button. Returning
		// true stops the default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * In edit mode, any field that differs from its snapshot brings up a save/don't-save dialog.
	 * For a new contract, the dialog appears only if the house, price or owner step is checked. In
	 * every other case the shared houseList and contractInfo are cleared before finishing, so the
	 * next screen starts empty.
	 */
	private void confirmExit() {
		if (!TextUtils.isEmpty(contractId)) {
			if (!(communityName.equals(app.contractInfo.community.communityName))
					|| !(communityCode.equals(app.contractInfo.community.communityCode))
					|| !(rentPrice.equals(app.contractInfo.rentPrice))
					|| !(entireRent.equals(app.contractInfo.entireRent))
					|| !(rentBeginDate.equals(app.contractInfo.rentBeginDate))
					|| !(rentPeriod.equals(app.contractInfo.rentPeriod))
					|| !(paidPlan.equals(app.contractInfo.paidPlan))
					|| !(depositMonth.equals(app.contractInfo.depositMonth))
					|| !(periodMonth.equals(app.contractInfo.periodMonth))
					|| !(ownerName.equals(app.contractInfo.ownerName))
					|| !(ownerMobile.equals(app.contractInfo.ownerMobile))
					|| !(ownerCardIssue.equals(app.contractInfo.ownerCardIssue))
					|| !(ownerCardNo.equals(app.contractInfo.ownerCardNo))
					|| !(ownerCardBranch.equals(app.contractInfo.ownerCardBranch))) {
				// The two listeners receive this activity and handle saving or restoring before
				// exit.
				dialog.builder()
						.setPositiveButton("保存", new SaveAndExitClickListener(this))
						.setNegativeButton("不保存", new RestoreAndExitClickListener(this))
						.setMessage("已签约房源信息已修改，保存本次编辑？").show();
			} else {
				app.houseList.clear();
				app.contractInfo.reset();
				this.finish();
				this.overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}

		} else {
			// The person step is left out here because it can be checked from the profile alone,
			// without any input on this screen.
			if (houseCheck.isChecked() || ownerCheck.isChecked()
					|| priceCheck.isChecked()) {
				dialog.builder()
						.setPositiveButton("继续", new NoOpClickListener(this))
						.setNegativeButton("放弃", new DiscardAndExitClickListener(this))
						.setMessage("正在设置签约信息，确定要放弃操作？").show();
			} else {
				app.houseList.clear();
				app.contractInfo.reset();
				this.finish();
				this.overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_create_back_btn:
			confirmExit();
			break;
		case R.id.new_select_picture:
			Intent intent = new Intent(this, NewAddPicture.class);
			startActivityForResult(intent, pictureRequest);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.new_select_house:
			Intent intentChoose = new Intent();
			intentChoose.putExtra("cid", contractId);
			intentChoose.setClass(NewCreateSignContract.this,
					NewSelectVillage.class);
			startActivityForResult(intentChoose, houseRequest);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.new_set_price:
			Intent intentPrice = new Intent();
			intentPrice.putExtra("cid", contractId);
			intentPrice.setClass(NewCreateSignContract.this, NewSetPrice.class);
			startActivityForResult(intentPrice, priceRequest);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.new_owner_info:
			Intent intentOwner = new Intent();
			intentOwner.putExtra("cid", contractId);
			intentOwner.setClass(NewCreateSignContract.this,
					NewSetOwnerInfo.class);
			startActivityForResult(intentOwner, ownerRequest);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.new_person_info:
			Intent intentPerson = new Intent(this, UserInfomationData.class);
			startActivityForResult(intentPerson, personRequest);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.new_tv_commit_house:
			// Submitting needs all four steps. Otherwise only the first unfinished step, in the
			// order house, price, owner, person, is shaken and named in a message.
			if (houseCheck.isChecked() && ownerCheck.isChecked()
					&& priceCheck.isChecked() && personCheck.isChecked()) {
				submitContract();
			} else {
				if (!houseCheck.isChecked()) {
					houseLayout.startAnimation(createShakeAnimation(5));
					OfflineDialog.showOfflineDialog(
							NewCreateSignContract.this, "请选择小区",
							DisplayHelper.getDisplay(this));
				} else if (!priceCheck.isChecked()) {
					priceLayout.startAnimation(createShakeAnimation(5));
					OfflineDialog.showOfflineDialog(
							NewCreateSignContract.this, "请设置价格",
							DisplayHelper.getDisplay(this));
				} else if (!ownerCheck.isChecked()) {
					ownerLayout.startAnimation(createShakeAnimation(5));
					OfflineDialog.showOfflineDialog(
							NewCreateSignContract.this, "请添加业主信息",
							DisplayHelper.getDisplay(this));
				} else if (!personCheck.isChecked()) {
					personLayout.startAnimation(createShakeAnimation(5));
					OfflineDialog.showOfflineDialog(
							NewCreateSignContract.this, "请设置个人信息",
							DisplayHelper.getDisplay(this));
				}
			}
			break;
		}
	}

	/**
	 * Posts the user id, token and contract id; ContractInfoCallback handles the reply while the
	 * "处理中..." progress text is shown.
	 */
	private void getDetailInfo(String cid) {
		RequestParams param=new RequestParams();
		param.put("uid",app.getUid());
		param.put("token",app.getToken());
		param.put("cid", cid);
		HttpHelper.request(this, "https://api.house.example/offline/getContractInfo", param,"处理中...", new ContractInfoCallback(this));
	}

	/**
	 * With no contract id this publishes a new contract; with one it updates that contract. Both
	 * branches send the same contract fields from app.contractInfo and different callbacks handle
	 * the reply.
	 */
	final void submitContract() {
		if (TextUtils.isEmpty(contractId)) {
			RequestParams param=new RequestParams();
			param.put("uid", app.getUid());
			param.put("token", app.getToken());
			StringBuilder imageId=new StringBuilder();
			// Each non-empty label is followed by a comma, so labels a, empty, c give "a,c," with
			// a trailing comma.
			for(OptionItem item:app.houseList){
				if(!TextUtils.isEmpty(item.label)){
				imageId.append(item.label).append(",");
				}
			}
			param.put("imageId",imageId.toString());
			param.put("communityCode",app.contractInfo.community.communityCode);
			param.put("entireRent",app.contractInfo.entireRent);
			// rentBeginDate is parsed as seconds and multiplied by 1000 to get milliseconds before
			// formatting. For example, "86400" becomes 86,400,000 ms.
			param.put("rentBeginDate", DateFormatUtils.format(
					PayUtils.toLong(app.contractInfo.rentBeginDate)*1000L,
					"yyyy-MM-dd"));
			param.put("rentPrice",app.contractInfo.rentPrice);
			param.put("depositMonth",app.contractInfo.depositMonth);
			param.put("periodMonth",app.contractInfo.periodMonth);
			param.put("rentPeriod", app.contractInfo.rentPeriod);
			param.put("paidPlan",app.contractInfo.paidPlan);
			param.put("ownerName", app.contractInfo.ownerName);
			param.put("ownerMobile", app.contractInfo.ownerMobile);
			param.put("ownerCardNo",app.contractInfo.ownerCardNo);
			param.put("ownerCardIssue",app.contractInfo.ownerCardIssue);
			param.put("ownerCardBranch",app.contractInfo.ownerCardBranch);
			HttpHelper.request(this, "https://api.house.example/offline/contractPublish", param,"处理中...", new CreateSuccessCallback(this));
		} else {
			RequestParams param=new RequestParams();
			param.put("uid", app.getUid());
			param.put("token", app.getToken());
			StringBuilder imageId=new StringBuilder();
			// Here a comma is added only when i is not the last index, so labels a, b, c give
			// "a,b,c" with no trailing comma.
			for(int i=0,j=app.houseList.size();i<j;i++){
				OptionItem item=app.houseList.get(i);
				if(!TextUtils.isEmpty(item.label)){
					imageId.append(item.label);
					if(i!=j-1){
						imageId.append(",");
					}
				}
			}
			param.put("imageId",imageId.toString());
			param.put("communityCode",app.contractInfo.community.communityCode);
			param.put("contractId",contractId);
			param.put("entireRent",app.contractInfo.entireRent);
			// When editing, the date may already be a formatted date containing "-", which is sent
			// unchanged. Otherwise it is converted from seconds as in the publish branch.
			if(app.contractInfo.rentBeginDate.contains("-")){
				param.put("rentBeginDate", app.contractInfo.rentBeginDate);
			}else{
			param.put("rentBeginDate", DateFormatUtils.format(
					PayUtils.toLong(app.contractInfo.rentBeginDate)*1000L,
					"yyyy-MM-dd"));
			}
			param.put("rentPrice",app.contractInfo.rentPrice);
			param.put("depositMonth",app.contractInfo.depositMonth);
			param.put("periodMonth",app.contractInfo.periodMonth);
			param.put("rentPeriod", app.contractInfo.rentPeriod);
			param.put("paidPlan",app.contractInfo.paidPlan);
			param.put("ownerName", app.contractInfo.ownerName);
			param.put("ownerMobile", app.contractInfo.ownerMobile);
			param.put("ownerCardNo",app.contractInfo.ownerCardNo);
			param.put("ownerCardIssue",app.contractInfo.ownerCardIssue);
			param.put("ownerCardBranch",app.contractInfo.ownerCardBranch);
			// ExitAfterSaveCallback handles the reply to the update request.
			HttpHelper.request(this, "https://api.house.example/offline/updateOfflineContract", param,"处理中...", new ExitAfterSaveCallback(this));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng page statistics need onPause and onResume called in pairs for each activity.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	}


}
