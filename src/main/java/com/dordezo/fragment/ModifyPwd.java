/*
 * Runs a change-password screen with old, new and confirm fields, each paired with a clear button
 * and a layout, plus a submit button and a judge image. onCreate finds every view and hands this
 * activity to separate listener, watcher and filter objects, which can reach the package-private
 * fields. A lazily created Timer runs delayed soft-input tasks from scheduleShake and is cancelled
 * in onDestroy. Each touch-down hides the keyboard before normal dispatch.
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

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.MAlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

public class ModifyPwd extends FragmentActivity {
	private ImageView backBtn;
	EditText oldPwdInput;
	EditText newPwdInput;
	EditText surePwdInput;
	ImageView sureClearBtn,newClearBtn,oldClearBtn,judgeImage;
	private Button submitBtn;
	RelativeLayout oldLayout,newLayout,sureLayout;
	/**
	 * Built during construction, while every view field is still null; onCreate attaches them only
	 * after all views have been found.
	 */
	TextWatcher oldPwdWatcher = new ModifyPwdTextWatcher(this);// 监听旧密码输入的文本
	TextWatcher newPwdWatcher = new NewPwdWatcher(this);// 监听新密码输入的文本
	TextWatcher surePwdWatcher = new SurePwdWatcher(this);// 监听确认密码输入的文本
	MAlertDialog dialog;
	GlobalApplication app;
	Intent intent;
	private Timer shakeTimer;

	/**
	 * 获取抖动动画
	 */
	public static Animation createShakeAnimation(int counts) {
		// 按钮的抖动效果
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 10, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		// CycleInterpolator turns the 0-to-10 px move into a sine swing between -10 and +10 px,
		// repeated counts times; counts 3 over 600 ms gives 200 ms per swing, ending back at
		// offset 0.
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(600);
		return translateAnimation;
	}

	// 延迟300毫秒执行任务
	public final void scheduleShake(EditText text, String str) {
		if (shakeTimer == null) {
			shakeTimer = new Timer();
		}
		// The task gets this activity, the field and the string, and runs once 300 ms later on the
		// Timer's background thread rather than the UI thread.
		shakeTimer.schedule(new ModifyPwdSoftInputTask(this, text, str), 300);
	}

	// 触摸屏幕时隐藏软键盘
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(oldPwdInput.getWindowToken(), 0); // 强制隐藏键盘
		}
		// Window views get the event first, and onTouchEvent runs only when none consumes it;
		// unlike the default dispatch, onUserInteraction is not called.
		return getWindow().superDispatchTouchEvent(event) || onTouchEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_modify_pwd);
		app = (GlobalApplication) getApplication();
		dialog = new MAlertDialog(this);
		intent = this.getIntent();
		backBtn = (ImageView) findViewById(R.id.back_btn);
		oldPwdInput = (EditText) findViewById(R.id.et_inputOldPwd);
		oldClearBtn = (ImageView) findViewById(R.id.iv_old_clear);
		oldLayout = (RelativeLayout) findViewById(R.id.rl_modify_old);
		newPwdInput = (EditText) findViewById(R.id.et_inputNewPwd);
		newClearBtn = (ImageView) findViewById(R.id.iv_new_clear);
		newLayout = (RelativeLayout) findViewById(R.id.rl_modify_new);
		surePwdInput = (EditText) findViewById(R.id.et_inputSurePwd);
		sureClearBtn = (ImageView) findViewById(R.id.iv_sure_clear);
		sureLayout = (RelativeLayout) findViewById(R.id.rl_modify_sure);
		judgeImage = (ImageView) findViewById(R.id.iv_step3_pwd_judge);
		submitBtn = (Button) findViewById(R.id.bt_modify_pwd);
		oldPwdInput.setCursorVisible(false);// 设置输入框中的光标不可见
		backBtn.setOnClickListener(new BackClickListener(this));
		oldPwdInput.setOnClickListener(new OldPwdClickListener(this));
		oldPwdInput.setOnFocusChangeListener(new OldPwdFocusListener(this));
		newPwdInput.setOnFocusChangeListener(new NewPwdFocusListener(this));
		surePwdInput.setOnFocusChangeListener(new SurePwdFocusListener(this));
		oldClearBtn
				.setOnClickListener(new OldClearListener(this));
		newClearBtn.setOnClickListener(new ClearModifyPwdClickListener(this));
		sureClearBtn.setOnClickListener(new ClearConfirmPwdListener(this));
		submitBtn.setOnClickListener(new ModifyPwdSubmitListener(this));
		oldPwdInput.addTextChangedListener(oldPwdWatcher);
		newPwdInput.addTextChangedListener(newPwdWatcher);
		surePwdInput.addTextChangedListener(surePwdWatcher);
		// Filters run in array order, so the custom filter sees each edit before LengthFilter caps
		// it at 16 characters; pasting 20 characters into an empty field keeps the first 16 if the
		// custom filter passes them through. Only the new-password field gets these.
		InputFilter[] filters = { new ModifyPwdInputFilter(this),
				new InputFilter.LengthFilter(16) };
		newPwdInput.setFilters(filters);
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
		// Cancelling drops any pending task so none runs after destruction; nulling the field lets
		// a later scheduleShake build a fresh Timer, since a cancelled Timer rejects new tasks.
		if (shakeTimer != null) {
			shakeTimer.cancel();
			shakeTimer = null;
		}
		super.onDestroy();
	}
}
