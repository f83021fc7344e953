/*
 * Applies a card code typed by the user to one payment transaction. onCreate binds the code field,
 * the confirm button and the back button, and reads paymentTxId and enterType from the extras.
 * applyPrepaidCard posts uid, token, code and paymentTxId with a loading message and passes the
 * reply to SelectRentCardResultHandler.
 */
package com.dordezo.ui.sign;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

public class SelectRentCard extends Activity {

	EditText rewardsCardInput;

	private TextView confirmButton;
	private ImageView backButton;

	String paymentTxId;
	String enterType;

	// 使用租房卡抵扣本期款项
	static void applyPrepaidCard(SelectRentCard card, String code) {
		GlobalApplication application = (GlobalApplication) card
				.getApplication();
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		params.put("code", code);
		// paymentTxId comes from the extras read in onCreate, so it is null if the screen was
		// opened without extras.
		params.put("paymentTxId", card.paymentTxId);

		HttpHelper.sendRequestWithLoading(card,
				"https://api.service.example/payment/applyPrepaidCard", params,
				"获取中...", new SelectRentCardResultHandler(card));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_select_rent_card);

		rewardsCardInput = (EditText) this.findViewById(R.id.et_rewards_card);

		confirmButton = (TextView) this.findViewById(R.id.tv_confirm);
		backButton = (ImageView) this.findViewById(R.id.back_btn);

		confirmButton.setOnClickListener(new SelectRentCardConfirmListener(
				this));

		backButton.setOnClickListener(new SelectRentCardCloseListener(this));

		// Both keys are optional. Without extras, paymentTxId and enterType stay null.
		if (getIntent().getExtras() != null) {
			paymentTxId = getIntent().getExtras().getString("paymentTxId");
			enterType = getIntent().getExtras().getString("enterType");
		}

		WindowUtils.applyWindowStyle(true, this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	}
}
