/*
 * Runs the bank-card binding screen. It collects the cardholder name, card number, an optional
 * branch name and an SMS captcha, then asks for confirmation before AddCardClickListener takes
 * over. One onClick dispatches on view id, and most of its branches also reset cursors and clear
 * icons so that at most one field looks active. Server calls go through
 * HttpHelper.requestWithProgress with the uid and token held by GlobalApplication, and their
 * replies reach callback objects built with this activity. An SMSObserver registered in onCreate
 * and unregistered in onDestroy fills the captcha field from incoming messages.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.SMSObserver;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.MAlertDialog;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

public class AddBackCard extends Activity implements View.OnClickListener {

	private ImageView backButton;
	ImageView nameClearIcon;
	ImageView numClearIcon;
	private ImageView helpLogo;
	EditText nameEdit;
	EditText numEdit;
	private RelativeLayout dataTypeLayout;
	TextView cardTypeText;
	private TextView telText;
	EditText codeEdit;
	Button getCodeButton;
	private Button addButton;

	/**
	 * These fields are package-private and never assigned in this class. The same-package listener
	 * and callback objects handed this activity, such as BankListCallback, can reach them.
	 */
	String[] bankNameItems;
	String[] bankIdItems;
	boolean[] checkedStates;
	EditText bankNameEdit;
	ImageView bankNameClearIcon;
	RelativeLayout bankTypeLayout;
	ListView branchListView;
	String selectedBranch;

	private MAlertDialog alertDialog;
	GlobalApplication globalApp;

	/**
	 * Kept so that onDestroy can unregister the same instance that onCreate registered on the SMS
	 * content URI.
	 */
	private SMSObserver smsObserver;

	@Override
	public void onClick(View v) {
		// Nearly every branch first puts the bank-name icon back to the bianji drawable, because
		// only a tap on the bank-name field swaps it to the pressed clear drawable.
		switch (v.getId()) {
		case R.id.iv_add_back_btn:
			bankNameClearIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.bianji));
			// Back starts a fresh DepositMoney instead of only finishing, so the balance request
			// in its onCreate runs again. The right-push animation makes it look like a back
			// navigation.
			Intent i = new Intent(AddBackCard.this, DepositMoney.class);
			startActivity(i);
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.et_add_name:
			nameEdit.setCursorVisible(true);
			bankNameClearIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.bianji));
			// Shows only the name field's clear icon and hides the number's, so two clear icons
			// are never visible at once after a tap on either field.
			nameClearIcon.setVisibility(ImageView.VISIBLE);
			numClearIcon.setVisibility(ImageView.INVISIBLE);
			break;
		case R.id.add_back_iv_name:
			nameEdit.setText("");
			break;
		case R.id.et_add_num:
			numEdit.setCursorVisible(true);
			bankNameClearIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.bianji));
			numClearIcon.setVisibility(ImageView.VISIBLE);
			nameClearIcon.setVisibility(ImageView.INVISIBLE);
			break;
		case R.id.add_back_iv_num:
			numEdit.setText("");
			break;
		case R.id.relativelayout_person_info_data_type:
			nameEdit.setCursorVisible(false);
			numEdit.setCursorVisible(false);
			bankNameClearIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.bianji));
			nameClearIcon.setVisibility(ImageView.INVISIBLE);
			numClearIcon.setVisibility(ImageView.INVISIBLE);
			// A tap on the card-type row asks the server for the issuing-branch list, and
			// BankListCallback handles the reply.
			RequestParams params5 = new RequestParams();
			params5.put("uid", globalApp.getUid());
			params5.put("token", globalApp.getToken());
			HttpHelper.requestWithProgress(this, "https://api.app.example/credit/getCardIssueBranch", params5,
					"\u5904\u7406\u4e2d...", new BankListCallback(this));
			break;
		case R.id.et_bankName:
			bankNameClearIcon.requestFocus();
			bankNameClearIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.search_clear_pressed));
			nameClearIcon.setVisibility(ImageView.INVISIBLE);
			numClearIcon.setVisibility(ImageView.INVISIBLE);
			break;
		case R.id.iv_bankName:
			bankNameEdit.setText("");
			break;
		case R.id.iv_add_help_logo:
			nameEdit.setCursorVisible(false);
			numEdit.setCursorVisible(false);
			bankNameClearIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.bianji));
			nameClearIcon.setVisibility(ImageView.INVISIBLE);
			numClearIcon.setVisibility(ImageView.INVISIBLE);
			// The help dialog warns that card details can't be changed once added. Its two buttons
			// are handled by ContactServiceClickListener and BackAnimClickListener.
			this.alertDialog
			.builder()
			.setPositiveButton("联系客服", new ContactServiceClickListener(this))
					.setNegativeButton("取 消", new BackAnimClickListener(this))
					.setMessage("提示：为保证资金安全，银行卡信息添加后将不能再次修改。如需修改，请拨打客服电话\n4001234567 - 1000").show();
			break;
		case R.id.et_add_code:
			codeEdit.setCursorVisible(true);
			bankNameClearIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.bianji));
			break;
		case R.id.bt_get_code:
			nameEdit.setCursorVisible(false);
			numEdit.setCursorVisible(false);
			bankNameClearIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.bianji));
			nameClearIcon.setVisibility(ImageView.INVISIBLE);
			numClearIcon.setVisibility(ImageView.INVISIBLE);
			// The captcha goes to the logged-in userName as the phone number, and
			// CaptchaSentCallback handles the reply.
			RequestParams params = new RequestParams();
			params.put("uid", globalApp.getUid());
			params.put("token", globalApp.getToken());
			params.put("phone", globalApp.userName);
			HttpHelper.requestWithProgress(this, "https://api.app.example/credit/addCardCaptcha", params,
					"\u6b63\u5728\u83b7\u53d6\u9a8c\u8bc1\u7801...", new CaptchaSentCallback(this));
			break;
		case R.id.bt_add:
			nameEdit.setCursorVisible(false);
			numEdit.setCursorVisible(false);
			bankNameClearIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.bianji));
			nameClearIcon.setVisibility(ImageView.INVISIBLE);
			numClearIcon.setVisibility(ImageView.INVISIBLE);
			// Checks run in order and stop at the first failure, showing one alert and focusing
			// the failing field. For example, an empty name together with an empty number reports
			// only the name.
			if (nameEdit.getText().toString().equals("")) {
				alertDialog.builder()
				.setMessage("\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a!").show();
				nameEdit.requestFocus();
			} else if (numEdit.getText().toString().equals("")) {
				alertDialog.builder()
				.setMessage("\u5361\u53f7\u4e0d\u80fd\u4e3a\u7a7a!").show();
				numEdit.requestFocus();
			} else if (numEdit.getText().toString().equals("")) {
				alertDialog.builder()
				.setMessage("\u5361\u53f7\u4e0d\u80fd\u4e3a\u7a7a!").show();
				numEdit.requestFocus();
			} else if ((this.bankTypeLayout.getVisibility() == ImageView.VISIBLE)
					&& TextUtils.isEmpty(this.bankNameEdit.getText().toString())) {
				alertDialog.builder().setMessage("\u652f\u884c\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a!")
				.show();
				bankNameEdit.requestFocus();
			} else if (numEdit.length() < 19) {
				alertDialog.builder()
				.setMessage("\u5361\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e!").show();
				numEdit.requestFocus();
			} else if (codeEdit.getText().toString().equals("")) {
				alertDialog
				.builder()
				.setMessage("\u8bf7\u586b\u5199\u9a8c\u8bc1\u7801!")
				.show();
				codeEdit.requestFocus();
			} else {
				// When every check passes, only the positive button, through AddCardClickListener,
				// goes on to add the card. The negative button gets EmptyClickListener.
				alertDialog
				.builder()
				.setPositiveButton("\u786e\u5b9a",
						new AddCardClickListener(this))
						.setNegativeButton("\u53d6\u6d88",
								new EmptyClickListener(this))
								.setMessage("\u94f6\u884c\u5361\u6dfb\u52a0\u6210\u529f\u540e\uff0c\u5c06\u4e0d\u80fd\u4fee\u6539\uff0c\u786e\u5b9a\u6dfb\u52a0\u8be5\u94f6\u884c\u5361\uff1f")
								.show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_back_card);
		
		// This must be set before any click handler runs, since every request reads uid and token
		// from it.
		globalApp = (GlobalApplication) this.getApplication();
		alertDialog = new MAlertDialog(this);
		
		this.backButton = (ImageView) super
				.findViewById(R.id.iv_add_back_btn);
		this.nameClearIcon = (ImageView) super
				.findViewById(R.id.add_back_iv_name);
		this.numClearIcon = (ImageView) findViewById(R.id.add_back_iv_num);
		this.helpLogo = (ImageView) findViewById(R.id.iv_add_help_logo);
		this.nameEdit = (EditText) findViewById(R.id.et_add_name);
		this.numEdit = (EditText) findViewById(R.id.et_add_num);
		this.dataTypeLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_data_type);
		this.cardTypeText = (TextView) findViewById(R.id.tv_add_card_type);
		this.telText = (TextView) findViewById(R.id.tv_add_tel);
		this.codeEdit = (EditText) findViewById(R.id.et_add_code);
		this.getCodeButton = (Button) findViewById(R.id.bt_get_code);
		this.addButton = (Button) findViewById(R.id.bt_add);
		this.bankNameClearIcon = (ImageView) findViewById(R.id.iv_bankName);
		this.bankNameEdit = (EditText) findViewById(R.id.et_bankName);
		this.bankTypeLayout = (RelativeLayout) findViewById(R.id.rl_bankTypeName);

		// Both clear icons start hidden and appear only once their own field is tapped.
		this.nameClearIcon.setVisibility(ImageView.INVISIBLE);
		this.numClearIcon.setVisibility(ImageView.INVISIBLE);

		this.helpLogo.setOnClickListener(this);
		this.backButton.setOnClickListener(this);
		this.nameClearIcon.setOnClickListener(this);
		this.numClearIcon.setOnClickListener(this);
		this.dataTypeLayout.setOnClickListener(this);
		this.getCodeButton.setOnClickListener(this);
		this.addButton.setOnClickListener(this);
		this.nameEdit.setOnClickListener(this);
		this.numEdit.setOnClickListener(this);
		this.codeEdit.setOnClickListener(this);
		this.bankNameEdit.setOnClickListener(this);
		this.bankNameClearIcon.setOnClickListener(this);
		
		this.codeEdit.setOnFocusChangeListener(new CaptchaFocusListener(this));
		this.bankNameEdit.setOnFocusChangeListener(new ClearIconFocusListener(this));
		this.nameEdit.setOnFocusChangeListener(new CardHolderFocusListener(this));
		this.numEdit.setOnFocusChangeListener(new CardNumFocusListener(this));

		this.cardTypeText.setText("\u672a\u8bbe\u7f6e");
		String mobile = globalApp.userName;
		// Masks the middle of the phone number. For example, "12345678901" displays as
		// "123****8901" (characters 0–2, then 7–10).
		if (!TextUtils.isEmpty(mobile) && mobile.length() > 0) {
			telText.setText(mobile.substring(0, 3) + "****"
					+ mobile.substring(7, 11));
		}

		this.numEdit.addTextChangedListener(new CardNumberTextWatcher(this));
		this.nameEdit.setCursorVisible(false);
		this.numEdit.setCursorVisible(false);
		nameClearIcon.setVisibility(View.INVISIBLE);
		numClearIcon.setVisibility(View.INVISIBLE);
		// watches incoming SMS to fill in the captcha field
		smsObserver = new SMSObserver(new Handler(), this, codeEdit);
		codeEdit.setCursorVisible(false);
		getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, smsObserver);
		WindowUtils.setup(true, this);
	}

	/**
	 * This and onResume are paired calls, so the analytics library sees when this screen is in the
	 * foreground.
	 */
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
