/*
 * Lets the user pick the community for the contract being built. Typing in the search field goes
 * to VillageSearchWatcher, and taps on results go to VillageItemClickListener. The pick is staged
 * in selectedCode and selectedName and is written into app.contractInfo.community only when finish
 * is pressed with a non-empty code. In edit mode (a cid extra), the values present on opening are
 * kept so the on-screen back button can write them back.
 */
package com.dordezo.newcontract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dordezo.adapter.SearchAddressAdapter;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.HouseItem;
import com.dordezo.model.Vector3;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.MAlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class NewSelectVillage extends Activity implements View.OnClickListener {
	private LinearLayout backButton;
	private TextView finishButton;
	private ImageView callButton;
	private GlobalApplication app;
	private Intent intent;
	ListView resultList;
	EditText searchEdit;
	SearchAddressAdapter villageAdapter;
	ArrayList<HouseItem> villages = new ArrayList<HouseItem>();
	Drawable clearIcon;
	/**
	 * The selected pair is the staged choice; the original pair holds the community at opening in
	 * edit mode and is only filled when a code already exists.
	 */
	String selectedCode, selectedName, originalName, originalCode;
	private MAlertDialog dialog;
	private String contractId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int winHeight = dm.heightPixels;
		int winWidth = dm.widthPixels;
		int dpi = dm.densityDpi;
		if (GlobalApplication.screenSize == null) {
			GlobalApplication.screenSize = new Vector3(winWidth, winHeight, dpi);
		}
		setContentView(R.layout.new_select_village);
		app = (GlobalApplication) getApplication();
		intent = getIntent();
		// contractId stays null unless a non-empty cid extra is passed, and that null is what
		// marks a new contract in the checks below.
		if (!TextUtils.isEmpty(intent.getStringExtra("cid"))) {
			contractId = intent.getStringExtra("cid");
		}
		backButton = (LinearLayout) findViewById(R.id.new_back_btn);
		finishButton = (TextView) findViewById(R.id.new_tv_finish);
		callButton = (ImageView) findViewById(R.id.new_iv_call_phone);
		resultList = (ListView) findViewById(R.id.new_lv_result);
		searchEdit = (EditText) findViewById(R.id.new_et_search_01);
		dialog = new MAlertDialog(this);
		backButton.setOnClickListener(this);
		finishButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		searchEdit.setOnClickListener(this);
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
		clearIcon = getResources()
				.getDrawable(R.drawable.search_clear_pressed);
		searchEdit.addTextChangedListener(searchWatcher);
		searchEdit.setOnTouchListener(touchListener);
		// The cursor stays hidden until the field is clicked; the click case then shows the cursor
		// and the result list.
		searchEdit.setCursorVisible(false);
		resultList.setOnItemClickListener(new VillageItemClickListener(this));
		// When a community is already set, it is preloaded as the selection so finish works
		// without a new pick, and the hint shows its name.
		if (!TextUtils.isEmpty(contractId)) {
			if (!TextUtils.isEmpty(app.contractInfo.community.communityCode)) {
				selectedCode = app.contractInfo.community.communityCode;
				selectedName = app.contractInfo.community.communityName;
				originalCode = app.contractInfo.community.communityCode;
				originalName = app.contractInfo.community.communityName;
				searchEdit.setHint(TextUtils.isEmpty(app.contractInfo.community.communityName) ? "请输入小区名称"
						: "您选择的小区是:" + app.contractInfo.community.communityName);
			}
		} else {
			if (!TextUtils.isEmpty(app.contractInfo.community.communityCode)) {
				selectedCode = app.contractInfo.community.communityCode;
				selectedName = app.contractInfo.community.communityName;
				searchEdit.setHint(TextUtils.isEmpty(app.contractInfo.community.communityName) ? "请输入小区名称"
						: "您选择的小区是:" + app.contractInfo.community.communityName);
			}
		}
		WindowUtils.setWindowStyle(true, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_back_btn:
			// Editing: the opening community is written back before leaving, so unconfirmed
			// changes to the shared contract do not remain.
			if (!TextUtils.isEmpty(contractId)) {
				app.contractInfo.community.communityName = originalName;
				app.contractInfo.community.communityCode = originalCode;
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			} else {
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
			break;
		case R.id.new_et_search_01:
			searchEdit.setCursorVisible(true);
			resultList.setVisibility(View.VISIBLE);
			break;
		case R.id.new_iv_call_phone:
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_CALL);
			// ACTION_CALL starts the call directly rather than opening the dialer, which needs the
			// CALL_PHONE permission. The comma in a tel: URI makes the dialer pause before sending
			// the digits after it.
			Uri data = Uri.parse("tel:" + "4000000000" + "," + "0000");
			intent.setData(data);
			startActivity(intent);
			break;
		case R.id.new_tv_finish:
			// An empty code means nothing was chosen, so the dialog appears and the screen stays
			// open.
			if (!TextUtils.isEmpty(selectedCode)) {
				app.contractInfo.community.communityCode = selectedCode;
				app.contractInfo.community.communityName = selectedName;
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			} else {
				dialog.builder().setPositiveButton("确定", new VillageEmptyClickListener(this)).setMessage("您未设置小区")
						.show();
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike the on-screen back button, the back key finishes without writing the original
		// community back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);

			return true;
		}
		return super.onKeyDown(keyCode, event);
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

	/**
	 * Both listeners are created as fields when the activity object is constructed, so they
	 * already exist when onCreate registers them on the search field.
	 */
	private TextWatcher searchWatcher = new VillageSearchWatcher(this);

	private View.OnTouchListener touchListener = new SearchClearTouchListener(this);

}
