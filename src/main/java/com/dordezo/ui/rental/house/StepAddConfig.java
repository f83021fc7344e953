/*
 * Lets the user set counts for eight furnishing categories and switch five extras on or off, with
 * every control seeded from app.cacheModel.setting. initViews looks up the views and fills
 * menuLayouts and menuChecks in one shared category order. onCreate then wraps each category menu
 * in a ClickAnimator, binds one listener per option item, attaches the extras' listeners, writes
 * the cached counts into the category labels and calls updateConfigViews. Tapping a category label
 * goes through onClick to selectMenu, which hides the previously used menu and toggles the chosen
 * one by tracking currentIndex. Confirm, back and option taps go to separate listener classes that
 * each receive this activity.
 */
package com.dordezo.ui.rental.house;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.base.BaseKeyActivity;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.ClickAnimator;
import com.dordezo.utils.WindowUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Screen for choosing how many of each of eight furnishings a listing has, each with seven options
 * in its own menu, plus five on/off extras. Everything shown is read from
 * app.cacheModel.setting.
 */
public class StepAddConfig extends BaseKeyActivity implements OnClickListener {
	/**
	 * Option panels in category order: 0 bed, 1 cabinet, 2 aircon, 3 sofa, 4 freezer, 5 washer, 6
	 * tv, 7 book. The indexes onClick passes to selectMenu depend on this order, so it must match
	 * menuChecks entry for entry.
	 */
	private ArrayList<RelativeLayout> menuLayouts;
	/**
	 * Holds cacheModel with the cached listing values. It is assigned in initViews and read in
	 * onCreate, so it must be set before onCreate reaches the setting block.
	 */
	GlobalApplication app;
	private ImageView backButton;
	/**
	 * Category label boxes in the same order as menuLayouts; selectMenu reads the entry at
	 * currentIndex to restore that box's checked state.
	 */
	ArrayList<CheckBox> menuChecks = new ArrayList<CheckBox>();
	/**
	 * Index of the category whose menu was last toggled. It starts at 0 (bed), so the first
	 * selectMenu call treats the bed menu as the previous one.
	 */
	int currentIndex = 0;
	/**
	 * Mirrors the position most recently passed to selectMenu.
	 */
	int selectedIndex = 0;
	private TextView okView;
	/**
	 * Loaded on the first selectMenu call and wrapped in layoutAnimController; both are then
	 * reused for every menu that opens.
	 */
	private Animation itemAnimation;
	private LayoutAnimationController layoutAnimController;

	@Override
	protected final void initViews() {
		// Must come before every findViewById below, because those lookups search this layout.
		setContentView(R.layout.rental_house_add_config);

		app = (GlobalApplication) getApplication();
		backButton = (ImageView) findViewById(R.id.back_btn);
		// Each category block below adds its menu and its label box at the same position, even
		// though the two add calls appear in either order.
		this.menuLayouts = new ArrayList<RelativeLayout>();

		// 床
		bedCheck = (CheckBox) findViewById(R.id.tv_nub_bed);
		bedMenu = (RelativeLayout) findViewById(R.id.area_menu_bed);
		bedItem0 = (ImageView) findViewById(R.id.iv_bed_0);
		bedItem1 = (ImageView) findViewById(R.id.iv_bed_01);
		bedItem2 = (ImageView) findViewById(R.id.iv_bed_02);
		bedItem3 = (ImageView) findViewById(R.id.iv_bed_03);
		bedItem4 = (ImageView) findViewById(R.id.iv_bed_04);
		bedItem5 = (ImageView) findViewById(R.id.iv_bed_05);
		bedItem6 = (ImageView) findViewById(R.id.iv_bed_06);
		menuChecks.add(bedCheck);
		menuLayouts.add(bedMenu);

		// 柜子
		cabinetCheck = (CheckBox) findViewById(R.id.tv_chugui);
		cabinetMenu = (RelativeLayout) findViewById(R.id.area_menu_two);
		cabinetItem0 = (ImageView) findViewById(R.id.iv_cabinet_0);
		cabinetItem1 = (ImageView) findViewById(R.id.iv_cabinet_01);
		cabinetItem2 = (ImageView) findViewById(R.id.iv_cabinet_02);
		cabinetItem3 = (ImageView) findViewById(R.id.iv_cabinet_03);
		cabinetItem4 = (ImageView) findViewById(R.id.iv_cabinet_04);
		cabinetItem5 = (ImageView) findViewById(R.id.iv_cabinet_05);
		cabinetItem6 = (ImageView) findViewById(R.id.iv_cabinet_06);
		menuLayouts.add(cabinetMenu);
		menuChecks.add(cabinetCheck);

		// 空调
		airconCheck = (CheckBox) findViewById(R.id.tv_condition);
		airconMenu = (RelativeLayout) findViewById(R.id.area_menu_three);
		airconItem0 = (ImageView) findViewById(R.id.iv_aircon_0);
		airconItem1 = (ImageView) findViewById(R.id.iv_aircon_01);
		airconItem2 = (ImageView) findViewById(R.id.iv_aircon_02);
		airconItem3 = (ImageView) findViewById(R.id.iv_aircon_03);
		airconItem4 = (ImageView) findViewById(R.id.iv_aircon_04);
		airconItem5 = (ImageView) findViewById(R.id.iv_aircon_05);
		airconItem6 = (ImageView) findViewById(R.id.iv_aircon_06);
		menuLayouts.add(airconMenu);
		menuChecks.add(airconCheck);

		// 沙发
		sofaCheck = (CheckBox) findViewById(R.id.tv_sofa);
		sofaMenu = (RelativeLayout) findViewById(R.id.area_menu_four);
		sofaItem0 = (ImageView) findViewById(R.id.iv_sofa_0);
		sofaItem1 = (ImageView) findViewById(R.id.iv_sofa_01);
		sofaItem2 = (ImageView) findViewById(R.id.iv_sofa_02);
		sofaItem3 = (ImageView) findViewById(R.id.iv_sofa_03);
		sofaItem4 = (ImageView) findViewById(R.id.iv_sofa_04);
		sofaItem5 = (ImageView) findViewById(R.id.iv_sofa_05);
		sofaItem6 = (ImageView) findViewById(R.id.iv_sofa_06);
		menuLayouts.add(sofaMenu);
		menuChecks.add(sofaCheck);
		// 冰箱
		freezerCheck = (CheckBox) findViewById(R.id.tv_freezer);
		freezerMenu = (RelativeLayout) findViewById(R.id.area_menu_five);
		freezerItem0 = (ImageView) findViewById(R.id.iv_freezer_0);
		freezerItem1 = (ImageView) findViewById(R.id.iv_freezer_01);
		freezerItem2 = (ImageView) findViewById(R.id.iv_freezer_02);
		freezerItem3 = (ImageView) findViewById(R.id.iv_freezer_03);
		freezerItem4 = (ImageView) findViewById(R.id.iv_freezer_04);
		freezerItem5 = (ImageView) findViewById(R.id.iv_freezer_05);
		freezerItem6 = (ImageView) findViewById(R.id.iv_freezer_06);
		menuLayouts.add(freezerMenu);
		menuChecks.add(freezerCheck);

		// 洗衣机
		washerCheck = (CheckBox) findViewById(R.id.tv_washer);
		washerMenu = (RelativeLayout) findViewById(R.id.area_menu_six);
		washerItem0 = (ImageView) findViewById(R.id.iv_washer_0);
		washerItem1 = (ImageView) findViewById(R.id.iv_washer_01);
		washerItem2 = (ImageView) findViewById(R.id.iv_washer_02);
		washerItem3 = (ImageView) findViewById(R.id.iv_washer_03);
		washerItem4 = (ImageView) findViewById(R.id.iv_washer_04);
		washerItem5 = (ImageView) findViewById(R.id.iv_washer_05);
		washerItem6 = (ImageView) findViewById(R.id.iv_washer_06);
		menuLayouts.add(washerMenu);
		menuChecks.add(washerCheck);

		// 电视
		tvCheck = (CheckBox) findViewById(R.id.tv_tv);
		tvMenu = (RelativeLayout) findViewById(R.id.area_menu_seven);
		tvItem0 = (ImageView) findViewById(R.id.iv_tv_0);
		tvItem1 = (ImageView) findViewById(R.id.iv_tv_01);
		tvItem2 = (ImageView) findViewById(R.id.iv_tv_02);
		tvItem3 = (ImageView) findViewById(R.id.iv_tv_03);
		tvItem4 = (ImageView) findViewById(R.id.iv_tv_04);
		tvItem5 = (ImageView) findViewById(R.id.iv_tv_05);
		tvItem6 = (ImageView) findViewById(R.id.iv_tv_06);
		menuLayouts.add(tvMenu);
		menuChecks.add(tvCheck);

		// 书桌
		bookCheck = (CheckBox) findViewById(R.id.tv_book);
		bookMenu = (RelativeLayout) findViewById(R.id.area_menu_eight);
		bookItem0 = (ImageView) findViewById(R.id.iv_book_0);
		bookItem1 = (ImageView) findViewById(R.id.iv_book_01);
		bookItem2 = (ImageView) findViewById(R.id.iv_book_02);
		bookItem3 = (ImageView) findViewById(R.id.iv_book_03);
		bookItem4 = (ImageView) findViewById(R.id.iv_book_04);
		bookItem5 = (ImageView) findViewById(R.id.iv_book_05);
		bookItem6 = (ImageView) findViewById(R.id.iv_book_06);
		menuLayouts.add(bookMenu);
		menuChecks.add(bookCheck);

		// The five extras are independent on/off boxes kept outside menuChecks, so selectMenu
		// never touches them.
		okView = (TextView) findViewById(R.id.tv_ok);
		wifiCheck = (CheckBox) findViewById(R.id.is_Wifi);
		heaterCheck = (CheckBox) findViewById(R.id.is_heater);
		computerCheck = (CheckBox) findViewById(R.id.is_computer);
		ovenCheck = (CheckBox) findViewById(R.id.is_oven);
		microwaveCheck = (CheckBox) findViewById(R.id.is_microwave);

		// updateConfigViews switches these icons' backgrounds between the normal and _press
		// drawables; deskIcon belongs to the book category.
		deskIcon = (ImageView) findViewById(R.id.iv_desk);
		bedIcon = (ImageView) findViewById(R.id.iv_bed);
		freezerIcon = (ImageView) findViewById(R.id.iv_freezer);
		washerIcon = (ImageView) findViewById(R.id.iv_washer);
		sofaIcon = (ImageView) findViewById(R.id.iv_sofa);
		airConditionIcon = (ImageView) findViewById(R.id.iv_air_condition);
		cabinetIcon = (ImageView) findViewById(R.id.iv_cabinet);
		tvIcon = (ImageView) findViewById(R.id.iv_tv);
	}

	@Override
	protected final void loadData() {

	}

	@Override
	protected final void initListeners() {

		// Only the eight category labels go to onClick; the confirm and back views get their own
		// listener objects below.
		bedCheck.setOnClickListener(this);
		cabinetCheck.setOnClickListener(this);
		airconCheck.setOnClickListener(this);
		sofaCheck.setOnClickListener(this);
		freezerCheck.setOnClickListener(this);
		washerCheck.setOnClickListener(this);
		tvCheck.setOnClickListener(this);
		bookCheck.setOnClickListener(this);

		okView.setOnClickListener(new AddConfigConfirmListener(this));
		backButton.setOnClickListener(new AddConfigFinishListener(this));

	}

	@Override
	public void onClick(View view) {
		// 显示隐藏布局
		switch (view.getId()) {
		case R.id.tv_nub_bed:
			selectMenu(0);
			break;
		case R.id.tv_chugui:
			selectMenu(1);
			break;
		case R.id.tv_condition:
			selectMenu(2);
			break;
		case R.id.tv_sofa:
			selectMenu(3);
			break;
		case R.id.tv_freezer:
			selectMenu(4);
			break;
		case R.id.tv_washer:
			selectMenu(5);
			break;
		case R.id.tv_tv:
			selectMenu(6);
			break;
		case R.id.tv_book:
			selectMenu(7);
			break;
		default:
			break;
		}
	}

	// 选择某一类配置
	private void selectMenu(int position) {
		// Works in three steps: hide the previous menu when switching, re-derive the previous
		// label's checked state from its text, then toggle the chosen menu. Example: with
		// currentIndex 0, a tap on the air conditioner label gives position 2. Menu 0 is hidden,
		// box 0 is set from its text, menu 2 is shown if it was INVISIBLE, and currentIndex
		// becomes 2. A second tap on the same label skips the hide and flips menu 2 back to
		// INVISIBLE.
		selectedIndex = position;
		if (position != currentIndex) {
			// Hiding happens only when the category changes, so a repeat tap on the same category
			// is left to the toggle below.
			menuLayouts.get(currentIndex).setVisibility(View.INVISIBLE);
		}

		// Tapping a CheckBox flips its checked state by itself, so the box is reset from its
		// label. Exactly "x0" means a zero count and unchecks it; any other label checks it. On a
		// repeat tap this resets the very box just tapped.
		if (menuChecks.get(currentIndex).getText().equals("x0")) {
			menuChecks.get(currentIndex).setChecked(false);
		} else {
			menuChecks.get(currentIndex).setChecked(true);
		}
		// 逻辑选择
		if (itemAnimation == null) {
			itemAnimation = AnimationUtils.loadAnimation(this,
					R.anim.item_animation);
			layoutAnimController = new LayoutAnimationController(itemAnimation);
		}
		// Only an exact INVISIBLE counts as closed; a menu that is VISIBLE or GONE takes the else
		// branch and is set INVISIBLE.
		if (menuLayouts.get(position).getVisibility() == View.INVISIBLE) {
			menuLayouts.get(position).setVisibility(View.VISIBLE);
			menuLayouts.get(position).setLayoutAnimation(layoutAnimController);

		} else {
			menuLayouts.get(position).setVisibility(View.INVISIBLE);
		}

		// Recorded last, so the next call hides and re-checks this category.
		currentIndex = position;

	}

	/**
	 * Bed category label. onCreate writes its text ("x0" up to "x5+"), and selectMenu derives its
	 * checked state from that text.
	 */
	CheckBox bedCheck;
	private RelativeLayout bedMenu;
	/**
	 * The seven option views of the bed menu, bound in index order to seven separate listeners in
	 * onCreate; every other category repeats this layout.
	 */
	private ImageView bedItem0;
	private ImageView bedItem1;
	private ImageView bedItem2;
	private ImageView bedItem3;
	private ImageView bedItem4;
	private ImageView bedItem5;
	private ImageView bedItem6;

	CheckBox cabinetCheck;
	private RelativeLayout cabinetMenu;
	private ImageView cabinetItem0;
	private ImageView cabinetItem1;
	private ImageView cabinetItem2;
	private ImageView cabinetItem3;
	private ImageView cabinetItem4;
	private ImageView cabinetItem5;
	private ImageView cabinetItem6;

	CheckBox airconCheck;
	private RelativeLayout airconMenu;
	private ImageView airconItem0;
	private ImageView airconItem1;
	private ImageView airconItem2;
	private ImageView airconItem3;
	private ImageView airconItem4;
	private ImageView airconItem5;
	private ImageView airconItem6;

	CheckBox sofaCheck;
	private RelativeLayout sofaMenu;
	private ImageView sofaItem0;
	private ImageView sofaItem1;
	private ImageView sofaItem2;
	private ImageView sofaItem3;
	private ImageView sofaItem4;
	private ImageView sofaItem5;
	private ImageView sofaItem6;

	CheckBox freezerCheck;
	private RelativeLayout freezerMenu;
	private ImageView freezerItem0;
	private ImageView freezerItem1;
	private ImageView freezerItem2;
	private ImageView freezerItem3;
	private ImageView freezerItem4;
	private ImageView freezerItem5;
	private ImageView freezerItem6;

	CheckBox washerCheck;
	private RelativeLayout washerMenu;
	private ImageView washerItem0;
	private ImageView washerItem1;
	private ImageView washerItem2;
	private ImageView washerItem3;
	private ImageView washerItem4;
	private ImageView washerItem5;
	private ImageView washerItem6;

	CheckBox tvCheck;
	private RelativeLayout tvMenu;
	private ImageView tvItem0;
	private ImageView tvItem1;
	private ImageView tvItem2;
	private ImageView tvItem3;
	private ImageView tvItem4;
	private ImageView tvItem5;
	private ImageView tvItem6;

	CheckBox bookCheck;
	private RelativeLayout bookMenu;
	private ImageView bookItem0;
	private ImageView bookItem1;
	private ImageView bookItem2;
	private ImageView bookItem3;
	private ImageView bookItem4;
	private ImageView bookItem5;
	private ImageView bookItem6;
	private CheckBox wifiCheck;
	private CheckBox computerCheck;
	private CheckBox heaterCheck;
	private CheckBox ovenCheck;
	private CheckBox microwaveCheck;
	private ImageView deskIcon;
	private ImageView bedIcon;
	private ImageView freezerIcon;
	private ImageView washerIcon;
	private ImageView sofaIcon;
	private ImageView airConditionIcon;
	private ImageView cabinetIcon;
	private ImageView tvIcon;

	/**
	 * One per category menu, each built in onCreate around that menu's layout; bindClick attaches
	 * each option view together with its listener.
	 */
	private ClickAnimator bedAnimator;
	private ClickAnimator cabinetAnimator;
	private ClickAnimator airconAnimator;
	private ClickAnimator sofaAnimator;
	private ClickAnimator freezerAnimator;
	private ClickAnimator washerAnimator;
	private ClickAnimator tvAnimator;
	private ClickAnimator bookAnimator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The ClickAnimator constructors below read the menu fields, and the setting block reads
		// app. Both are assigned in initViews, so they must be set by the time super.onCreate
		// returns.
		super.onCreate(savedInstanceState);
		bedAnimator = new ClickAnimator(bedMenu);
		cabinetAnimator = new ClickAnimator(cabinetMenu);
		airconAnimator = new ClickAnimator(airconMenu);
		sofaAnimator = new ClickAnimator(sofaMenu);
		freezerAnimator = new ClickAnimator(freezerMenu);
		washerAnimator = new ClickAnimator(washerMenu);
		tvAnimator = new ClickAnimator(tvMenu);
		bookAnimator = new ClickAnimator(bookMenu);

		// 床
		bedAnimator.bindClick(bedItem0, new AddConfigLabelOption0Listener(this));
		bedAnimator.bindClick(bedItem1, new AddConfigLabelOption1Listener(this));
		bedAnimator.bindClick(bedItem2, new ConfigClickListener(this));
		bedAnimator.bindClick(bedItem3, new FirstLabelValue3Click(this));
		bedAnimator.bindClick(bedItem4, new FirstLabelValue4Click(this));
		bedAnimator.bindClick(bedItem5, new FirstLabelValue5Click(this));
		bedAnimator.bindClick(bedItem6, new FirstLabelValue5PlusClick(this));

		// 橱柜
		cabinetAnimator.bindClick(cabinetItem0, new SecondLabelValue0Click(this));
		cabinetAnimator.bindClick(cabinetItem1, new SecondLabelValue1Click(this));
		cabinetAnimator.bindClick(cabinetItem2, new SecondLabelValue2Click(this));
		cabinetAnimator.bindClick(cabinetItem3, new SecondLabelValue3Click(this));
		cabinetAnimator.bindClick(cabinetItem4, new SecondLabelValue4Click(this));
		cabinetAnimator.bindClick(cabinetItem5, new SecondLabelValue5Click(this));
		cabinetAnimator.bindClick(cabinetItem6, new SecondLabelValue5PlusClick(this));

		// 空调
		airconAnimator.bindClick(airconItem0, new ThirdLabelValue0Click(this));
		airconAnimator.bindClick(airconItem1, new ThirdLabelValue1Click(this));
		airconAnimator.bindClick(airconItem2, new ThirdLabelValue2Click(this));
		airconAnimator.bindClick(airconItem3, new ThirdLabelValue3Click(this));
		airconAnimator.bindClick(airconItem4, new ThirdLabelValue4Click(this));
		airconAnimator.bindClick(airconItem5, new ThirdLabelValue5Click(this));
		airconAnimator.bindClick(airconItem6, new ThirdLabelValue5PlusClick(this));

		// 沙发
		sofaAnimator.bindClick(sofaItem0, new FourthLabelValue0Click(this));
		sofaAnimator.bindClick(sofaItem1, new FourthLabelValue1Click(this));
		sofaAnimator.bindClick(sofaItem2, new FourthLabelValue2Click(this));
		sofaAnimator.bindClick(sofaItem3, new FourthLabelValue3Click(this));
		sofaAnimator.bindClick(sofaItem4, new FourthLabelValue4Click(this));
		sofaAnimator.bindClick(sofaItem5, new FourthLabelValue5Click(this));
		sofaAnimator.bindClick(sofaItem6, new FourthLabelValue5PlusClick(this));

		// 冰箱
		freezerAnimator.bindClick(freezerItem0, new SixthLabelValue0Click(this));
		freezerAnimator.bindClick(freezerItem1, new SixthLabelValue1Click(this));
		freezerAnimator.bindClick(freezerItem2, new SixthLabelValue2Click(this));
		freezerAnimator.bindClick(freezerItem3, new SixthLabelValue3Click(this));
		freezerAnimator.bindClick(freezerItem4, new SixthLabelValue4Click(this));
		freezerAnimator.bindClick(freezerItem5, new SixthLabelValue5Click(this));
		freezerAnimator.bindClick(freezerItem6, new SixthLabelValue5PlusClick(this));

		// 洗衣机
		washerAnimator.bindClick(washerItem0, new FifthLabelValue0Click(this));
		washerAnimator.bindClick(washerItem1, new FifthLabelValue1Click(this));
		washerAnimator.bindClick(washerItem2, new FifthLabelValue2Click(this));
		washerAnimator.bindClick(washerItem3, new FifthLabelValue3Click(this));
		washerAnimator.bindClick(washerItem4, new FifthLabelValue4Click(this));
		washerAnimator.bindClick(washerItem5, new FifthLabelValue5Click(this));
		washerAnimator.bindClick(washerItem6, new FifthLabelValue5PlusClick(this));

		// 电视
		tvAnimator.bindClick(tvItem0, new AddConfigOption0Listener(this));
		tvAnimator.bindClick(tvItem1, new AddConfigOption1Listener(this));
		tvAnimator.bindClick(tvItem2, new AddConfigOption2Listener(this));
		tvAnimator.bindClick(tvItem3, new AddConfigOption3Listener(this));
		tvAnimator.bindClick(tvItem4, new AddConfigOption4Listener(this));
		tvAnimator.bindClick(tvItem5, new AddConfigOption5Listener(this));
		tvAnimator.bindClick(tvItem6, new AddConfigOption5PlusListener(this));

		// 书桌
		bookAnimator.bindClick(bookItem0, new AddConfigHeightOption0Listener(this));
		bookAnimator.bindClick(bookItem1, new AddConfigHeightOption1Listener(this));
		bookAnimator.bindClick(bookItem2, new AddConfigHeightOption2Listener(this));
		bookAnimator.bindClick(bookItem3, new AddConfigHeightOption3Listener(this));
		bookAnimator.bindClick(bookItem4, new AddConfigHeightOption4Listener(this));
		bookAnimator.bindClick(bookItem5, new AddConfigHeightOption5Listener(this));
		bookAnimator.bindClick(bookItem6, new AddConfigHeightOption5PlusListener(this));

		// computer check
		computerCheck
				.setOnCheckedChangeListener(new ConfigCheckedListener(this));
		// heater check
		heaterCheck
				.setOnCheckedChangeListener(new ToggleHeaterListener(this));
		// wifi check
		wifiCheck.setOnCheckedChangeListener(new ToggleWifiListener(this));
		// oven check
		ovenCheck.setOnCheckedChangeListener(new ToggleOvenListener(this));
		// microwave check
		microwaveCheck
				.setOnCheckedChangeListener(new ToggleMicrowaveListener(this));
		// The listeners are attached above, before these calls. Each setChecked here therefore
		// runs the matching listener whenever the cached value differs from the box's current
		// state. When setting is null, the boxes and labels keep their layout defaults.
		if (app.cacheModel.setting != null) {
			computerCheck.setChecked(app.cacheModel.setting.computerDesk);
			heaterCheck.setChecked(app.cacheModel.setting.heater);
			wifiCheck.setChecked(app.cacheModel.setting.wifi);
			ovenCheck.setChecked(app.cacheModel.setting.oven);
			microwaveCheck.setChecked(app.cacheModel.setting.microwave);
			
			// 6 stands for "more than five"
			if(app.cacheModel.setting.bed==6){
				bedCheck.setText("x5+");
			}else{
				// Any other count is shown as x followed by the number. For example, bed 2 gives
				// "x2", and bed 0 gives "x0", which selectMenu treats as unchecked.
				bedCheck.setText("x"+app.cacheModel.setting.bed);
			}
			
			// The same mapping applies to the remaining counts; the cabinet label reads the
			// wardrobe field and the book label reads desk.
			if(app.cacheModel.setting.wardrobe==6){
				cabinetCheck.setText("x5+");
			}else{
				
				cabinetCheck.setText("x"+app.cacheModel.setting.wardrobe);
			}
			
			if(app.cacheModel.setting.airCondition==6){
				airconCheck.setText("x5+");
			}else{
				
				airconCheck.setText("x"+app.cacheModel.setting.airCondition);
			}
			
			if(app.cacheModel.setting.sofa==6){
				sofaCheck.setText("x5+");
			}else{
				
				sofaCheck.setText("x"+app.cacheModel.setting.sofa);
			}
			if(app.cacheModel.setting.freezer==6){
				freezerCheck.setText("x5+");
			}else{
				
				freezerCheck.setText("x"+app.cacheModel.setting.freezer);
			}
			if(app.cacheModel.setting.washer==6){
				washerCheck.setText("x5+");
			}else{
				
				washerCheck.setText("x"+app.cacheModel.setting.washer);
			}
			if(app.cacheModel.setting.tv==6){
				tvCheck.setText("x5+");
			}else{
				
				tvCheck.setText("x"+app.cacheModel.setting.tv);
			}
			if(app.cacheModel.setting.desk==6){
				bookCheck.setText("x5+");
			}else{
				
				bookCheck.setText("x"+app.cacheModel.setting.desk);
			}
		}
		// Applies icons, checked states and colours from the same counts that filled the labels.
		// For example, washer 0 gives the plain washer drawable, an unchecked box and
		// config_check_nor.
		updateConfigViews();
		WindowUtils.setupWindow(true, this);

	}

	/**
	 * Brings the icon, checked state and text colour of each count category in line with its
	 * cached count. A non-zero count uses the _press drawable and press colour; zero uses the
	 * normal ones. It reads app.cacheModel.setting directly, so that object must be non-null
	 * when this runs. The desk count drives bookCheck and deskIcon.
	 */
	final void updateConfigViews() {
		// Any non-zero count, including 6 for more than five, uses the pressed look.
		if (app.cacheModel.setting.bed != 0) {
			bedIcon.setBackgroundResource(R.drawable.bed_press);
			bedCheck.setChecked(true);
			bedCheck.setTextColor(getResources().getColor(R.color.config_check_press));
		} else {
			bedIcon.setBackgroundResource(R.drawable.bed);
			bedCheck.setChecked(false);
			bedCheck.setTextColor(getResources().getColor(R.color.config_check_nor));
		}
		if (app.cacheModel.setting.sofa != 0) {
			sofaIcon.setBackgroundResource(R.drawable.sofa_press);
			sofaCheck.setChecked(true);
			sofaCheck.setTextColor(getResources().getColor(R.color.config_check_press));
			
		} else {
			sofaIcon.setBackgroundResource(R.drawable.safa);
			sofaCheck.setChecked(false);
			sofaCheck.setTextColor(getResources().getColor(R.color.config_check_nor));
			
		}
		if (app.cacheModel.setting.airCondition != 0) {
			airConditionIcon
					.setBackgroundResource(R.drawable.air_condition_press);
			airconCheck.setChecked(true);
			airconCheck.setTextColor(getResources().getColor(R.color.config_check_press));
			
		} else {
			airConditionIcon.setBackgroundResource(R.drawable.air_condition);
			airconCheck.setChecked(false);
			airconCheck.setTextColor(getResources().getColor(R.color.config_check_nor));
			
		}

		if (app.cacheModel.setting.wardrobe != 0) {
			cabinetIcon.setBackgroundResource(R.drawable.wardrobe_press);
			cabinetCheck.setChecked(true);
			cabinetCheck.setTextColor(getResources().getColor(R.color.config_check_press));
			
		} else {
			cabinetIcon.setBackgroundResource(R.drawable.wardrobe);
			cabinetCheck.setChecked(false);
			cabinetCheck.setTextColor(getResources().getColor(R.color.config_check_nor));
			
		}

		if (app.cacheModel.setting.tv != 0) {
			tvIcon.setBackgroundResource(R.drawable.tv_press);
			tvCheck.setChecked(true);
			tvCheck.setTextColor(getResources().getColor(R.color.config_check_press));
			
		} else {
			tvIcon.setBackgroundResource(R.drawable.tv_nor);
			tvCheck.setChecked(false);
			tvCheck.setTextColor(getResources().getColor(R.color.config_check_nor));
			
		}

		if (app.cacheModel.setting.washer != 0) {
			washerIcon.setBackgroundResource(R.drawable.washer_press);
			washerCheck.setChecked(true);
			washerCheck.setTextColor(getResources().getColor(R.color.config_check_press));
			
		} else {
			washerIcon.setBackgroundResource(R.drawable.washer);
			washerCheck.setChecked(false);
			washerCheck.setTextColor(getResources().getColor(R.color.config_check_nor));
			
		}

		if (app.cacheModel.setting.freezer != 0) {
			freezerIcon.setBackgroundResource(R.drawable.freezer_press);
			freezerCheck.setChecked(true);
			freezerCheck.setTextColor(getResources().getColor(R.color.config_check_press));
			
		} else {
			freezerIcon.setBackgroundResource(R.drawable.freezer);
			freezerCheck.setChecked(false);
			freezerCheck.setTextColor(getResources().getColor(R.color.config_check_nor));
			
		}
		if (app.cacheModel.setting.desk != 0) {
			deskIcon.setBackgroundResource(R.drawable.desk_press);
			bookCheck.setChecked(true);
			bookCheck.setTextColor(getResources().getColor(R.color.config_check_press));
			
		} else {
			deskIcon.setBackgroundResource(R.drawable.desk_nor);
			bookCheck.setChecked(false);
			bookCheck.setTextColor(getResources().getColor(R.color.config_check_nor));
			
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key reports RESULT_OK whatever was changed, then slides the screen out
		// to the right. Returning true without calling super keeps the default back handling from
		// also acting on the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.setResult(RESULT_OK);
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Both branches are empty, so every touch that reaches the activity is reported as handled
		// by returning true.
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_UP:
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume in onResume, so Umeng analytics can track each visit
		// to this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
