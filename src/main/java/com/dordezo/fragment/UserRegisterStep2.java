/*
 * Runs the registration verification-code step, with a code field, clear, next and resend buttons,
 * and the masked phone number. onCreate starts a 60-second countdown in one-second ticks and wires
 * listeners that each receive this activity. It also registers an SMS content observer given the
 * code field, which onDestroy unregisters. requestVerifyCode sends the phone extra plus a fixed
 * status value through HttpHelper.request with a loading message. Touch-downs hide the keyboard.
 */
package com.dordezo.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.SMSObserver;
import com.dordezo.utils.WindowUtils;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

public class UserRegisterStep2 extends FragmentActivity {
	private ImageView backBtn;
	EditText codeInput;
	ImageView clearBtn;
	private Button nextBtn;
	private TextView telText;
	Button resendBtn;
	/**
	 * Created before onCreate, so codeInput is null until the lookup below; it is attached after
	 * the listeners are wired.
	 */
	TextWatcher codeWatcher = new RegisterStep2CodeWatcher(this);// 监听验证码输入框的文本
	Intent intent;
	RelativeLayout layout;
	/**
	 * 获取抖动动画
	 */
	public static Animation createShakeAnimation(int counts) {
		// 按钮的抖动效果
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 10, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		// Swings from -10 to +10 px counts times within 600 ms; counts 5 gives 120 ms per swing.
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(600);
		return translateAnimation;
	}

	// 请求发送注册的短信验证码
	static void requestVerifyCode(UserRegisterStep2 step) {
		// Static and taking the activity, so any holder of it can request a code; the phone is
		// read from the launching intent on each call, and status is sent as the fixed string
		// "2.1".
		RequestParams params = new RequestParams();
		params.put("phone", step.intent.getStringExtra("phone"));
		params.put("status", "2.1");
		HttpHelper.request(step, "https://api.app.example/user/getcode", params,
				"正在获取验证码...", new RegisterStep2SendCodeHandler(step));
	}

	private SMSObserver smsObserver;
	// 触摸屏幕时隐藏软键盘
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The code field's token stands for the whole window, so this hides the keyboard
			// whichever view has focus.
			imm.hideSoftInputFromWindow(codeInput.getWindowToken(),0); //强制隐藏键盘
		}
		return getWindow().superDispatchTouchEvent(event) || onTouchEvent(event);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_register_step2);
		intent = this.getIntent();
		backBtn = (ImageView) findViewById(R.id.back_btn);
		clearBtn = (ImageView) findViewById(R.id.iv_step2_clear);
		codeInput = (EditText) findViewById(R.id.et_inputCode);
		nextBtn = (Button) findViewById(R.id.bt_code_next);
		layout = (RelativeLayout) findViewById(R.id.rl_step2);
		resendBtn = (Button) findViewById(R.id.bt_step2_code);
		telText = (TextView) findViewById(R.id.tv_step2_tel);
		// 启动倒计时效果
		new RegisterStep2CodeTimer(this, 60000, 1000).start();
		resendBtn.setClickable(false);
		// Masks an 11-character number to its first three and last four characters, e.g.
		// 12345678901 shows as 123****8901; the substring bounds need at least 11 characters.
		if (!TextUtils.isEmpty(intent.getStringExtra("phone"))&&intent.getStringExtra("phone").length()>0) {
			telText.setText(intent.getStringExtra("phone").substring(0,3) + "****" + intent.getStringExtra("phone").substring(7,11));
		}
		backBtn.setOnClickListener(new RegisterStep2BackListener(this));
		nextBtn.setOnClickListener(new RegisterStep2NextListener(this));
		codeInput.setOnClickListener(new RegisterStep2FocusListener(this));
		clearBtn.setOnClickListener(new RegisterStep2ClearListener(this));
		resendBtn.setOnClickListener(new RegisterStep2ResetListener(this));
		codeInput.addTextChangedListener(codeWatcher);
		//实例化内容处理器  用以输入的时候的回调功能
		smsObserver = new SMSObserver(new Handler() , this ,codeInput );
		codeInput.setCursorVisible(false);
		getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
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
		// The null check covers an onCreate that ended before the observer was built.
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
		super.onDestroy();
	}
}
