/*
 * Runs the first registration step on the shared step-one layout, with a phone field, a clear
 * button and a next button. A non-empty user_name extra pre-fills the field, and a Timer task
 * receives the field and "open" 300 ms after creation. Touch-downs hide the keyboard, and
 * onDestroy cancels the Timer. Unlike the recovery variant, intent stays private and the title and
 * background keep the layout's defaults.
 */
package com.dordezo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dordezo.main.R;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.MAlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

public class UserRegisterStep1 extends FragmentActivity {
	private ImageView backBtn;
	EditText telInput;
	ImageView clearBtn;
	private Button nextBtn;
	/**
	 * Constructed along with the activity, before any view exists; it is attached to telInput only
	 * after the pre-fill.
	 */
	TextWatcher telWatcher = new RegisterStep1PhoneWatcher(this);// 监听手机号码输入框的文本
	private Intent intent;
	RelativeLayout layout;
	Dialog loadingDialog;
	MAlertDialog dialog;

	/**
	 * 获取抖动动画
	 */
	public static Animation createShakeAnimation(int counts) {
		// 按钮的抖动效果
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 10, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		// Oscillates between -10 and +10 px counts times in 600 ms and finishes at its starting
		// offset.
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(600);
		return translateAnimation;
	}

	private Timer shakeTimer;

	// 延迟300毫秒执行任务
	public final void scheduleShake(EditText text, String str) {
		if (shakeTimer == null) {
			shakeTimer = new Timer();
		}
		// The task runs once on the Timer thread 300 ms later, and the same Timer serves every
		// call.
		shakeTimer.schedule(new RegisterStep1KeyboardTask(this, text, str), 300);
	}

	// 触摸屏幕时隐藏软键盘
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(telInput.getWindowToken(), 0); // 强制隐藏键盘
		}
		// Returns true when the window's views or onTouchEvent consume the event.
		return getWindow().superDispatchTouchEvent(event) || onTouchEvent(event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_register_step1);
		dialog = new MAlertDialog(this);
		intent = this.getIntent();
		backBtn = (ImageView) findViewById(R.id.back_btn);
		clearBtn = (ImageView) findViewById(R.id.iv_step1_clear);
		telInput = (EditText) findViewById(R.id.et_inputTel);
		nextBtn = (Button) findViewById(R.id.bt_step1_next);
		layout = (RelativeLayout) findViewById(R.id.rl_step1);
		// A null or empty user_name leaves the field unchanged.
		if (!TextUtils.isEmpty(intent.getStringExtra("user_name"))) {
			telInput.setText(intent.getStringExtra("user_name"));
		}
		backBtn.setOnClickListener(new RegisterStep1BackListener(this));
		nextBtn.setOnClickListener(new RegisterStep1CodeListener(this));
		clearBtn.setOnClickListener(new RegisterStep1ClearListener(this));
		// 延迟开启键盘
		scheduleShake(telInput, "open");
		// Attached after the pre-fill so the user_name text set above never reaches the watcher.
		telInput.addTextChangedListener(telWatcher);
		WindowUtils.applyWindowStyle(true, this);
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

	@Override
	protected void onDestroy() {
		if (shakeTimer != null) {
			// A cancelled Timer drops the pending task, and nulling it lets scheduleShake start a
			// new one.
			shakeTimer.cancel();
			shakeTimer = null;
		}
		super.onDestroy();
	}
}
