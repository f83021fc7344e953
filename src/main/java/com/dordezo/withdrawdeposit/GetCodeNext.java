/*
 * Runs the last withdrawal step. It asks the server to send a withdrawal captcha as soon as the
 * screen opens, lets the user request another or read help on missing codes, and submits the typed
 * captcha with the amount passed from DepositMoney. Replies go to CodeSentCallback and
 * NextStepCallback, both built with this activity. An SMSObserver registered in onCreate and
 * unregistered in onDestroy fills codeEdit from incoming messages.
 */
package com.dordezo.withdrawdeposit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.SMSObserver;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.MAlertDialog;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

public class GetCodeNext extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private TextView hintText;
	EditText codeEdit;
	Button getCodeButton;
	private TextView noCodeText;
	private Button nextButton;

	private MAlertDialog alertDialog;
	private GlobalApplication globalApp;

	private SMSObserver smsObserver;

	/**
	 * Set true on the first tap of the captcha field; this class never reads it or resets it.
	 */
	boolean codeEditClicked = false;
	Intent launchIntent;

	/**
	 * Called both from onCreate and from the resend button, and each call sends a fresh request
	 * with userName as the phone.
	 */
	private void requestCaptcha() {
		RequestParams params = new RequestParams();
		params.put("uid", globalApp.getUid());
		params.put("token", globalApp.getToken());
		params.put("phone", globalApp.userName);
		HttpHelper.requestWithProgress(this, "https://api.app.example/credit/withDrawCaptcha", params,
				"\u6b63\u5728\u83b7\u53d6\u9a8c\u8bc1\u7801...", new CodeSentCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_code_back_btn:// return
			// Starts a new DepositMoney rather than finishing back to it, since DepositMoney
			// finished itself when it launched this screen.
			Intent i = new Intent(GetCodeNext.this, DepositMoney.class);
			startActivity(i);
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.et_code:
			this.codeEdit.setCursorVisible(true);
			codeEditClicked = true;
			break;
		case R.id.bt_get_code:
			requestCaptcha();
			break;
		case R.id.tv_no_code:
			alertDialog
			.builder()
			.setTitle("\u6536\u4e0d\u5230\u9a8c\u8bc1\u7801")
			.setPositiveButton("\u786e\u5b9a", new GetCodeNextClickListener(this))
							.setMessage(" \u9a8c\u8bc1\u7801\u53d1\u9001\u81f3\u4f60\u7684\u6ce8\u518c\u624b\u673a\u53f7\n\n 1.\u8bf7\u68c0\u67e5\u77ed\u4fe1\u662f\u5426\u88ab\u624b\u673a\u5b89\u5168\u8f6f\u4ef6\u62e6\u622a\n 2.\u82e5\u6ce8\u518c\u53f7\u7801\u5df2\u505c\u7528\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\u70ed\u7ebf 400 123 4567")
							.show();
			break;
		case R.id.bt_code_next:
			// Only emptiness is checked here; any non-empty text is submitted unchanged.
			if (codeEdit.getText().toString().equals("")) {
				alertDialog.builder()
				.setMessage("\u8bf7\u586b\u5199\u9a8c\u8bc1\u7801\uff01").show();
				codeEdit.requestFocus();
			} else {
				RequestParams params = new RequestParams();
				params.put("uid", globalApp.getUid());
				params.put("token", globalApp.getToken());
				// The amount comes from the launch intent, not from a field on this screen, so the
				// value checked in DepositMoney is the one submitted.
				params.put("amount", launchIntent.getStringExtra("amount"));
				params.put("captcha", codeEdit.getText().toString());

				HttpHelper
				.requestWithProgress(this, "https://api.app.example/credit/withDraw", params,
						"\u5904\u7406\u4e2d...",
						new NextStepCallback(this));
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		setContentView(R.layout.code_next);
		globalApp = (GlobalApplication) this.getApplication();
		alertDialog = new MAlertDialog(this);

		launchIntent = this.getIntent();

		this.backButton = (ImageView) findViewById(R.id.iv_code_back_btn);
		this.hintText = (TextView) findViewById(R.id.tv_code_next);
		this.codeEdit = (EditText) findViewById(R.id.et_code);
		this.getCodeButton = (Button) findViewById(R.id.bt_get_code);
		this.noCodeText = (TextView) findViewById(R.id.tv_no_code);
		this.nextButton = (Button) findViewById(R.id.bt_code_next);

		backButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		noCodeText.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		codeEdit.setOnClickListener(this);
		codeEdit.setCursorVisible(false);
		codeEdit.setOnFocusChangeListener(new CodeFocusListener(this));

		String mobile = globalApp.userName;
		if (!TextUtils.isEmpty(mobile) && mobile.length() > 0) {
			// Masks the middle of the phone number, so "12345678901" appears as "123****8901"
			// inside the hint.
			hintText.setText("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u81f3\u624b\u673a\uff1a"
					+ mobile.substring(0, 3)
					+ "****"
					+ mobile.substring(7, 11)
					+ ",\u8bf7\u6309\u63d0\u793a\u64cd\u4f5c\u3002");
		}

		// The captcha is requested automatically on open, so the user need not press the button
		// first.
		requestCaptcha();
		// watches incoming SMS to fill in the captcha field
		smsObserver = new SMSObserver(new Handler(), this, codeEdit);
		codeEdit.setCursorVisible(false);
		getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, smsObserver);
		WindowUtils.setup(true, this);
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
		// Unregisters before super.onDestroy so the observer, which holds codeEdit, doesn't
		// outlive the activity.
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
			smsObserver = null;
		}
		super.onDestroy();
	}
}
