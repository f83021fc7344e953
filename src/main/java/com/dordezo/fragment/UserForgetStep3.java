/*
 * Runs the final step of password recovery, with a password field and a second new-password field,
 * each with its own focus and click listeners, filter and text watcher, plus a clear button, a
 * judge image and a submit button. Both fields share the 16-character cap but get different custom
 * filters. scheduleShake queues delayed keyboard tasks on a lazily made Timer that onDestroy
 * cancels. Touch-downs hide the keyboard through the first field's window token.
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

import com.dordezo.main.R;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.MAlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

public class UserForgetStep3 extends FragmentActivity {
	private ImageView backBtn, bgImage;
	EditText pwdInput;
	EditText newPwdInput;
	ImageView clearBtn;
	ImageView judgeImage;
	RelativeLayout layout;
	private Button submitBtn;
	/**
	 * Both watchers are constructed with the activity before onCreate, so the view fields stay
	 * null until the lookups below.
	 */
	TextWatcher pwdWatcher = new PasswordStrengthWatcher(this);// 监听密码输入框的文本
	TextWatcher newPwdWatcher = new Step3PasswordTextWatcher(this);// 监听新密码输入框的文本
	MAlertDialog dialog;
	Intent intent;

	/**
	 * 获取抖动动画
	 */
	public static Animation createShakeAnimation(int counts) {
		// 按钮的抖动效果
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 10, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		// Sine swing from -10 to +10 px repeated counts times in 600 ms; counts 4 gives 150 ms per
		// swing.
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(600);
		return translateAnimation;
	}

	private Timer shakeTimer;

	// 延迟300毫秒执行任务
	public final void scheduleShake(EditText text, String str) {
		// The Timer is made on the first call only; later calls reuse it, so their tasks run one
		// at a time on its single thread.
		if (shakeTimer == null) {
			shakeTimer = new Timer();
		}
		shakeTimer.schedule(new Step3KeyboardToggleTask(this, text, str), 300);
	}

	// 触摸屏幕时隐藏软键盘
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Both fields live in the same window, so pwdInput's token hides the keyboard
			// whichever field has focus.
			imm.hideSoftInputFromWindow(pwdInput.getWindowToken(), 0); // 强制隐藏键盘
		}
		return getWindow().superDispatchTouchEvent(event) || onTouchEvent(event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_forget_step3);
		intent = this.getIntent();
		dialog = new MAlertDialog(this);
		backBtn = (ImageView) findViewById(R.id.back_btn);
		clearBtn = (ImageView) findViewById(R.id.iv_forget_step3_clear);
		pwdInput = (EditText) findViewById(R.id.et_forget_input_pwd);
		newPwdInput = (EditText) findViewById(R.id.et_input_new_pwd);
		submitBtn = (Button) findViewById(R.id.bt_step3_register);
		layout = (RelativeLayout) findViewById(R.id.rl_step3);
		judgeImage = (ImageView) findViewById(R.id.iv_step3_pwd_judge);
		bgImage = (ImageView) findViewById(R.id.ll_step3);
		// Only the first field starts with a hidden cursor; the second keeps the default.
		pwdInput.setCursorVisible(false);
		bgImage.setBackgroundResource(R.drawable.forget_step3);
		pwdInput.setOnFocusChangeListener(new PasswordFocusListener(this));
		newPwdInput
				.setOnFocusChangeListener(new ConfirmPasswordFocusListener(
						this));
		backBtn.setOnClickListener(new BackPressClickListener(this));
		clearBtn.setOnClickListener(new ClearPasswordClickListener(this));
		pwdInput.setOnClickListener(new FocusPasswordClickListener(this));
		newPwdInput.setOnClickListener(new FocusConfirmClickListener(this));
		submitBtn.setOnClickListener(new ForgetStep3SubmitListener(this));
		// Each array runs its custom filter before LengthFilter, so a 17th character is dropped
		// even after the custom filter accepts it. setFilters replaces any filters declared in the
		// layout.
		InputFilter[] firstFilters = { new PasswordInputFilter(this),
				new InputFilter.LengthFilter(16) };
		InputFilter[] secondFilters = { new PasswordInputFilterAlt(this),
				new InputFilter.LengthFilter(16) };
		pwdInput.setFilters(firstFilters);
		newPwdInput.setFilters(secondFilters);
		// Watchers only ever see text that has already passed both filters.
		pwdInput.addTextChangedListener(pwdWatcher);
		newPwdInput.addTextChangedListener(newPwdWatcher);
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
		// Cancelling drops queued keyboard tasks so none runs after destruction.
		if (shakeTimer != null) {
			shakeTimer.cancel();
			shakeTimer = null;
		}
		super.onDestroy();
	}
}
