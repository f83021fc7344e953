/*
 * Lets the user pick a community or an address from search results and stores the choice in the
 * shared cacheModel before returning to MainRentalHouse. A SearchTextWatcher is attached to the
 * search box, and a touch on its clear icon forgets an already chosen community. Tapping a row
 * that has a communityId splits a district prefix off its value and records the community. A row
 * without one is stored as a plain address under the code "search". Both paths look up
 * districtCode by matching the district text against cacheModel.districts.
 */
package com.dordezo.ui.rental.house;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordezo.adapter.SearchAddressAdapter;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.HouseItem;
import com.dordezo.model.Vector3;
import com.dordezo.utils.WindowUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class StepSelectHouse extends FragmentActivity {
	GlobalApplication app;
	LinearLayout backLayout;
	/**
	 * Copied from the cache at start. A non-empty value means a community is chosen, which makes
	 * back return RESULT_OK.
	 */
	String communityId;
	EditText searchEdit;
	Drawable clearIcon;
	/**
	 * Rows behind the result list; the item click handler indexes it by list position.
	 */
	ArrayList<HouseItem> results = new ArrayList<HouseItem>();
	SearchAddressAdapter resultAdapter;

	ListView resultList;
	private TextWatcher searchWatcher = new SearchTextWatcher(this);
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Index 2 is the right-hand compound drawable. Without it there is no clear icon to
			// hit.
			if (searchEdit.getCompoundDrawables()[2] == null) {
				return false;
			}
			if (event.getAction() != MotionEvent.ACTION_UP) {
				return false;
			}
			// A touch counts as hitting the icon when x lies within the icon's width from the
			// right padding. For example, with width 600, right padding 20 and icon width 48, the
			// threshold is x > 532.
			if (event.getX() > searchEdit.getWidth()
					- searchEdit.getPaddingRight() - clearIcon
							.getIntrinsicWidth()) {
				// Only resets an already chosen community. The listener returns false in every
				// case, so the EditText still handles the touch as usual.
				if (!TextUtils.isEmpty(communityId)) {
					// 有已选择的小区--->尚未选择
					communityId = "";
					searchEdit.setHint("输入您在的小区");
					app.cacheModel.community.code = "";
                    app.cacheModel.community.name = "";
				}

			}
			return false;
		}
	};
	private ImageView callButton;

	/**
	 * 拨打电话
	 */
	void callPhone(String phone) {
		// ACTION_CALL dials at once and needs the CALL_PHONE permission; without it startActivity
		// throws a SecurityException.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:" + phone));
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//读取屏幕宽度，并保存在全局缓存中（第一次保存时调用）
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		int dpi = metrics.densityDpi;
		// Set only once per process: the first screen to get here stores the static size, and
		// later screens leave it unchanged.
		if(GlobalApplication.screenSize == null){
			GlobalApplication.screenSize = new Vector3(width, height, dpi);
		}
		setContentView(R.layout.rental_house_select_house);
		backLayout = (LinearLayout) findViewById(R.id.back_btn);
		callButton = (ImageView)findViewById(R.id.iv_call_phone);
		searchEdit = (EditText) findViewById(R.id.et_search_01);
		// 唤起键盘
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(
				searchEdit, InputMethodManager.SHOW_IMPLICIT);
		resultList = (ListView) findViewById(R.id.lv_result);
		clearIcon = getResources().getDrawable(R.drawable.search_clear_pressed);
		searchEdit.addTextChangedListener(searchWatcher);
		searchEdit.setOnTouchListener(touchListener);

		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 跳回上一个页面
				Intent returnIntent = new Intent(StepSelectHouse.this,
						MainRentalHouse.class);

				// Guards against a position past the results. In that case nothing is cached, but
				// the screen still finishes with RESULT_OK.
				if (results.size() >= position + 1) {
					// A communityId that is blank after trimming marks an address row rather than
					// a community.
					if (!results.get(position).communityId.trim().equals("")) {
						// 清除地址
						app.cacheModel.address = "";
						app.cacheModel.community.code = results
								.get(position).communityId;
                        // 填充本地缓存
                        String itemValue = results.get(position).value;
                        // The district is the first two characters of value, trimmed. For example,
                        // "AB CDEF" gives district "AB", and the stored value becomes "CDEF" by
                        // skipping the district length plus one separator. Math.min keeps short
                        // values from throwing.
                        app.cacheModel.district = itemValue.substring(0, Math.min(2, itemValue.length())).trim();
                        int districtLength = app.cacheModel.district.length();
						// This writes the stripped text back into the result item itself.
						results.get(position).value = itemValue.substring(Math.min(districtLength+1, itemValue.length()));
                        returnIntent.putExtra("location",results.get(position).value);
                        // Every district whose value contains the district text is checked, and
                        // the last match wins. With no match, districtCode keeps its previous
                        // value.
                        for (int i = 0;i<app.cacheModel.districts.size();i++){
                            if (app.cacheModel.districts.get(i).value.contains(app.cacheModel.district)) {
                                //全局记录区县代码
                                app.cacheModel.districtCode = app.cacheModel.districts.get(i).code;
                            }
                        }
                        if (!TextUtils.isEmpty(results.get(position).value)){
                            app.cacheModel.community.name = app.cacheModel.district + results.get(position).name;
                        }else{
                            app.cacheModel.community.name = app.cacheModel.district + results.get(position).name;
                        }
					} else {
						// 如果是地址才，传地址回去，communityId=search
						app.cacheModel.community.code = "search";
						returnIntent.putExtra("location",results.get(position).name);
						app.cacheModel.address = results.get(position).value;
						for (int i = 0;i<app.cacheModel.districts.size();i++){
							if (app.cacheModel.districts.get(i).value.contains(app.cacheModel.district)) {
								//全局记录区县代码
								app.cacheModel.districtCode = app.cacheModel.districts.get(i).code;
							}
						}
						app.cacheModel.community.name = results.get(position).name;
					}
					// Stored as longitude first, then latitude, joined by a comma.
					app.cacheModel.community.latlng = results.get(position).lng + "," + results.get(position).lat;
					app.cacheModel.community.num = results.get(position).num;
				}

                setResult(RESULT_OK, returnIntent);
                StepSelectHouse.this.finish();
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
			}
		});
		// 跳回上一页，不变
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// RESULT_OK only when a community is set. After the clear icon empties
				// communityId, back leaves the default canceled result.
				if (!TextUtils.isEmpty(communityId)) {
					setResult(RESULT_OK);
				}
				StepSelectHouse.this.finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
		});
		//拨打电话
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone("01000000000");
            }
        });
		// 房源数据，供返回用
		app = (GlobalApplication) getApplication();
		if (!TextUtils.isEmpty(app.cacheModel.community.code)) {
			communityId = app.cacheModel.community.code;
			// A cached code with no name falls back to the plain prompt hint.
			searchEdit.setHint(TextUtils.isEmpty(app.cacheModel.community.name) ? "输入您在的小区" : "您选择的小区是:"
					+ app.cacheModel.community.name);
		}
        WindowUtils.setStatusBarVisible(true, this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (!TextUtils.isEmpty(communityId)) {
				setResult(RESULT_OK);
			}
			StepSelectHouse.this.finish();
			overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
