/*
 * Lets the user pick a lease length in months and a start date. Month buttons, confirm, back and
 * the date row each get a listener class that reads or writes the package-visible months,
 * monthView, dateView, startDate and timestamp. onCreate restores a passed TenancyInfo when it has
 * a check-in time. onDateSet stores both the display text and a seconds timestamp.
 */
package com.dordezo.ui.sign;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.dordezo.main.R;
import com.dordezo.model.TenancyInfo;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.RotateTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import org.apache.http.impl.cookie.DateUtils;

/**
 * 选择租期
 */
public class UserSelectTenancy extends FragmentActivity implements
		DatePickerDialog.OnDateSetListener {

	/**
	 * 加减层
	 */
	private LinearLayout subtractLayout;
	private LinearLayout addLayout;

	RotateTextView monthView;

	/**
	 * 返回按钮
	 */
	private ImageView backButton;

	/**
	 * 确定
	 */
	private TextView okButton;

	/**
	 * 租期（月）
	 */
	int months;

	/**
	 * 设置日期
	 */
	private RelativeLayout dateLayout;

	TextView dateView;

	/**
	 * The start date is stored as "year-month-day" text without zero padding, and the same text is
	 * shown in dateView.
	 */
	String startDate;
	/**
	 * 时间戳
	 */
	String timestamp;
	/**
	 * This is the TenancyInfo received from the caller. It may be null.
	 */
	TenancyInfo tenancyInfo;

	/**
	 * 初始化Activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Months is set before the layout so the month text shows 12 unless a previous selection
		// is restored.
		months = 12;// 默认租期
		// 打开布局
		setContentView(R.layout.pay_user_select_tenancy);
		// 初始化载入控件
		subtractLayout = (LinearLayout) findViewById(R.id.ll_subtract);
		addLayout = (LinearLayout) findViewById(R.id.ll_add);
		monthView = (RotateTextView) findViewById(R.id.tv_month);
		okButton = (TextView) findViewById(R.id.tv_ok);
		dateView = (TextView) findViewById(R.id.tv_date);
		backButton = (ImageView) findViewById(R.id.back_btn);
		dateLayout = (RelativeLayout) findViewById(R.id.rl_date);
		monthView.setText(months + "个月");
		// 事件绑定
		subtractLayout.setOnClickListener(new DecreaseMonthListener(this));
		addLayout.setOnClickListener(new IncreaseMonthListener(this));
		okButton.setOnClickListener(new TenancyConfirmListener(this));
		backButton.setOnClickListener(new CloseTenancyListener(this));
		dateLayout.setOnClickListener(new TenancyDatePickListener(this));
		// getExtras() must be non-null. A previous selection is restored only when its check-in
		// timestamp is non-empty.
		tenancyInfo = (TenancyInfo) getIntent().getExtras().get("tenancyInfo");
		if (tenancyInfo != null && !TextUtils.isEmpty(tenancyInfo.checkInTime)) {
			months = tenancyInfo.months;
			timestamp = tenancyInfo.checkInTime;
			startDate = tenancyInfo.checkInDate;
			dateView.setText(startDate);
			monthView.setText(months + "个月");
		}
		WindowUtils.setStatusBarTransparent(true, UserSelectTenancy.this);
	}

	/**
	 * Shakes the view up to 10 px horizontally, counts cycles over 620 ms.
	 */
	public static Animation createShakeAnimation(int counts) {
		// CycleInterpolator maps progress through a sine. With counts 3, the view swings between
		// -10 and +10 px three times, about 207 ms per cycle.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(620);
		return translateAnimation;
	}

	@Override
	public final void onDateSet(int year, int month, int day) {
		// The picker's month is zero-based, so index 0 is shown as 1.
		dateView.setText(year + "-" + (month + 1) + "-" + day);
		// Builds the same text again so it can be parsed and saved as startDate.
		StringBuilder dateString = new StringBuilder();
		dateString.append(year + "").append("-").append((month + 1) + "")
				.append("-").append(day + "");
		startDate = dateString.toString();
		String[] dateFormatS = new String[] { "yyyy-MM-dd" };
		Date date;
		try {
			// The "yyyy-MM-dd" pattern also accepts the unpadded month and day built above.
			date = DateUtils.parseDate(dateString.toString(), dateFormatS);
			// Milliseconds are divided by 1000, so timestamp holds whole seconds as a string.
			timestamp = (date.getTime() / 1000) + "";
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back closes the screen without setting a result, so the caller receives no new tenancy.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 返回键关闭
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * 重写：onPause
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onResume for analytics session tracking.
		MobclickAgent.onPause(this);
	}

	/**
	 * 重写：onResume
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
