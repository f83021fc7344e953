/*
 * Shows the bank card name, card number and amount read from the launching intent's extras, all
 * set once in onCreate. The back icon only finishes with a right-push animation, while the confirm
 * button starts a new DepositMoney and finishes this screen. Analytics pause and resume calls
 * bracket its foreground time.
 */
package com.dordezo.withdrawdeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.utils.WindowUtils;
import com.umeng.analytics.MobclickAgent;

public class DepositInfomation extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private TextView backNameText;
	private TextView backNumText;
	private TextView amountText;
	private Button confirmButton;

	private Intent launchIntent;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_info_back_btn:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.bt_deposit_out:
			Intent launchIntent = new Intent(this, DepositMoney.class);
			startActivity(launchIntent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deposit_info);
		
		launchIntent = this.getIntent();

		backButton = (ImageView) findViewById(R.id.iv_info_back_btn);
		backNameText = (TextView) findViewById(R.id.tv_bank_name_data);
		backNumText = (TextView) findViewById(R.id.tv_bank_name_data_num);
		amountText = (TextView) findViewById(R.id.tv_deposit_info_money);
		confirmButton = (Button) findViewById(R.id.bt_deposit_out);

		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		backNameText.setText(this.launchIntent.getStringExtra("backName"));
		backNumText.setText(this.launchIntent.getStringExtra("backNum"));
		// The amount extra is shown as a whole number between a yuan sign and ".00", so "500"
		// displays as "¥500.00". A missing extra concatenates as "null".
		amountText.setText("\u00a5"
				+ this.launchIntent.getStringExtra("amount") + ".00");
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
