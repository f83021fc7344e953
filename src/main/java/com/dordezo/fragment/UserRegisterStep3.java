/*
 * Runs the final registration step, with one password field, a clear button, a strength-judge
 * image, a submit button, and a switch image with a text label for showing the password.
 * pwdVisible is package-private and reachable by the switch listener, which receives this
 * activity. Input is filtered and then capped at 16 characters, a Timer serves delayed keyboard
 * tasks, and touch-downs hide the keyboard.
 */
package com.dordezo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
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
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.MAlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

public class UserRegisterStep3 extends FragmentActivity {
	private ImageView backBtn;
	EditText pwdInput;
	ImageView clearBtn;
	ImageView judgeImage;
	RelativeLayout layout;
	ImageView switchImage;
	private Button submitBtn;
	/**
	 * Built with the activity before onCreate, while pwdInput is still null.
	 */
	TextWatcher pwdWatcher = new PasswordStrengthWatcher2(this);// 监听密码输入框的文本
	Intent intent;
	MAlertDialog dialog;
	TextView showPwdText;
	/**
	 * Starts true; nothing in this class changes it.
	 */
	boolean pwdVisible=true;
	/**
	 * 获取抖动动画
	 */
	public static Animation createShakeAnimation(int counts) {
		// 按钮的抖动效果
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 10, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		// Gives a -10 to +10 px sine swing counts times in 600 ms, finishing at the start offset.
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
		// The lazily created Timer runs each task once after 300 ms on its own background thread.
		shakeTimer.schedule(new RegisterSoftInputTask(this , text , str), 300);
	}

	// 触摸屏幕时隐藏软键盘
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(pwdInput.getWindowToken(),0); //强制隐藏键盘
		}
		// Window views see the event first; onTouchEvent runs only if they leave it unconsumed.
		return getWindow().superDispatchTouchEvent(event) || onTouchEvent(event);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_register_step3);
		intent = this.getIntent();
		dialog = new MAlertDialog(this);
		backBtn = (ImageView) findViewById(R.id.back_btn);
		clearBtn = (ImageView) findViewById(R.id.iv_step3_clear);
		pwdInput = (EditText) findViewById(R.id.et_input_pwd);
		submitBtn = (Button) findViewById(R.id.bt_step3_register);
		layout = (RelativeLayout) findViewById(R.id.rl_step3);
		judgeImage = (ImageView) findViewById(R.id.iv_step3_pwd_judge);
		switchImage = (ImageView) findViewById(R.id.iv_switch);
		showPwdText = (TextView) findViewById(R.id.tv_showPwd);
		pwdInput.setCursorVisible(false);
		backBtn.setOnClickListener(new ExitConfirmListener(this));
		clearBtn.setOnClickListener(new ClearPasswordListener(this));
		pwdInput.setOnClickListener(new ShowCursorListener(this));
		submitBtn.setOnClickListener(new RegisterSubmitListener(this));
		switchImage.setOnClickListener(new PasswordVisibilityToggle(this));
		// The custom filter runs first, then LengthFilter caps at 16; e.g. with 15 characters
		// present, pasting 3 keeps only the first one, if the custom filter passes them through.
		InputFilter[] filters = {new RegisterInputFilter(this) , new InputFilter.LengthFilter(16)};
		pwdInput.setFilters(filters);
		pwdInput.addTextChangedListener(pwdWatcher);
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
		// Cancelling drops pending tasks so none runs once the activity is destroyed, and nulling
		// lets scheduleShake start over.
		if (shakeTimer != null) {
			shakeTimer.cancel();
			shakeTimer = null;
		}
		super.onDestroy();
	}
}
