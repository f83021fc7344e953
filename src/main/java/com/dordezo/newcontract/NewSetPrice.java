/*
 * Screen for the rent price, whole or shared type, start date, payment style, lease length and
 * number of paid periods. initViews finds the views and fills them from app.contractInfo.
 * initListeners, which needs those views, hands this activity to a separate handler for each row.
 * The three bottom-sheet dialogs and the date picker let the user choose values, and onDateSet
 * writes the chosen start date into contractInfo. The period dialog opens only after a payment
 * style and a lease length are set. The back key leaves without touching contractInfo.
 */
package com.dordezo.newcontract;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.base.BaseKeyActivity;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.WindowUtils;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.DateFormatUtils;
import com.dordezo.widgets.MAlertDialog;
import com.segmented.SegmentedGroup;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;

import org.apache.http.impl.cookie.DateUtils;

/**
 * 设置价格
 */
public class NewSetPrice extends BaseKeyActivity implements com.fourmob.datetimepicker.date.DatePickerDialog.OnDateSetListener {
	/**
	 * Shared application whose contractInfo holds the draft read and written by this screen.
	 */
	GlobalApplication app;
	/**
	 * Used by showPeriodDialog to warn when the payment style or the lease length is still empty.
	 */
	MAlertDialog alertDialog;
	private Intent intent;
	/* 合同编号 */
	String contractId;
	/* 进入页面时的原始值 */
	String originalRentPrice;
	/**
	 * The original* values are recorded only when editing an existing contract whose price is
	 * non-empty; in every other case they stay null.
	 */
	String originalRentType;
	String originalStartDate;
	private String originalPayStyle;
	String originalRentMonths;
	String originalPeriodCount;
	String originalDepositMonth;
	String originalPeriodMonth;
	private ImageView backButton;
	private TextView finishView;
	private SegmentedGroup rentTypeGroup;
	private RadioButton wholeRentRadio, sharedRentRadio;
	private RelativeLayout startDateLayout;
	TextView startDateText;
	private RelativeLayout titleHelpLayout;
	private RelativeLayout dateLayout;// 按月付款那行布局
	TextView showDateText;
	private RelativeLayout payLayout;
	TextView payStyleText;
	private RelativeLayout rentalDateLayout;// 租期那行布局
	TextView rentalDateText;
	EditText rentalMoneyEdit;// 租金输入框
	/* 付款方式 */
	static final String[] depositTypeValues = new String[] { "1", "0" };
	/**
	 * Parallel to payStyleNames by index: entry 4, "押一付十二", pairs with "12". The first five names
	 * start 押一, which maps to deposit "1", and the last three start 押零, which maps to "0".
	 */
	static final String[] periodMonthValues = new String[] { "3", "2", "1", "6",
			"12", "3", "6", "12" };
	static final String[] payStyleNames = new String[] { "押一付三", "押一付二",
			"押一付一", "押一付六", "押一付十二", "押零付三", "押零付六", "押零付十二" };
	/* 下拉选项显示列表 */
	ListView payListView;
	ListView rentalListView;
	private ListView periodListView;
	/**
	 * Rebuilt on each successful showPeriodDialog and set to null by clearPeriodOptions.
	 */
	String[] periodOptions = null;
	/* 已付出期数 */
	int paidCount = -1;
	/**
	 * Both start at -1, outside any list index.
	 */
	int selectedIndex = -1;

	/* 监听输入框文字的变化 */
	private TextWatcher rentalMoneyWatcher = new PriceTextSizeWatcher(this);

	/**
	 * Drops the period list; the next showPeriodDialog builds a fresh one.
	 */
	static void clearPeriodOptions(NewSetPrice price, String[] options) {
		price.periodOptions = null;
	}

	/*************************************************************************************
	 * 功能描述：起始时间选择框
	 * 
	 * @parameters price
	 * @return void
	 *************************************************************************************/
	static void showStartDatePicker(NewSetPrice price) {
		// rentBeginDate arrives as either "yyyy-MM-dd" or epoch seconds. A dashed value is rewritten
		// in place to seconds, so later reads see one form. When it is empty the picker opens on
		// today.
		Calendar calendar = Calendar.getInstance();
		if (!TextUtils.isEmpty(price.app.contractInfo.rentBeginDate)) {
			if (price.app.contractInfo.rentBeginDate.contains("-")) {
				Date d = null;
				try {
					d = DateUtils.parseDate(price.app.contractInfo.rentBeginDate,
							new String[] { "yyyy-MM-dd" });
				} catch (Exception e) {
				}
				// Converts milliseconds to whole seconds and stores the result back into the
				// shared field.
				price.app.contractInfo.rentBeginDate = String.valueOf(d.getTime() / 1000);
			}
			// Seconds are multiplied by 1000L to give the milliseconds that Calendar expects.
			calendar.setTimeInMillis(PayUtils
					.toLong(price.app.contractInfo.rentBeginDate) * 1000L);
		}
		com.fourmob.datetimepicker.date.DatePickerDialog datePicker = com.fourmob.datetimepicker.date.DatePickerDialog
				.newInstance(price, calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH), false);
		datePicker.setVibrate(false);
		// The upper year is one past the later of the current year and the shown year, but never
		// below 2020.
		datePicker.setYearRange(2014, Math.max(2020, Math.max(
				Calendar.getInstance().get(Calendar.YEAR),
				calendar.get(Calendar.YEAR)) + 1));
		datePicker.setCloseOnSingleTapDay(false);
		// Shown through the support fragment manager under the tag "datepicker".
		datePicker.show(price.getSupportFragmentManager(), "datepicker");
	}

	@Override
	protected final void initViews() {
		setContentView(R.layout.new_set_price);
		app = (GlobalApplication) getApplication();
		alertDialog = new MAlertDialog(this);

		intent = getIntent();

		// contractId is taken only from a non-empty "cid" extra; otherwise it stays null, which
		// selects the new-contract branches below.
		if (!TextUtils.isEmpty(intent.getStringExtra("cid"))) {
			contractId = intent.getStringExtra("cid");
		}

		/* 返回按钮 */
		backButton = (ImageView) findViewById(R.id.new_iv_set_price_back_btn);
		/* 租金 */
		rentalMoneyEdit = (EditText) findViewById(R.id.new_et_set_price_rental_money_desc);
		/* 合租或者整租 */
		rentTypeGroup = (SegmentedGroup) findViewById(R.id.new_se_rentType);
		wholeRentRadio = (RadioButton) findViewById(R.id.new_rb_set_price_rental_type_zz);
		sharedRentRadio = (RadioButton) findViewById(R.id.new_rb_set_price_rental_type_hz);
		/* 起始日期 */
		startDateLayout = (RelativeLayout) findViewById(R.id.new_re_set_price_start_rental_date);
		startDateText = (TextView) findViewById(R.id.new_tv_set_price_start_rental_date);
		/* 按月付款那行 */
		dateLayout = (RelativeLayout) findViewById(R.id.new_re_set_price_date);
		showDateText = (TextView) findViewById(R.id.new_tv_set_price_show_date);
		// 付款方式
		payLayout = (RelativeLayout) findViewById(R.id.new_re_set_price_pay);
		payStyleText = (TextView) findViewById(R.id.new_tv_set_price_pay_style);
		/* 租期 */
		rentalDateLayout = (RelativeLayout) findViewById(R.id.new_re_set_price_rental_date);
		rentalDateText = (TextView) findViewById(R.id.new_tv_set_price_rental_date);
		/* 完成按钮 */
		finishView = (TextView) findViewById(R.id.new_tv_set_price_finish);
		/* 标题帮助说明 */
		titleHelpLayout = (RelativeLayout) findViewById(R.id.new_re_set_price_title_help);

		// Editing an existing contract: the fields are filled from contractInfo and each shown
		// value is kept as original*. If the price is empty, nothing is filled. All prefilling
		// happens before the text watcher is attached, so these setText calls never reach it.
		if (!TextUtils.isEmpty(contractId)) {
			if (!TextUtils.isEmpty(app.contractInfo.rentPrice)) {
				rentalMoneyEdit.setTextSize(19);
				rentalMoneyEdit.setText(app.contractInfo.rentPrice);
				originalRentPrice = rentalMoneyEdit.getText().toString();

				// "1" checks the whole-rent button; any other value, including an empty one,
				// checks shared rent.
				if (app.contractInfo.entireRent.equals("1")) {
					wholeRentRadio.setChecked(true);
				} else {
					sharedRentRadio.setChecked(true);
				}
				originalRentType = app.contractInfo.entireRent;

				startDateText.setTextSize(19);
				startDateText.setTextColor(0xffE34A4F);
				// A value without dashes is read as epoch seconds and formatted as yyyy-MM-dd
				// after multiplying by 1000.
				if (app.contractInfo.rentBeginDate.contains("-")) {
					startDateText.setText(app.contractInfo.rentBeginDate);
				} else {
					String str = DateFormatUtils.format(
							PayUtils.toLong(app.contractInfo.rentBeginDate) * 1000L,
							"yyyy-MM-dd");
					startDateText.setText(str);
				}
				originalStartDate = startDateText.getText().toString();

				// Builds the label from the two codes: depositMonth "1" with periodMonth "3" gives
				// "押一付三", which is payStyleNames entry 0. A code not listed adds nothing, so the
				// label can be partial or empty.
				StringBuffer theBtn = new StringBuffer();
				if (app.contractInfo.depositMonth.equals("1")) {
					theBtn.append("押一");
				} else if (app.contractInfo.depositMonth.equals("0")) {
					theBtn.append("押零");
				}
				if (app.contractInfo.periodMonth.equals("1")) {
					theBtn.append("付一");
				} else if (app.contractInfo.periodMonth.equals("2")) {
					theBtn.append("付二");
				} else if (app.contractInfo.periodMonth.equals("3")) {
					theBtn.append("付三");
				} else if (app.contractInfo.periodMonth.equals("6")) {
					theBtn.append("付六");
				} else if (app.contractInfo.periodMonth.equals("12")) {
					theBtn.append("付十二");
				}
				// These keep the raw codes, while originalPayStyle keeps the label that was shown.
				originalDepositMonth = app.contractInfo.depositMonth;
				originalPeriodMonth = app.contractInfo.periodMonth;
				payStyleText.setTextSize(19);
				payStyleText.setText(theBtn.toString());
				originalPayStyle = payStyleText.getText().toString();

				rentalDateText.setTextSize(19);
				// For example, rentPeriod "12" shows as "12个月".
				rentalDateText.setText(String
						.valueOf(app.contractInfo.rentPeriod + "个月"));
				originalRentMonths = rentalDateText.getText().toString();

				showDateText.setTextSize(19);
				// e.g. paidPlan "2" shows as "2期".
				showDateText.setText(String.valueOf(app.contractInfo.paidPlan + "期"));
				originalPeriodCount = showDateText.getText().toString();
			}
		} else if (TextUtils.isEmpty(app.contractInfo.depositMonth)) {
			app.contractInfo.depositMonth = "1";
			app.contractInfo.periodMonth = "3";
			app.contractInfo.rentPeriod = "12";
		} else if (!TextUtils.isEmpty(app.contractInfo.rentPrice)) {
			rentalMoneyEdit.setTextSize(19);
			rentalMoneyEdit.setText(app.contractInfo.rentPrice);

			startDateText.setTextSize(19);
			startDateText.setTextColor(0xffE34A4F);
			if (app.contractInfo.rentBeginDate.contains("-")) {
				startDateText.setText(app.contractInfo.rentBeginDate);
			} else {
				String str = DateFormatUtils.format(
						PayUtils.toLong(app.contractInfo.rentBeginDate) * 1000L,
						"yyyy-MM-dd");
				startDateText.setText(str);
			}

			if (app.contractInfo.entireRent.equals("1")) {
				wholeRentRadio.setChecked(true);
			} else {
				sharedRentRadio.setChecked(true);
			}

			StringBuffer theBtn = new StringBuffer();
			// Here any depositMonth other than "1" becomes 押零, unlike the editing branch, which
			// adds nothing for an unknown code.
			if (app.contractInfo.depositMonth.equals("1")) {
				theBtn.append("押一");
			} else {
				theBtn.append("押零");
			}

			if (app.contractInfo.periodMonth.equals("1")) {
				theBtn.append("付一");
			} else if (app.contractInfo.periodMonth.equals("2")) {
				theBtn.append("付二");
			} else if (app.contractInfo.periodMonth.equals("3")) {
				theBtn.append("付三");
			} else if (app.contractInfo.periodMonth.equals("6")) {
				theBtn.append("付六");
			} else if (app.contractInfo.periodMonth.equals("12")) {
				theBtn.append("付十二");
			}
			payStyleText.setTextSize(19);
			payStyleText.setText(theBtn.toString());

			// The lease is shown only when set, while paidPlan always gets "期" appended, so an
			// empty plan shows just "期".
			if (!TextUtils.isEmpty(app.contractInfo.rentPeriod)) {
				rentalDateText.setTextSize(19);
				rentalDateText.setText(String.valueOf(app.contractInfo.rentPeriod
						+ "个月"));
			}

			showDateText.setTextSize(19);
			showDateText.setText(String.valueOf(app.contractInfo.paidPlan + "期"));
		}
		
		/* 增加输入框监听 */
		rentalMoneyEdit.addTextChangedListener(rentalMoneyWatcher);
		
		// Makes the status bar translucent for this activity.
		WindowUtils.setTranslucentStatus(true, this);
	}

	/**
	 * Nothing is fetched; the screen works only from app.contractInfo.
	 */
	@Override
	protected final void loadData() {
	}

	/**
	 * Each row handler is given this activity so it can reach the views and app.contractInfo.
	 */
	@Override
	protected final void initListeners() {
	
		// 初始光标不可见
		rentalMoneyEdit.setCursorVisible(false);
		// 点击完成
		finishView.setOnClickListener(new NewSetPriceSubmitClick(this));
		// 点击返回
		backButton.setOnClickListener(new NewSetPriceSaveClick(this));
		// 点击租金输入框
		rentalMoneyEdit.setOnClickListener(new ShowCursorClick(this));

		rentTypeGroup.setTintColor(Color.parseColor("#60C5D7"),
				Color.parseColor("#FFFFFF"));
		// 合租与整租变换
		rentTypeGroup
				.setOnCheckedChangeListener(new RentTypeCheckListener(this));
		// 起始时间点击事件
		startDateLayout.setOnClickListener(new NewSetPriceReloadClick(this));
		// 期数点击事件
		dateLayout.setOnClickListener(new NewSetPriceFinishClick(this));
		// 付款方式点击事件
		payLayout.setOnClickListener(new NewSetPriceDateClick(this));
		// 点击租期
		rentalDateLayout.setOnClickListener(new NewSetPriceLeaseClick(this));
		// 点击标题帮助
		titleHelpLayout
				.setOnClickListener(new PriceHelpDialogClickListener(this));

	}

	/*************************************************************************************
	 * 功能描述：起始时间
	 * 
	 * @parameters dayOfMonth，year，monthOfYear
	 * @return void
	 *************************************************************************************/
	@Override
	public final void onDateSet(final int year, final int monthOfYear,
			final int dayOfMonth) {
		// monthOfYear is zero-based, hence the +1. The text is not zero-padded, so the 5th day of
		// month index 2 gives "…-3-5". Parsing it with the yyyy-MM-dd pattern still works because
		// SimpleDateFormat accepts fewer digits for numeric fields.
		StringBuilder date = new StringBuilder();

		startDateText.setTextSize(19);
		startDateText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
		startDateText.setTextColor(0xffE34A4F);

		date.append(String.valueOf(year)).append("-")
				.append(String.valueOf(monthOfYear + 1)).append("-")
				.append(String.valueOf(dayOfMonth));
		// checkInDateText keeps the unpadded display string; rentBeginDate holds seconds.
		app.contractInfo.checkInDateText = date.toString();

		Date d = null;
		try {
			d = DateUtils.parseDate(date.toString(),
					new String[] { "yyyy-MM-dd" });
		} catch (Exception e) {
		}
		// Stored as epoch seconds, the same form that showStartDatePicker and initViews read.
		app.contractInfo.rentBeginDate = String.valueOf(d.getTime() / 1000);
	}

	/**
	 * Opens a bottom sheet listing payStyleNames. PaymentMethodItemClickListener receives both
	 * this activity and the dialog.
	 */
	public final void showPayStyleDialog() {
		final Dialog dialog = new Dialog(this, R.style.ActionSheet2);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.dialog_pay_style, null);
		// A minimum width larger than the screen makes the sheet take the full width the dialog
		// allows.
		layout.setMinimumWidth(10000);

		payListView = (ListView) layout.findViewById(R.id.lv_pay);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.dialog_pay_style_text, payStyleNames);
		payListView.setAdapter(adapter);

		payListView
				.setOnItemClickListener(new PaymentMethodItemClickListener(this,
						dialog));

		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0; // 新位置X坐标
		lp.y = -1000; // 新位置Y坐标
		lp.gravity = Gravity.BOTTOM;
		dialog.onWindowAttributesChanged(lp);
		// Tapping outside the sheet dismisses it.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(layout);
		dialog.show();
	}

	/* 租期 */
	private static final String[] rentalPeriodNames = new String[] { "12个月",
			"11个月", "10个月", "9个月", "8个月", "7个月", "6个月", "5个月", "4个月", "3个月",
			"2个月", "1个月" };

	/*************************************************************************************
	 * 功能描述：租期弹出框
	 * 
	 * @return void
	 *************************************************************************************/
	public final void showRentalDateDialog() {

		// Lists rentalPeriodNames, in which index i stands for 12 − i months: index 0 is "12个月"
		// and index 11 is "1个月".
		final Dialog dialog = new Dialog(this, R.style.ActionSheet2);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.dialog_rental_date, null);
		layout.setMinimumWidth(10000);

		rentalListView = (ListView) layout.findViewById(R.id.lv_rental);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.dialog_rental_date_text, rentalPeriodNames);
		rentalListView.setAdapter(adapter);
		rentalListView
				.setOnItemClickListener(new RentalTermItemClickListener(this,
						dialog));

		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0; // 新位置X坐标
		lp.y = -1000; // 新位置Y坐标
		lp.gravity = Gravity.BOTTOM;
		dialog.onWindowAttributesChanged(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(layout);
		dialog.show();
	}

	/*************************************************************************************
	 * 功能描述：期数
	 * 
	 * @return void
	 *************************************************************************************/
	public final void showPeriodDialog() {
		// The dialog and its layout are built before the checks. If either required value is
		// empty, an alert appears instead and this dialog is never shown.
		final Dialog dialog = new Dialog(this, R.style.ActionSheet2);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.dialog_period, null);
		layout.setMinimumWidth(10000);

		periodListView = (ListView) layout.findViewById(R.id.lv_period);

		// The payment style is checked first, so when both values are missing only its message
		// appears.
		if (TextUtils.isEmpty(app.contractInfo.periodMonth)) {

			alertDialog.builder()
					.setPositiveButton("确定", new PriceBlankClickListener1(this))
					.setMessage("请选择支付方式！").show();

		} else if (TextUtils.isEmpty(app.contractInfo.rentPeriod)) {

			alertDialog.builder()
					.setPositiveButton("确定", new PriceBlankClickListener2(this))
					.setMessage("请选择租期！").show();

		} else {
			int intPeriodMonth = PayUtils
					.toInt(app.contractInfo.periodMonth);
			int intRentMonths = PayUtils
					.toInt(app.contractInfo.rentPeriod);

			// Integer division that rounds up, giving the number of payment periods needed to
			// cover the lease. For example, 12 months paid 3 at a time gives 14 / 3 = 4; 10 months
			// gives 12 / 3 = 4; 6 months paid 12 at a time gives 17 / 12 = 1.
			int intPeriodCount = (int) Math.floor(intRentMonths
					+ intPeriodMonth - 1)
					/ intPeriodMonth;

			// One extra slot holds "0期", so 4 periods give the five options 0期 to 4期.
			periodOptions = new String[intPeriodCount + 1];
			// The bound matches intPeriodCount, so every slot is filled.
			for (int i = 0; i <= ((int) Math
					.floor(intRentMonths + intPeriodMonth - 1))
					/ intPeriodMonth; i++) {
				if (i == 0) {
					periodOptions[i] = "0期";
				} else {
					periodOptions[i] = String.valueOf(i) + "期";
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					R.layout.dialog_period_text, periodOptions);
			periodListView.setAdapter(adapter);
			periodListView
					.setOnItemClickListener(new PeriodItemClickListener(this,
							dialog));

			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.x = 0; // 新位置X坐标
			lp.y = -1000; // 新位置Y坐标
			lp.gravity = Gravity.BOTTOM;
			dialog.onWindowAttributesChanged(lp);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setContentView(layout);
			dialog.show();
		}
	}

	/*************************************************************************************
	 * 功能描述：监听返回按钮并关闭相关页面
	 * 
	 * @parameters keyCode, event
	 * @return boolean
	 *************************************************************************************/
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// The back key finishes with the push_right animations and leaves contractInfo as it is.
		// Returning true keeps the base class from handling the key as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Reports the pause and resume of this page to the Umeng analytics agent.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
