/*
 * Runs the withdrawal entry screen. onCreate requests the account balance, whose reply goes to
 * BalanceCallback. The withdraw button checks the typed amount against a minimum and that balance,
 * then hands the amount, card name and card number to GetCodeNext for captcha confirmation. The
 * hasBackCard flag decides whether card taps open MyBackCard or AddBackCard and whether a
 * withdrawal can start at all. That flag, the balance text and the card labels are package-private
 * and not written by this class's own methods, so the same-package callback built with this
 * activity can fill them.
 */
package com.dordezo.withdrawdeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.MAlertDialog;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

public class DepositMoney extends Activity implements View.OnClickListener {

	Button withdrawButton;
	private RelativeLayout backCardLayout;
	private ImageView backButton;
	private EditText amountEdit;
	TextView balanceText;
	TextView backNameText;
	TextView backNumberText;
	private TextView dataText;
	private GlobalApplication globalApp;
	private MAlertDialog alertDialog;
	/**
	 * Defaults to false, so until it is set, both the card row and the withdraw button lead to
	 * AddBackCard.
	 */
	boolean hasBackCard;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_deposit_data:// data
			Intent i1 = new Intent(DepositMoney.this, Detail.class);
			startActivity(i1);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.iv_deposit_back_btn:// return
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.rt_deposit_back_card:
			Intent callIntent;
			// Either way this screen finishes, so returning here means starting a new instance,
			// which requests the balance again.
			if (this.hasBackCard) {
				callIntent = new Intent(DepositMoney.this, MyBackCard.class);
				startActivity(callIntent);
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} else {
				Intent callIntent1 = new Intent(DepositMoney.this,
						AddBackCard.class);
				startActivity(callIntent1);
				finish();
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
			break;
		case R.id.et_deposit_out:
			this.amountEdit.requestFocus();
			this.amountEdit.setHint("");
			this.amountEdit.setCursorVisible(true);
			break;
		case R.id.bt_deposit_out_t:
			// Unlike the card row, this path doesn't finish this screen, so backing out of
			// AddBackCard lands here again.
			if (!this.hasBackCard) {
				Intent i = new Intent(this, AddBackCard.class);
				startActivity(i);
			} else if (TextUtils.isEmpty(this.amountEdit.getText().toString())) {
				this.alertDialog.builder()
				.setMessage("\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d\uff01").show();
				// shake the empty amount field
				Animation shake = new TranslateAnimation(0, 10, 0, 0);
				shake.setInterpolator(new CycleInterpolator(5));
				shake.setDuration(600);
				this.amountEdit.startAnimation(shake);
				this.amountEdit.requestFocus();
			} else if (PayUtils.toInt(this.amountEdit.getText().toString()) < 100) {
				this.alertDialog.builder()
				.setMessage("\u5efa\u8bae\u8f6c\u51fa100\u5143\u4ee5\u4e0a\u91d1\u989d").show();
			} else if (PayUtils
					.toInt(this.amountEdit.getText().toString()) > PayUtils.toInt(this.balanceText
							.getText().toString().replaceAll("¥", ""))) {
				this.alertDialog
				.builder()
				.setMessage("\u8f93\u5165\u7684\u63d0\u73b0\u91d1\u989d\u5927\u4e8e\u8d26\u6237\u4f59\u989d,\n\u8bf7\u91cd\u65b0\u8f93\u5165").show();
			} else {
				// The extra keys must match what the next screen reads; GetCodeNext reads "amount"
				// when it submits the withdrawal.
				Intent nextStep = new Intent();
				nextStep.putExtra("amount", this.amountEdit.getText()
						.toString());
				nextStep.putExtra("backName", this.backNameText.getText()
						.toString());
				nextStep.putExtra("backNum", this.backNumberText.getText()
						.toString());
				nextStep.setClass(DepositMoney.this, GetCodeNext.class);
				startActivity(nextStep);
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deposit);
		globalApp = (GlobalApplication) this.getApplication();
		alertDialog = new MAlertDialog(this);

		this.withdrawButton = (Button) findViewById(R.id.bt_deposit_out_t);
		this.backCardLayout = (RelativeLayout) findViewById(R.id.rt_deposit_back_card);
		this.backButton = (ImageView) findViewById(R.id.iv_deposit_back_btn);
		this.amountEdit = (EditText) findViewById(R.id.et_deposit_out);
		this.balanceText = (TextView) findViewById(R.id.tv_deposit_money);
		this.backNameText = (TextView) findViewById(R.id.tv_deposit);
		this.backNumberText = (TextView) findViewById(R.id.tv_deposit_back_number);
		this.dataText = (TextView) findViewById(R.id.tv_deposit_data);

		this.amountEdit.setOnClickListener(this);
		this.withdrawButton.setOnClickListener(this);
		this.backCardLayout.setOnClickListener(this);
		this.backButton.setOnClickListener(this);
		this.dataText.setOnClickListener(this);

		// Because the balance is fetched only here, the shown balance is only as fresh as this
		// instance.
		RequestParams params = new RequestParams();
		params.put("uid", globalApp.getUid());
		params.put("token", globalApp.getToken());
		HttpHelper.requestWithProgress(this, "https://api.app.example/credit/getBalance", params,
				"\u5904\u7406\u4e2d...", new BalanceCallback(this));
		amountEdit.setCursorVisible(false);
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
}
