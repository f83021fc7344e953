/*
 * Renders a read-only preview of a house listing from data held on the application object.
 * HouseDetail.loadFromApp fills a fresh HouseDetail, and onCreate copies its fields into text
 * views, hands its images to the header pager and turns its house and room settings into two
 * grids. Public facilities become "name X count" labels for non-zero, non-empty counts only, with
 * "-" when none apply. Each of the eight room appliances is always listed, with an active or a
 * gray icon depending on whether its count is non-zero. The pager, map and back-button listeners
 * are separate classes that receive this activity.
 */
package com.dordezo.ui.rental.house;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordezo.adapter.HouseImagePagerAdapter;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.AmenityItem;
import com.dordezo.model.HouseDetail;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.ZoomViewPager;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HousePreview extends FragmentActivity {
	private ImageView backButton;

	private GlobalApplication app;
	private ZoomViewPager headViewPager;
	private HouseImagePagerAdapter photoAdapter;

	private ExpandableTextView descriptionView;
	/**
	 * Package-visible; onCreate fills only the total, not this current-page view.
	 */
	TextView currentNumber;
	private TextView totalNumber;
	private CheckBox collectCheckBox;
	private GridView appliancesGrid;
	private GridView publicFacilitiesGrid;
	private TextView houseName;
	private TextView houseAddress;
	private TextView price;
	private TextView rentType;
	private TextView status;
	private TextView roomCount;
	private TextView area;
	private TextView floor;
	private TextView orientation;

	private ImageView mapImage;
	private ScrollView scrollView;

	private HouseDetail house;
	/**
	 * Built in onCreate from the room settings and handed to ImageItemAdapter.
	 */
	ArrayList<AmenityItem> appliances;
	private TextView buildingType;
	private TextView fitmentType;
	private TextView buildingYear;
	private TextView toiletCount;
	private TextView insurance;
	private TextView checkInTime;
	private TextView payType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GlobalApplication) getApplication();
		setContentView(R.layout.rental_house_information);
		collectCheckBox = (CheckBox) findViewById(R.id.tv_collect);
		headViewPager = (ZoomViewPager) findViewById(R.id.vp_head_image);
		descriptionView = (ExpandableTextView) findViewById(R.id.expand_text_view).findViewById(R.id.expand_text_view);
		currentNumber = (TextView) findViewById(R.id.tv_current_number);
		totalNumber = (TextView) findViewById(R.id.tv_total_number);
		publicFacilitiesGrid = (GridView) findViewById(R.id.gv_public_facilities);
		appliancesGrid = (GridView) findViewById(R.id.gridView1);
		mapImage = (ImageView) findViewById(R.id.iv_location_map);
		houseName = (TextView) findViewById(R.id.tv_house_name);
		houseAddress = (TextView) findViewById(R.id.tv_house_detail_address);
		price = (TextView) findViewById(R.id.tv_price);
		roomCount = (TextView) findViewById(R.id.text_room);
		area = (TextView) findViewById(R.id.text_area);
		floor = (TextView) findViewById(R.id.floor);
		rentType = (TextView) findViewById(R.id.tv_entireRent);
		status = (TextView) findViewById(R.id.tv_status);
		orientation = (TextView) findViewById(R.id.text_orentation);
		buildingType = (TextView) findViewById(R.id.text_buildingType);
		fitmentType = (TextView) findViewById(R.id.text_fitmentType);
		buildingYear = (TextView) findViewById(R.id.text_buildingYear);
		toiletCount = (TextView) findViewById(R.id.text_toilet);
		insurance = (TextView) findViewById(R.id.text_insurance);
		checkInTime = (TextView) findViewById(R.id.text_checkIn);
		payType = (TextView) findViewById(R.id.text_payType);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		backButton = (ImageView) findViewById(R.id.back_btn);
		// A new HouseDetail is filled from application state rather than from intent extras.
		house = new HouseDetail();
		house.loadFromApp(app);
		if (house != null) {
			descriptionView.setText(house.description);
			// With no images the total still reads "1" rather than "0"; with three images it reads
			// "3".
			if (house.images.size() == 0) {
				int page = house.images.size() + 1;
				totalNumber.setText(String.valueOf(page));
			} else {
				totalNumber.setText(house.images.size() + "");
			}
			houseName.setText(house.communityName);
			houseAddress.setText(house.address);
			price.setText(house.price);
			roomCount.setText(house.roomCount);
			// The area gets a square-metre suffix, e.g. "80" shows as "80平方米".
			area.setText(house.area + "平方米");
			floor.setText(house.floor);
			orientation.setText(house.orientation);
			buildingType.setText(house.buildingType);
			fitmentType.setText(house.fitmentType);
			buildingYear.setText(house.buildingYear);
			toiletCount.setText(house.toilet);
			insurance.setText(house.insurance);
			checkInTime.setText(house.checkInDate);
			payType.setText(house.payType);
			// An entireRent value of "1" shows the whole-rental label; any other value shows the
			// shared-rental label.
			if (house.entireRent.equals("1")) {
				rentType.setText("整租");
			} else {
				rentType.setText("合租");
			}
			photoAdapter = new HouseImagePagerAdapter(this, house.images);
			headViewPager.setAdapter(photoAdapter);
			headViewPager.setFocusable(true);
			// Facility labels for the public-facilities grid, built in a fixed order: wifi,
			// computer desk, heater, oven, microwave.
			final ArrayList<String> list = new ArrayList<String>();
			// A facility is listed only when its count is neither "0" nor empty, e.g. a wifi value
			// of "2" adds the wireless label followed by "X2".
			if (!(house.houseSettings.wifi).equals("0") && !TextUtils.isEmpty(house.houseSettings.wifi)) {
				list.add("无线X" + house.houseSettings.wifi);
			}
			if (!(house.houseSettings.computerDesk).equals("0") && !TextUtils.isEmpty(house.houseSettings.computerDesk)) {
				list.add("电脑X" + house.houseSettings.computerDesk);
			}
			if (!(house.houseSettings.heater).equals("0") && !TextUtils.isEmpty(house.houseSettings.heater)) {
				list.add("热水器X" + house.houseSettings.heater);
			}
			if (!(house.houseSettings.oven).equals("0") && !TextUtils.isEmpty(house.houseSettings.oven)) {
				list.add("烤箱X" + house.houseSettings.oven);
			}
			if (!(house.houseSettings.microwave).equals("0") && !TextUtils.isEmpty(house.houseSettings.microwave)) {
				list.add("微波炉X" + house.houseSettings.microwave);
			}
			// The "-" placeholder keeps the grid from showing nothing when no facility qualifies.
			if (list.size() == 0) {
				list.add("-");
			}
			publicFacilitiesGrid.setAdapter(new StringListAdapter(this, list));
			final TextView tv = new TextView(this);
			FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			tv.setLayoutParams(linearParams);
			if (list.size() == 0) {
				tv.setText("没有公共设施");
				publicFacilitiesGrid.setEmptyView(tv);
			}
			// A transparent selector removes the touch highlight from grid cells.
			publicFacilitiesGrid.setSelector(new ColorDrawable(0));
			appliances = new ArrayList<AmenityItem>();
			// Every appliance is added whatever its count; the count string is passed unchanged,
			// and only the icon switches to the gray variant when the count is "0" or empty.
			if (!house.roomSettings.bed.equals("0") && !TextUtils.isEmpty(house.roomSettings.bed)) {
				appliances.add(new AmenityItem(R.drawable.bed_info, "床", house.roomSettings.bed));
			} else {
				appliances.add(new AmenityItem(R.drawable.bed_gray, "床", house.roomSettings.bed));
			}
			if (!house.roomSettings.cabinet.equals("0") && !TextUtils.isEmpty(house.roomSettings.cabinet)) {
				appliances.add(new AmenityItem(R.drawable.cabinet_info, "橱柜", house.roomSettings.cabinet));
			} else {
				appliances.add(new AmenityItem(R.drawable.cabinet_gray, "橱柜", house.roomSettings.cabinet));
			}
			if (!house.roomSettings.airCondition.equals("0") && !TextUtils.isEmpty(house.roomSettings.airCondition)) {
				appliances.add(new AmenityItem(R.drawable.air_condition_info, "空调", house.roomSettings.airCondition));
			} else {
				appliances.add(new AmenityItem(R.drawable.air_condition_gray, "空调", house.roomSettings.airCondition));
			}
			if (!house.roomSettings.freezer.equals("0") && !TextUtils.isEmpty(house.roomSettings.freezer)) {
				appliances.add(new AmenityItem(R.drawable.freezer_info, "冰箱", house.roomSettings.freezer));
			} else {
				appliances.add(new AmenityItem(R.drawable.freezer_gray, "冰箱", house.roomSettings.freezer));
			}
			if (!house.roomSettings.sofa.equals("0") && !TextUtils.isEmpty(house.roomSettings.sofa)) {
				appliances.add(new AmenityItem(R.drawable.sofa_info, "沙发", house.roomSettings.sofa));
			} else {
				appliances.add(new AmenityItem(R.drawable.safo_gray, "沙发", house.roomSettings.sofa));
			}
			if (!house.roomSettings.washer.equals("0") && !TextUtils.isEmpty(house.roomSettings.washer)) {
				appliances.add(new AmenityItem(R.drawable.washing_info, "洗衣机", house.roomSettings.washer));
			} else {
				appliances.add(new AmenityItem(R.drawable.washing_gray, "洗衣机", house.roomSettings.washer));
			}
			if (!house.roomSettings.tv.equals("0") && !TextUtils.isEmpty(house.roomSettings.tv)) {
				appliances.add(new AmenityItem(R.drawable.tv_info, "电视机", house.roomSettings.tv));
			} else {
				appliances.add(new AmenityItem(R.drawable.tv_gray, "电视机", house.roomSettings.tv));
			}
			if (!house.roomSettings.desk.equals("0") && !TextUtils.isEmpty(house.roomSettings.desk)) {
				appliances.add(new AmenityItem(R.drawable.book_nor_info, "书桌", house.roomSettings.desk));
			} else {
				appliances.add(new AmenityItem(R.drawable.book_nor_gray, "书桌", house.roomSettings.desk));
			}
		}
		// The adapter is given both the list and this activity.
		appliancesGrid.setAdapter(new ImageItemAdapter(this, appliances, this));
		// The scroll view is shown and scrolled to the top only after all content has been filled.
		scrollView.setVisibility(View.VISIBLE);
		appliancesGrid.setSelector(new ColorDrawable(0));
		scrollView.smoothScrollTo(0, 0);
		headViewPager.setOnPageChangeListener(new PreviewPageChangeListener(this));
		mapImage.setOnClickListener(new EmptyClickListener(this));
		backButton.setOnClickListener(new FinishClickListener(this));
		WindowUtils.setupWindow(true, this);
	}

	/**
	 * 重写onkeydown，实现返回键退回
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the slide-out animation and consumes the key; other keys use the
		// default handling.
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume for the analytics session of this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
